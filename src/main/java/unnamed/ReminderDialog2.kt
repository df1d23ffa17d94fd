/*
 * A sheet that slides in from the top and shows an image and text on a rounded card in the given
 * background color. On view creation it binds the layout, moves the card below the status bar plus
 * a fixed extra offset, styles it and makes a tap anywhere on it dismiss the sheet. Dismiss
 * actions handed in from outside are replaced by an empty one.
 */
package unnamed

import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.annotation.ColorInt
import androidx.annotation.DrawableRes
import androidx.fragment.app.FragmentActivity
import android.view.Gravity
import androidx.transition.SidePropagation
import androidx.transition.Slide
import com.miralix.godog.R

class ReminderDialog2(
    activity: FragmentActivity,
    @DrawableRes val imageResId: Int,
    val text: CharSequence,
    @ColorInt val backgroundColor: Int
) :
    BottomSheetBase(
        activity,
        R.layout.dialog_reminder_action,
        Slide(Gravity.TOP).apply {
            propagation = SidePropagation().apply {
                setPropagationSpeed(3.0f)
                setSide(48)
            }
            /**
             * The slide runs for 600 ms.
             */
            duration = 600L
        },
        isContentScrollable = true,
        isDraggable = true,
        showMinimized = false,
        WindowHolder(activity.window)
    ) {

    // Additional offset is 12dp
    val extraTopOffset: Float = activity.dpToPx(12).toFloat()

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)

        with(ReminderBinding.bind(view)) {

            val rootView = root
            val context = rootView.context

            // Calculate a dynamic offset based on the status bar height
            val statusBarHeight = try {
                // The platform status_bar_height dimension is looked up by name; a missing
                // resource or any exception gives 0, so only the extra offset is applied.
                val resourceId = context.resources.getIdentifier(
                    "status_bar_height",
                    "dimen",
                    "android"
                )
                if (resourceId > 0) {
                    context.resources.getDimensionPixelSize(resourceId)
                } else 0
            } catch (e: Exception) {
                0
            }
            // The sum is truncated to whole pixels; for example a 63 px status bar plus a 36 px
            // extra offset gives a top margin of 99.
            val offset = (statusBarHeight + extraTopOffset).toInt()

            // Adjust the root view's top margin if using a MarginLayoutParams, keeping the other margins
            val leftMargin = (rootView.layoutParams as? ViewGroup.MarginLayoutParams)?.leftMargin ?: 0
            val rightMargin = (rootView.layoutParams as? ViewGroup.MarginLayoutParams)?.rightMargin ?: 0
            val bottomMargin = (rootView.layoutParams as? ViewGroup.MarginLayoutParams)?.bottomMargin ?: 0
            // Null layout params throw here with the same message a failed cast would give.
            val layoutParams = rootView.layoutParams
                ?: throw NullPointerException("null cannot be cast to non-null type android.view.ViewGroup.LayoutParams")
            // Only margin params can take the new top margin; any other kind is set back
            // unchanged.
            if (layoutParams is ViewGroup.MarginLayoutParams) {
                layoutParams.setMargins(
                    leftMargin,
                    offset,
                    rightMargin,
                    bottomMargin
                )
            }
            // Setting the params again makes the view pick up the changed margins.
            rootView.layoutParams = layoutParams

            val background = GradientDrawable()
            background.setColor(backgroundColor)
            // The card background is a flat color with 16dp corners.
            background.cornerRadius = root.context.dpToPx(16).toFloat()
            root.background = background

            // A tap anywhere on the card closes the sheet.
            root.setOnClickListener { dismiss() }

            draImage.setImageResource(imageResId)
            draText.text = text
        }
    }

    // Ignore the given action and use this dialog's own dismiss handler
    override fun setDismissAction(dismissAction: () -> Unit) {
        super.setDismissAction {}
    }

    companion object {
        const val NONE = 0
    }

}
