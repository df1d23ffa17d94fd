package unnamed

import android.net.Uri

/** Opens [activityClass] with no input and reads back the Uri it returns (e.g. a chosen photo). */
class StartActivityContract(activityClass: Class<*>) : ParcelableActivityContract<Any?, Uri>(activityClass)
