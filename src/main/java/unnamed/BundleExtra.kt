package unnamed

import android.content.Context
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Observer
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlin.reflect.KProperty

/** Read-only delegate over one key of a bundle, typed by the property it backs. */
class BundleExtra(private val bundle: Bundle, private val key: String) {
    @Suppress("UNCHECKED_CAST", "DEPRECATION")
    operator fun <T> getValue(thisRef: Any?, property: KProperty<*>): T = bundle.get(key) as T
}
