/*
 * Base activity that creates a view binding of the given class by reflection, makes its root the
 * content view, and forwards each lifecycle callback, after the superclass call, to an overridable
 * hook that receives the binding.
 */
package unnamed

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import kotlinx.coroutines.launch
import kotlin.reflect.KClass

abstract class ViewBindingActivity<VB : ViewBinding>(private val bindingKClass: KClass<VB>) :
    BaseActivity() {

    protected lateinit var binding: VB

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Calls the binding class's static inflate(LayoutInflater, ViewGroup, Boolean) with no
        // parent and no attach; a class without that method makes getMethod throw
        // NoSuchMethodException.
        @Suppress("UNCHECKED_CAST")
        binding =
            bindingKClass.java.getMethod(
                "inflate",
                LayoutInflater::class.java,
                ViewGroup::class.java,
                Boolean::class.java
            ).invoke(null, layoutInflater, null, false) as VB
        setContentView(binding.root)

        // The binding is already assigned and set as content before this suspend hook starts.
        launch {
            onBindingCreated(binding, savedInstanceState)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        onBindingDestroy(binding)
    }

    override fun onPause() {
        super.onPause()
        onBindingPause(binding)
    }

    override fun onResume() {
        super.onResume()
        onBindingResume(binding)
    }

    /**
     * Final, so subclasses react to start only through onBindingStart.
     */
    final override fun onStart() {
        super.onStart()
        onBindingStart(binding)
    }

    override fun onStop() {
        super.onStop()
        onBindingStop(binding)
    }

    protected open suspend fun onBindingCreated(binding: VB, savedInstanceState: Bundle?) {}

    protected open fun onBindingDestroy(binding: VB) {}

    protected open fun onBindingPause(binding: VB) {}

    protected open fun onBindingResume(binding: VB) {}

    protected open fun onBindingStart(binding: VB) {}

    protected open fun onBindingStop(binding: VB) {}
}
