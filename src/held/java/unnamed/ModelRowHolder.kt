package unnamed

import android.view.View
import com.miralix.godog.R
import kotlin.NoWhenBranchMatchedException

class ModelRowHolder(val model: RangeButtonsModel) : SelectableItem<RangeButtonsBinding>(RangeButtonsBinding::class) {

    private val rootViewId = R.id.ilaab_root
    override var itemId = -1L

    override val layoutId: Int
        get() = rootViewId

    override fun bind(viewBinding: RangeButtonsBinding) {
        with(viewBinding) {
            // the mode decides which of the two buttons are shown
            when (model.mode.ordinal) {
                // Ordinal 0 shows both buttons, 1 only the right and 2 only the left, so
                // reordering the mode's constants changes which buttons appear.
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
            ilaabLeft.text = model.leftText
            // Both buttons report to this holder, the left with index 0 and the right with index
            // 1.
            ilaabLeft.setOnClickListener(RangeButtonClickListener(this@ModelRowHolder, 0))
            ilaabRight.text = model.rightText
            ilaabRight.setOnClickListener(RangeButtonClickListener(this@ModelRowHolder, 1))
        }
    }

    override fun unbind(viewBinding: RangeButtonsBinding) {
    }
}
