/*
 * Keeps a fragment, its view and saved state so that onBindingReady can be run later from a
 * coroutine; the binding must be non-null at that point.
 */
package unnamed

import android.os.Bundle
import android.view.View
import androidx.viewbinding.ViewBinding

class BindingReadyAction<T : ViewBinding>(
    private val fragment: BindingFragment<T>,
    private val view: View,
    private val savedState: Bundle?
) {

    suspend fun run(){
        fragment.onBindingReady(fragment.binding!!,view,savedState)
    }
}
