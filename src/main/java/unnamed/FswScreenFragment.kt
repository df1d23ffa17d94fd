/*
 * Once the binding is ready, puts an FswFragment into the fswContainer through the child fragment
 * manager and wires the info view to ScreenClickListener kind 4.
 */
package unnamed

import android.os.Bundle
import android.view.View
import androidx.fragment.app.commit
import androidx.viewbinding.ViewBinding

class FswScreenFragment : BindingFragment<FswScreenBinding>(
    FswScreenBinding::class
) {
    override suspend fun onBindingReady(
        binding: FswScreenBinding,
        view: View,
        savedInstanceState: Bundle?
    ) {
        val typed = binding as FswScreenBinding
        // Replacing rather than adding keeps just one child in the container if this runs again.
        childFragmentManager.commit {
            replace(
                typed.fswContainer.id,
                FswFragment()
            )
        }
        typed.fswInfo.setOnClickListener(ScreenClickListener(this, 4))
    }
}
