/*
 * Once its binding is ready, the fragment places a new ClickerActivity into the container through
 * the child fragment manager and sends info clicks to a fresh ScreenClickListener.
 */
package unnamed

import android.os.Bundle
import android.view.View
import androidx.fragment.app.commit
import androidx.navigation.fragment.findNavController
import com.miralix.godog.R

class FscInfoBinder: BindingFragment<FscInfoBinding>(FscInfoBinding::class) {

    override suspend fun onBindingReady(binding: FscInfoBinding, view: View, savedInstanceState: Bundle?) {

        childFragmentManager.commit {
            replace(
                binding.fscContainer.id,
                ClickerActivity()
            )
        }

        binding.fscInfo.setOnClickListener {
            ScreenClickListener(this, 2).onClick(it)
        }
    }

}
