/*
 * Base for pick-list rows. makeView builds a CheckedTextView whose check drawable comes from the
 * current theme. Each bind sets the subclass's label and ticks the mark from isSelected, so the
 * mark follows the selection on every rebind.
 */
package unnamed

import android.content.Context
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.CheckedTextView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.mikepenz.fastadapter.items.AbstractItem
import com.miralix.godog.R
import com.miralix.godog.activity.EditWalkingModeActivity
import com.miralix.godog.activity.WalkingDetailsActivity
import com.miralix.godog.data.entity.Dog
import com.miralix.godog.data.entity.DogBreed

/** A pick-list row with a check mark that follows the item's selection. */
abstract class CheckedRowItem : TextRowItem() {
    abstract fun label(): CharSequence

    override fun makeView(ctx: Context): TextView = CheckedTextView(ctx).apply {
        // Reads the theme's multiple-choice indicator so the mark matches the platform checkbox
        // style. The TypedArray is recycled right after reading, as the platform requires.
        val a = ctx.obtainStyledAttributes(intArrayOf(android.R.attr.listChoiceIndicatorMultiple))
        checkMarkDrawable = a.getDrawable(0)
        a.recycle()
    }

    override fun bindView(holder: Holder, payloads: List<Any>) {
        // The base bind runs first, so the label and check state are set after it. A holder whose
        // view is not a CheckedTextView only gets the label.
        super.bindView(holder, payloads)
        holder.text.text = label()
        (holder.text as? CheckedTextView)?.isChecked = isSelected
    }
}
