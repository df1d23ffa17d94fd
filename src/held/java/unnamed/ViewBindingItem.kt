package unnamed

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.viewbinding.ViewBinding
import kotlin.reflect.KClass

/**
 * Wraps an item layout inside the shared ItemBinding frame; the inner binding is obtained by
 * reflection from the static bind and inflate methods of Vb.
 */
@Suppress("UNCHECKED_CAST")
abstract class ViewBindingItem<Vb : ViewBinding>(
    val model: ItemStyle,
    protected val binding: KClass<Vb>,
) : BindableItem<ItemBinding>(ItemBinding::class) {

    final override fun ItemBinding.bind() {
        // The inner layout is always the first child of the frame root.
        rootLayout.background = ContextCompat.getDrawable(root.context, model.shape.drawableRes)
        val viewBinding = binding.java.getMethod("bind", View::class.java)
            .invoke(null, root.getChildAt(0)) as Vb
        bind(viewBinding)
    }

    final override fun inflateBinding(inflater: LayoutInflater, parent: ViewGroup?): ItemBinding {
        val viewBinding = super.inflateBinding(inflater, parent)
        // attachToParent is true, so the inner view becomes child 0 of the root; the returned
        // binding is dropped and rebuilt in bindItem.
        binding.java.getMethod("inflate", LayoutInflater::class.java, ViewGroup::class.java, Boolean::class.java)
            .invoke(null, inflater, viewBinding.root, true) as Vb

        return viewBinding
    }

    abstract fun bind(viewBinding: Vb)

    final override fun ItemBinding.unbind() {
        rootLayout.background = null
        val binding = binding.java
            .getMethod("bind", View::class.java)
            .invoke(null, root.getChildAt(0)) as Vb

        unbind(binding)
    }

    abstract fun unbind(binding: Vb)
}
