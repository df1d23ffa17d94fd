/*
 * Delivers the first non-null value of a LiveData to a callback, through an observer with no
 * lifecycle that removes itself.
 */
package unnamed

import android.app.Dialog
import android.content.Intent
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import com.miralix.godog.activity.MainActivity
import com.miralix.godog.activity.SignUpWithEmailActivity
import kotlinx.coroutines.CompletableDeferred

object AsyncCalls {
    /** Calls callback once with the first value source holds, then stops listening. */
    fun <T> subscribe(source: LiveData<T>, callback: (T) -> Unit) {
        source.observeForever(object : Observer<T> {
            override fun onChanged(value: T) {
                // Null values are skipped while the observer stays registered, so a source that
                // only ever holds null keeps it registered forever.
                if (value == null) return
                source.removeObserver(this)
                callback(value)
            }
        })
    }
}
