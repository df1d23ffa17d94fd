/*
 * Adapts a ViewBinding to a FastAdapter item: createView inflates the binding through B's static
 * inflate, stores it in the root's tag, and getViewHolder reads it back so bindView and unbindView
 * pass it to the subclass.
 */
package unnamed

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import com.mikepenz.fastadapter.items.AbstractItem
import kotlin.reflect.KClass

/**
 * A FastAdapter item for subclasses that keep their id and view type behind getItemId/setItemId
 * and getLayoutId and bind a plain ViewBinding (of class B, inflated through its static inflate).
 */
abstract class ViewBindingListItem<B : ViewBinding>(private val bindingClass: KClass<B>) :
    AbstractItem<BindableItem.Holder<B>>() {
    abstract fun getItemId(): Long
    abstract fun setItemId(itemId: Long)
    abstract fun getLayoutId(): Int
    abstract fun bind(viewBinding: ViewBinding)
    open fun unbind(viewBinding: ViewBinding) {}

    /**
     * The view type is the subclass's layout id, so items with the same layout share recycled
     * views.
     */
    override val type: Int get() = getLayoutId()
    /**
     * createView is overridden, so this layout id is never inflated.
     */
    override val layoutRes: Int get() = 0
    override var identifier: Long
        get() = getItemId()
        set(value) = setItemId(value)

    /**
     * B must declare a static inflate(LayoutInflater, ViewGroup, boolean), or getMethod throws
     * NoSuchMethodException.
     */
    override fun createView(ctx: Context, parent: ViewGroup?): View =
        (bindingClass.java.getMethod("inflate", LayoutInflater::class.java, ViewGroup::class.java, Boolean::class.java)
            .invoke(null, LayoutInflater.from(ctx), parent, false) as B).let { b -> b.root.also { it.tag = b } }

    @Suppress("UNCHECKED_CAST")
    override fun getViewHolder(v: View) = BindableItem.Holder(v.tag as B)

    override fun bindView(holder: BindableItem.Holder<B>, payloads: List<Any>) {
        super.bindView(holder, payloads)
        bind(holder.binding)
    }

    override fun unbindView(holder: BindableItem.Holder<B>) = unbind(holder.binding)
}
