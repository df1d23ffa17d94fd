/*
 * Base activity that colours the window bars, binds the header from its view-binding root and ties
 * a transition listener and back button to it. Subclasses supply the layout through the binding
 * class.
 */
package unnamed

import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.viewbinding.ViewBinding
import kotlin.reflect.KClass
import com.miralix.godog.R
import com.miralix.godog.view.EnhancedMotionLayout

/** [flags] is unused; subclasses pass 0. */
abstract class BaseToolbarActivity<B : ViewBinding>(bindingKClass: KClass<B>, @Suppress("UNUSED_PARAMETER") flags: Int = 0) :
    ViewBindingActivity<B>(bindingKClass), ToolbarContainer {

    lateinit var toolbarBinding: HealthHeaderBinding

    /** The header picture fades out as the toolbar collapses. */
    override val innerLayout: View get() = toolbarBinding.lhtHeaderImage

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        window.applyBarsColor(ContextCompat.getColor(this, R.color.extendedRed))
        // Needs super.onCreate to have set up binding first, since the header is found inside its
        // root.
        toolbarBinding = HealthHeaderBinding.bind(this.binding.root)
        (this.binding.root as EnhancedMotionLayout).addTransitionListener(ToolbarTransitionListener(this))
        // Goes through the dispatcher so any registered back callbacks run.
        toolbarBinding.lhtBack.setOnClickListener { onBackPressedDispatcher.onBackPressed() }
    }
}
