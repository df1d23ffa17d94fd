/*
 * Builds each row as the ItemBinding frame with Vb inflated into its root, and keeps the frame
 * binding in the root view's tag for getViewHolder. Binding sets the frame background from
 * model.shape, rebinds Vb from the frame root's first child and calls bind. Unbinding clears the
 * background, rebinds Vb the same way and calls unbind.
 */
package unnamed

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.core.content.ContextCompat
import androidx.viewbinding.ViewBinding
import com.mikepenz.fastadapter.items.AbstractItem
import kotlin.reflect.KClass

/**
 * Wraps an item layout inside the shared ItemBinding frame; the inner binding is obtained by
 * reflection from the static bind and inflate methods of Vb. Not a BindableItem: its bind(Vb)
 * would clash on the JVM with BindableItem's B.bind().
 */
@Suppress("UNCHECKED_CAST")
abstract class ViewBindingItem<Vb : ViewBinding>(
    val model: ItemStyle,
    protected val binding: KClass<Vb>,
) : AbstractItem<BindableItem.Holder<ItemBinding>>() {
    /** View type and stable id, named as in BindableItem. */
    open val layoutId: Int get() = viewId
    open val viewId: Int get() = 0
    /**
     * Defaults to RecyclerView.NO_ID until set; identifier reads and writes this field.
     */
    open var id: Long = RecyclerView.NO_ID
    /**
     * With the default viewId of 0, every subclass that overrides neither layoutId nor viewId
     * reports the same view type.
     */
    override val type: Int get() = layoutId
    override val layoutRes: Int get() = 0
    override var identifier: Long
        get() = id
        set(value) { id = value }

    override fun createView(ctx: Context, parent: ViewGroup?): View =
        inflateBinding(LayoutInflater.from(ctx), parent).let { b -> b.root.also { it.tag = b } }

    /**
     * Only views made by createView carry the ItemBinding tag that this cast needs.
     */
    override fun getViewHolder(v: View) = BindableItem.Holder(v.tag as ItemBinding)

    override fun bindView(holder: BindableItem.Holder<ItemBinding>, payloads: List<Any>) {
        super.bindView(holder, payloads)
        bindItem(holder.binding)
    }

    override fun unbindView(holder: BindableItem.Holder<ItemBinding>) = unbindItem(holder.binding)

    fun bindItem(viewBinding: ItemBinding) {
        viewBinding.rootLayout.background = ContextCompat.getDrawable(viewBinding.root.context, model.shape.drawableRes)
        // Expects Vb's root to be child 0 of the frame root, where inflateBinding attached it.
        val viewBinding = binding.java.getMethod("bind", View::class.java)
            .invoke(null, viewBinding.root.getChildAt(0)) as Vb
        bind(viewBinding)
    }

    fun inflateBinding(inflater: LayoutInflater, parent: ViewGroup?): ItemBinding {
        val viewBinding = ItemBinding.inflate(inflater, parent, false)
        // Passing true attaches Vb's views into the frame root, so the returned Vb can be
        // discarded.
        binding.java.getMethod("inflate", LayoutInflater::class.java, ViewGroup::class.java, Boolean::class.java)
            .invoke(null, inflater, viewBinding.root, true) as Vb

        return viewBinding
    }

    abstract fun bind(viewBinding: Vb)

    fun unbindItem(viewBinding: ItemBinding) {
        viewBinding.rootLayout.background = null
        val binding = binding.java
            .getMethod("bind", View::class.java)
            .invoke(null, viewBinding.root.getChildAt(0)) as Vb

        unbind(binding)
    }

    abstract fun unbind(binding: Vb)
}
