/*
 * FrameLayout that switches between a loading layer with an indeterminate spinner, one content
 * child and an optional error view. It starts in the LOADING state. showContent and showError each
 * move to their state once, handing animateTransition one list of views to animate out and one to
 * animate in. Backgrounds set on this view go onto the loading layer instead.
 */
package com.miralix.godog.view

import android.animation.Animator
import android.animation.AnimatorSet
import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ProgressBar
import androidx.constraintlayout.widget.ConstraintLayout
import com.miralix.godog.R
import unnamed.AnimationCallbackListener
import unnamed.IndexedFunction
import unnamed.PlaceholderState
import unnamed.VisibilityAction

class PlaceholderView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    private var currentAnimator: AnimatorSet? = null
    private var background: Drawable? = null

    private var contentView: View? = null
    private val layout: FrameLayout
    val inAnimator: (View) -> Animator = IndexedFunction(23) as (View) -> Animator
    val outAnimator: (View) -> Animator = IndexedFunction(24) as (View) -> Animator
    private var state = PlaceholderState.LOADING

    private var errorView: View? = null

    init {
        layout = FrameLayout(context)
        layout.id = View.generateViewId()
        layout.background = background

        val progressBar = ProgressBar(context).apply {
            isIndeterminate = true
        }
        layout.addView(
            progressBar,
            FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT,
                Gravity.CENTER
            )
        )

        val typedArray =
            context.theme.obtainStyledAttributes(attrs, R.styleable.PlaceholderView, 0, 0)

        var errorLayoutId: Int
        var isErrorLayoutEnabled: Boolean
        try {
            // A missing pv_error_layout gives -1, which skips the error view; pv_show_error_layout
            // starts the view in the error state without animation.
            errorLayoutId = typedArray.getResourceId(R.styleable.PlaceholderView_pv_error_layout, -1)
            isErrorLayoutEnabled = typedArray.getBoolean(R.styleable.PlaceholderView_pv_show_error_layout, false)
        } finally {
            typedArray.recycle()
        }

        if (!isInEditMode) {
            // super.addView skips this class's override, so the loading layer is neither checked
            // nor recorded as contentView.
            super.addView(
                layout,
                FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            )
        }

        if (errorLayoutId != -1) {
            // Added past the one-child check, as setErrorView does, so it takes no content slot.
            errorView = LayoutInflater.from(context).inflate(errorLayoutId, this, false)
                .also { super.addView(it, it.layoutParams) }

            if (isErrorLayoutEnabled) {
                showError(false)
            }
        }
    }

    /**
     * The first list runs through outAnimator and the second through inAnimator, each followed by
     * its VisibilityAction. Any running transition is cancelled first so two never overlap.
     */
    private fun animateTransition(
        animated: Boolean,
        shown: List<View>,
        hidden: List<View>
    ) {
        currentAnimator?.cancel()

        val hiddenViewsAction = VisibilityAction(0, hidden)
        val shownViewsAction = VisibilityAction(1, shown)

        if (animated) {
            val hideOut = AnimatorSet().apply {
                playTogether(shown.map(outAnimator))
                addListener(AnimationCallbackListener(shownViewsAction, 0))
            }
            val showIn = AnimatorSet().apply {
                playTogether(hidden.map(inAnimator))
                addListener(AnimationCallbackListener(hiddenViewsAction, 1))
            }

            val animator = AnimatorSet().apply {
                // AnimatorSet passes this duration down to each child animation, so each phase
                // lasts 300 ms and the whole switch about 600 ms.
                duration = 300
                playSequentially(
                    hideOut,
                    showIn
                )
            }

            animator.start()

            currentAnimator = animator
        } else {
            // set Animation state
            shown.map(outAnimator).forEach { it.end() }
            hidden.map(inAnimator).forEach { it.end() }

            // set Visibility state
            shownViewsAction.invoke()
            hiddenViewsAction.invoke()
        }
    }

    override fun addView(child: View, params: ViewGroup.LayoutParams?) {
        // The count includes the loading layer and any error view already attached, and only this
        // two-argument overload is checked.
        if (childCount >= 2) {
            throw IllegalStateException("Can host only one direct child")
        }

        // Index 0 places the content beneath the loading layer, and the three-argument overload
        // does not recurse into this method; ending outAnimator applies its end state at once.
        addView(child, 0, params)
        outAnimator(child).end()

        contentView = child
    }

    /**
     * Replaces any earlier error view and attaches it with the base addView; its visibility is
     * left alone until the next transition.
     */
    fun setErrorView(view: ConstraintLayout, params: FrameLayout.LayoutParams) {
        if (errorView != null) {
            removeView(errorView)
        }

        if (view.id == View.NO_ID) {
            view.id = View.generateViewId()
        }

        errorView = view

        super.addView(view, params)
    }

    fun showContent(animated: Boolean) {
        // A repeated call for the current state returns early, so a running animation is not
        // restarted; no method here returns the view to LOADING.
        if (state == PlaceholderState.CONTENT) {
            return
        }

        state = PlaceholderState.CONTENT

        animateTransition(
            animated,
            listOfNotNull(layout, errorView),
            contentView?.let { listOf(it) } ?: emptyList()
        )
    }

    fun showError(animated: Boolean) {
        if (state == PlaceholderState.ERROR) {
            return
        }

        state = PlaceholderState.ERROR

        animateTransition(
            animated,
            listOfNotNull(layout, contentView),
            errorView?.let { listOf(it) } ?: emptyList()
        )
    }

    private fun applyBackground(drawable: Drawable?) {
        background = drawable
        // The View constructor can call setBackground before layout is assigned, and runCatching
        // absorbs the failure in that case.
        runCatching {
            layout.background = background
        }
    }

    override fun setBackground(background: Drawable?) {
        applyBackground(background)
    }
}
