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
 * A FastAdapter item shown through a view binding of class B, which [createViewHolder] inflates
 * through B's generated static inflate(LayoutInflater, ViewGroup, boolean). [layoutRes] holds the
 * root view's id and is the view type.
 */
abstract class AbstractBindableItem<B : ViewBinding>(private val bindingClass: KClass<B>) :
    AbstractItem<BindableItem.Holder<B>>() {
    override val type: Int get() = layoutRes

    abstract fun bindView(binding: B)
    open fun unbindView(binding: B) {}

    @Suppress("UNCHECKED_CAST")
    open fun createViewHolder(inflater: LayoutInflater, root: RecyclerView?): B {
        val inflate = bindingClass.java.getMethod("inflate", LayoutInflater::class.java, ViewGroup::class.java, Boolean::class.java)
        return inflate.invoke(null, inflater, root, false) as B
    }

    override fun createView(ctx: Context, parent: ViewGroup?): View {
        val binding = createViewHolder(LayoutInflater.from(ctx), parent as? RecyclerView)
        // The holder finds its binding on the view it gets.
        return binding.root.also { it.tag = binding }
    }

    @Suppress("UNCHECKED_CAST")
    override fun getViewHolder(v: View): BindableItem.Holder<B> = BindableItem.Holder(v.tag as B)

    override fun bindView(holder: BindableItem.Holder<B>, payloads: List<Any>) {
        super.bindView(holder, payloads)
        bindView(holder.binding)
    }

    override fun unbindView(holder: BindableItem.Holder<B>) = unbindView(holder.binding)
}
