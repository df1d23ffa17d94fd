package unnamed

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.transition.Slide
import androidx.transition.Transition
import androidx.transition.TransitionManager
import com.google.android.material.bottomsheet.BottomSheetBehavior

/**
 * A message panel laid over the activity's content (not a window of its own): [layoutRes] is
 * inflated at the top as soon as the panel is created and slides in with [transition]. It goes
 * away on dismiss(), a tap, or by itself after a few seconds; then the dismiss action runs once.
 * The scroll/drag/minimized flags and [windowHolder] are kept for the callers' signature.
 */
open class BottomSheetBase(
    context: Context,
    private val layoutRes: Int,
    private val transition: Transition = Slide(Gravity.TOP),
    val isContentScrollable: Boolean = false,
    val isDraggable: Boolean = false,
    val showMinimized: Boolean = false,
    val windowHolder: WindowHolder? = null,
) {
    private val content: ViewGroup? = context.findActivity()?.findViewById(android.R.id.content)
    private var view: View? = null
    private var dismissAction: () -> Unit = {}

    init {
        // Posted so subclasses have finished their own construction before onViewCreated runs.
        Handler(Looper.getMainLooper()).post(::show)
    }

    private fun show() {
        val parent = content ?: return
        val panel = LayoutInflater.from(parent.context).inflate(layoutRes, parent, false)
        (panel.layoutParams as? FrameLayout.LayoutParams)?.gravity = Gravity.TOP
        TransitionManager.beginDelayedTransition(parent, transition)
        parent.addView(panel)
        view = panel
        panel.setOnClickListener { dismiss() }
        onViewCreated(panel, null)
        panel.postDelayed(::dismiss, 3000L)
    }

    open fun onViewCreated(view: View, savedInstanceState: Bundle?) {}

    open fun setDismissAction(dismissAction: () -> Unit) {
        this.dismissAction = dismissAction
    }

    fun dismiss() {
        val panel = view ?: return
        view = null
        content?.let { TransitionManager.beginDelayedTransition(it, transition) }
        content?.removeView(panel)
        dismissAction()
    }

    /** Closes the panel, then runs [then] (if any). */
    fun complete(then: (() -> Unit)?) {
        dismiss()
        then?.invoke()
    }
}

/**
 * A BottomSheetBase posts its own (private) show() when it is built, so a caller's show() has
 * nothing left to do.
 */
fun BottomSheetBase.show() = Unit

/** The sheet's starting state: collapsed when it is to open minimized, else expanded. */
fun BottomSheetBase.initialValue(): Int =
    if (showMinimized) BottomSheetBehavior.STATE_COLLAPSED else BottomSheetBehavior.STATE_EXPANDED
