/*
 * Shows a NavButtonState as a row of back and forward buttons: the mode's ordinal picks which
 * buttons are visible, then both buttons get their labels and a RangeButtonClickListener built
 * from this item and a button index.
 */
package unnamed

import android.view.View
import com.miralix.godog.R
import kotlin.NoWhenBranchMatchedException

/** Row under an article with the buttons to the previous and the next article (item_range_buttons). */
class NavigationButtonsItem(val model: NavButtonState) : BindableItem<RangeButtonsBinding>(RangeButtonsBinding::class) {

    override val rootViewId = R.id.ilaab_root
    override var itemId = -1L

    override val layoutId: Int
        get() = rootViewId

    override fun RangeButtonsBinding.bind() {
        with(this) {
            // the mode decides which of the two buttons are shown
            when (model.mode.ordinal) {
                // Ordinals follow NavigationMode: 0 is BOTH, 1 is FORWARD (right button only) and
                // 2 is BACK (left button only), so reordering that enum changes which buttons
                // show.
                0 -> {
                    ilaabLeft.visibility = View.VISIBLE
                    ilaabRight.visibility = View.VISIBLE
                }
                1 -> {
                    ilaabRight.visibility = View.VISIBLE
                    ilaabLeft.gone()
                }
                2 -> {
                    ilaabRight.gone()
                    ilaabLeft.visibility = View.VISIBLE
                }
                else -> throw NoWhenBranchMatchedException()
            }
            // A hidden button is still labelled and given a listener; index 0 marks the left
            // button and 1 the right.
            ilaabLeft.text = model.leftText
            ilaabLeft.setOnClickListener(RangeButtonClickListener(this@NavigationButtonsItem, 0))
            ilaabRight.text = model.rightText
            ilaabRight.setOnClickListener(RangeButtonClickListener(this@NavigationButtonsItem, 1))
        }
    }

    override fun RangeButtonsBinding.unbind() {
    }
}
