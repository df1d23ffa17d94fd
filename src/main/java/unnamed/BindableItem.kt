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
 * type; id is the stable id.
 */
abstract class BindableItem<B : ViewBinding>(private val bindingClass: KClass<B>) :
    AbstractItem<BindableItem.Holder<B>>() {
    abstract val layoutId: Int
    open var id: Long = RecyclerView.NO_ID

    override val type: Int get() = layoutId
    override val layoutRes: Int get() = 0
    override var identifier: Long
        get() = id
        set(value) { id = value }

    abstract fun B.bind()
    open fun B.unbind() {}

    @Suppress("UNCHECKED_CAST")
    override fun createView(ctx: Context, parent: ViewGroup?): View {
        val inflate = bindingClass.java.getMethod("inflate", LayoutInflater::class.java, ViewGroup::class.java, Boolean::class.java)
        val binding = inflate.invoke(null, LayoutInflater.from(ctx), parent, false) as B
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
