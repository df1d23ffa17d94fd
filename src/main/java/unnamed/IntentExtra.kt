package unnamed

import android.app.Activity
import kotlin.properties.ReadOnlyProperty

/** A screen's intent extra [key], read on each use; an absent extra reads as null. */
@Suppress("UNCHECKED_CAST", "DEPRECATION")
fun <T> intentExtra(key: String) = ReadOnlyProperty<Activity, T> { activity, _ -> activity.intent.extras?.get(key) as T }
