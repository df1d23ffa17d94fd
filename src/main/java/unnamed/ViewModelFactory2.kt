package unnamed

/**
 * Opens the breed list ([activityClass]) with its input and gives back what it chose: a
 * BreedSelectedScreen whose breed is null for "none", or null when nothing was chosen.
 */
class ViewModelFactory2(activityClass: Class<*>) : ParcelableActivityContract<Any?, BreedSelectedScreen>(activityClass)
