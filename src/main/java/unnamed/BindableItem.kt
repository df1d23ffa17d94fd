package unnamed

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.mikepenz.fastadapter.items.AbstractItem
import kotlin.reflect.KClass

/**
 * A FastAdapter item whose view is a view binding of class B, inflated through B's generated
 * static inflate(LayoutInflater, ViewGroup, boolean). layoutId (the root view's id) is the view
 * type; id is the stable id. Subclasses name these variously, so viewId / rootViewId stand in for
 * layoutId and itemId for id: a subclass overrides whichever one it uses.
 */
abstract class BindableItem<B : ViewBinding>(private val bindingClass: KClass<B>) :
    AbstractItem<BindableItem.Holder<B>>() {
    open val layoutId: Int get() = viewId
    open val viewId: Int get() = rootViewId
    open val rootViewId: Int get() = 0
    open var itemId: Long = RecyclerView.NO_ID
    open var id: Long
        get() = itemId
        set(value) { itemId = value }

    override val type: Int get() = layoutId
    override val layoutRes: Int get() = 0
    override var identifier: Long
        get() = id
        set(value) { id = value }

    abstract fun B.bind()
    open fun B.unbind() {}

    /** Inflates B unattached; a subclass may add views to the binding it returns. */
    @Suppress("UNCHECKED_CAST")
    open fun inflateBinding(inflater: LayoutInflater, parent: ViewGroup?): B {
        val inflate = bindingClass.java.getMethod("inflate", LayoutInflater::class.java, ViewGroup::class.java, Boolean::class.java)
        return inflate.invoke(null, inflater, parent, false) as B
    }

    override fun createView(ctx: Context, parent: ViewGroup?): View {
        val binding = inflateBinding(LayoutInflater.from(ctx), parent)
        // The holder finds its binding on the view it gets.
        return binding.root.also { it.tag = binding }
    }

    @Suppress("UNCHECKED_CAST")
    override fun getViewHolder(v: View): Holder<B> = Holder(v.tag as B)

    override fun bindView(holder: Holder<B>, payloads: List<Any>) {
        super.bindView(holder, payloads)
        holder.binding.bind()
    }

    override fun unbindView(holder: Holder<B>) = holder.binding.unbind()

    class Holder<B : ViewBinding>(val binding: B) : RecyclerView.ViewHolder(binding.root)
}
