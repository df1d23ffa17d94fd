/*
 * Shows any Fragment class inside a bottom sheet. create stores the fragment's class name, its
 * arguments, an optional sheet state and a skip-collapsed flag in the arguments bundle.
 * onCreateView supplies an empty FrameLayout with a generated id, and onViewCreated builds the
 * named class by reflection and places it there. onDialogReady applies the stored state and flag
 * to the sheet's behavior.
 */
package unnamed

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

import androidx.fragment.app.Fragment

import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import kotlin.reflect.KClass
import androidx.core.os.bundleOf

class ContainerFragment : BottomSheetFragment() {

    /**
     * Parsed once, on first access; requireArguments throws if no arguments bundle was set, so
     * this must not be read before create has filled it.
     */
    private val lazyConfig = lazy {
        ContainerFragmentArgs.fromBundle(requireArguments())
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return FrameLayout(requireContext()).also {
            it.id = CONTAINER_ID
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Only on first creation: after a restore, the child fragment manager brings back the
        // child itself, and adding it again would stack a second copy.
        if (savedInstanceState == null) {
            val fragmentClass = Class.forName(lazyConfig.value.className)
            // Calls the first public constructor with no arguments, so newInstance fails unless
            // that constructor takes none.
            val constructor = fragmentClass.constructors[0]
            val fragment = constructor.newInstance() as Fragment
            fragment.arguments = lazyConfig.value.arguments
            childFragmentManager.beginTransaction().replace(view.id, fragment).commit()
        }
    }

    override fun onDialogReady(bottomSheetDialog: BottomSheetDialog) {
        val behavior: BottomSheetBehavior<*> = bottomSheetDialog.behavior
        // A null defaultState leaves the behavior's state as it is.
        lazyConfig.value.defaultState?.let {
            behavior.state = it
        }
        behavior.skipCollapsed = lazyConfig.value.skipCollapsed
    }

    companion object {
        val CONTAINER_ID = View.generateViewId()

        /** A sheet showing a new [fragmentClass] with [arguments]; [defaultState] is a BottomSheetBehavior state. */
        fun create(fragmentClass: KClass<out Fragment>, arguments: Bundle?, defaultState: Int?, skipCollapsed: Boolean) =
            ContainerFragment().apply {
                this.arguments = ContainerFragmentArgs(fragmentClass.java.name, arguments, defaultState, skipCollapsed).toBundle()
            }
    }
}

/** A bottom sheet holding a new fragmentClass with args. */
internal fun ContainerFragment.Companion.create(fragmentClass: KClass<*>, args: Bundle?, style: Int, expanded: Boolean) =
    ContainerFragment().apply { arguments = bundleOf("className" to fragmentClass.java.name, "args" to args, "style" to style, "expanded" to expanded) }
