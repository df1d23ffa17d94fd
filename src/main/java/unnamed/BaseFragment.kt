package unnamed

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.annotation.LayoutRes
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * Base of the app's fragments. With no layout given, the view is a FrameLayout that setupViews
 * fills (a fragment may instead override onCreateView).
 */
open class BaseFragment(@LayoutRes layoutRes: Int = 0) : Fragment(layoutRes) {
    open fun setupViews(inflater: LayoutInflater, container: ViewGroup?) {}

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        super.onCreateView(inflater, container, savedInstanceState)
            ?: FrameLayout(inflater.context).also { setupViews(inflater, it) }

    /** Runs block while this fragment is resumed; it pauses with the fragment. */
    @Suppress("DEPRECATION")
    fun launchWhenResumed(block: suspend CoroutineScope.() -> Unit): Job = lifecycleScope.launchWhenResumed(block)
}

/** Starts [block] in this fragment's lifecycle scope. */
fun BaseFragment.launch(block: suspend CoroutineScope.() -> Unit): Job = lifecycleScope.launch(block = block)
