package unnamed

import android.os.Bundle
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import com.miralix.godog.view.EnhancedMotionLayout
import kotlin.reflect.KClass

/**
 * A health screen whose root is the collapsing health header with a list below it. The header is
 * bound over the same root as [contentBinding]; its image fades as the header collapses.
 */
abstract class BindingListActivity<B : ViewBinding>(bindingClass: KClass<B>) : ViewBindingActivity<B>(bindingClass) {
    lateinit var contentBinding: HealthHeaderBinding

    val titleTextView: TextView get() = contentBinding.lhtTitle

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        contentBinding = HealthHeaderBinding.bind(binding.root)
        contentBinding.lhtBack.setOnClickListener { onBackPressedDispatcher.onBackPressed() }
        (binding.root as? EnhancedMotionLayout)?.addTransitionListener(HealthToolbarScrollListener(contentBinding))
    }
}
