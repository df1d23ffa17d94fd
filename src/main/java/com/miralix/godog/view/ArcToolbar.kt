/*
 * A ConstraintLayout toolbar that inflates ArcToolbarBinding, takes its title from the at_title
 * attribute and mirrors title changes into the bound title view. The back button does nothing
 * until setActivity is called, which wires it to that activity's onBackPressed.
 */
package com.miralix.godog.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentActivity
import com.miralix.godog.R
import unnamed.ArcToolbarBinding
import unnamed.DispatchingClickListener

class ArcToolbar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : ConstraintLayout(context, attrs) {

    val binding = ArcToolbarBinding.inflate(LayoutInflater.from(context), this)

    @Suppress("MemberVisibilityCanBePrivate")
    var title: CharSequence? = null
        set(value) {
            field = value
            binding.title.text = value
        }

    init {
        // This runs after binding exists, so the title setter can write to it; getString yields
        // null when at_title is not set.
        context.theme.obtainStyledAttributes(attrs, R.styleable.ArcToolbar, 0, 0).apply {
            title = getString(R.styleable.ArcToolbar_at_title)
            recycle()
        }
    }

    /**
     * Calling it again replaces the previous listener, and the listener keeps a reference to the
     * activity.
     */
    fun setActivity(activity: FragmentActivity) {
        binding.backButton.setOnClickListener(
            android.view.View.OnClickListener {
                activity.onBackPressed()
            }
        )
    }

    companion object {
        const val DEFAULT_VALUE = 0
    }
}
