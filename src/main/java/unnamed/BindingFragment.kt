/*
 * Gives a fragment a view binding of type B, made by reflectively calling the binding class's
 * static inflate(LayoutInflater, ViewGroup, Boolean) and held only between onCreateView and
 * onDestroyView.
 */
package unnamed

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import kotlin.reflect.KClass

abstract class BindingFragment<B : ViewBinding>(val bindingKClass: KClass<B>) : BaseFragment() {
    var binding: B? = null

    @Suppress("UNCHECKED_CAST")
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // The receiver is null because inflate is static; false leaves attaching the root to the
        // fragment host.
        val viewBinding = bindingKClass.java.getMethod("inflate", LayoutInflater::class.java, ViewGroup::class.java, Boolean::class.java).invoke(null, inflater, container, false) as B
        binding = viewBinding
        return viewBinding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The binding is read when the block runs, which must happen before onDestroyView clears
        // it.
        launchWhenResumed { onBindingReady(binding!!, view, savedInstanceState) }
    }

    abstract suspend fun onBindingReady(binding: B, view: View, savedInstanceState: Bundle?)
}
