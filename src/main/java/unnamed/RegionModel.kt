/*
 * Pairs a list of nullable country codes with an action to run.
 */
package unnamed

data class RegionModel(
    @JvmField val countriesCode: List<String?>,
    @JvmField val action: Function0<Unit?>
)
