package unnamed

import android.graphics.Typeface
import com.miralix.godog.R

/** A row of the repetition sheet: the repetition's name, in bold when it is the current one. */
class RepetitionItem(val repetition: RepetitionType, private val selected: Boolean) :
    BindableItem<OptionItemBinding>(OptionItemBinding::class) {
    override val layoutId: Int = R.layout.item_option
    override var id: Long = repetition.ordinal.toLong()

    override fun OptionItemBinding.bind() {
        textView.text = repetition.label(root.context)
        textView.setTypeface(null, if (selected) Typeface.BOLD else Typeface.NORMAL)
    }
}

val RepetitionItem.model get() = repetition
