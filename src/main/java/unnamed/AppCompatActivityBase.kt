package unnamed

import android.content.Context
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Observer
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlin.reflect.KProperty

/** AppCompatActivity that is also a main-thread coroutine scope; its jobs end with the activity. */
open class AppCompatActivityBase : AppCompatActivity(), CoroutineScope by MainScope() {
    override fun onDestroy() {
        super.onDestroy()
        cancel()
    }
}

/** Something that can hand out a Context (an activity gives itself). */
interface ContextProvider {
    fun provideContext(): Context
}

/** A LiveData observer that passes each value to [block]. */
class FunctionObserver<T>(private val block: (T) -> Unit) : Observer<T> {
    override fun onChanged(value: T) = block(value)
}

/** Read-only delegate over one key of a bundle, typed by the property it backs. */
class BundleExtra(private val bundle: Bundle, private val key: String) {
    @Suppress("UNCHECKED_CAST", "DEPRECATION")
    operator fun <T> getValue(thisRef: Any?, property: KProperty<*>): T = bundle.get(key) as T
}
