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

/** A plain list row whose view is built in code, so it needs no layout resource. */
abstract class TextRowItem : AbstractItem<TextRowItem.Holder>() {
    class Holder(val text: TextView) : RecyclerView.ViewHolder(text)

    override val layoutRes: Int get() = 0

    /** One view type per row class. */
    override val type: Int get() = javaClass.name.hashCode()

    override fun getViewHolder(v: View) = Holder(v as TextView)

    override fun createView(ctx: Context, parent: ViewGroup?): View = makeView(ctx).apply {
        layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        val pad = (16 * ctx.resources.displayMetrics.density).toInt()
        setPadding(pad, pad, pad, pad)
        gravity = Gravity.CENTER_VERTICAL
    }

    open fun makeView(ctx: Context): TextView = TextView(ctx)
}

/** A pick-list row with a check mark that follows the item's selection. */
abstract class CheckedRowItem : TextRowItem() {
    abstract fun label(): CharSequence

    override fun makeView(ctx: Context): TextView = CheckedTextView(ctx).apply {
        val a = ctx.obtainStyledAttributes(intArrayOf(android.R.attr.listChoiceIndicatorMultiple))
        checkMarkDrawable = a.getDrawable(0)
        a.recycle()
    }

    override fun bindView(holder: Holder, payloads: List<Any>) {
        super.bindView(holder, payloads)
        holder.text.text = label()
        (holder.text as? CheckedTextView)?.isChecked = isSelected
    }
}

/** A dog in a pick list. */
open class DogItem(val dog: Dog, selected: Boolean = false) : CheckedRowItem() {
    init {
        isSelected = selected
        identifier = dog.documentId.hashCode().toLong()
    }

    /** The dog's document id, which stays the same across list rebuilds. */
    fun key(): String = dog.documentId

    override fun label(): CharSequence = dog.name
}

/** A breed in the breed list. */
class BreedItem2(val dogBreed: DogBreed) : CheckedRowItem() {
    init {
        identifier = dogBreed.documentId.hashCode().toLong()
    }

    override fun label(): CharSequence = dogBreed.toString()
}

/** A dog that took part in the walk shown on the walking details screen. */
class WalkingDogItem(dog: Dog) : DogItem(dog) {
    override fun makeView(ctx: Context) = TextView(ctx)
}

/** The "add a mode" row of the walking details screen; a tap runs [onClick]. */
class AddItem(private val onClick: () -> Unit) : TextRowItem() {
    override fun bindView(holder: Holder, payloads: List<Any>) {
        super.bindView(holder, payloads)
        holder.text.setText(R.string.add_walking_mode)
        holder.text.setOnClickListener { onClick() }
    }
}

/** An empty spacer row. */
class EmptyItem : TextRowItem()

/** Opens the mode editor for a new step of the walk shown by [activity]. */
class AddItemAction(private val activity: WalkingDetailsActivity) : () -> Unit {
    override fun invoke() {
        activity.startActivity(
            android.content.Intent(activity, EditWalkingModeActivity::class.java)
                .putExtra("WALKING_SESSION_ID", activity.intent.getStringExtra("walkingId"))
        )
    }
}
