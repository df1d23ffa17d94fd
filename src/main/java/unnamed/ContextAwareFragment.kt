/*
 * Holds the Context while the fragment is attached: set in onAttach, reset to null in onDetach.
 */
package unnamed

import android.content.Context

open class ContextAwareFragment<T>: BaseFragment() {
    var attachedContext: Context? = null
    final override fun onAttach(context: Context) {
        super.onAttach(context)
        attachedContext = context
    }

    final override fun onDetach() {
        super.onDetach()
        attachedContext = null
    }
}
