package unnamed

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.miralix.godog.activity.CurrentDogEditActivity

/** The same screen under the name the profile binder uses. */
typealias DogProfileFragment = WalkingWidgetFragment

/**
 * The Dog tab: the current dog's avatar, name, breed and age with its week of walks. Previous and
 * next switch the current dog; the avatar or name opens the dog's edit screen.
 */
class WalkingWidgetFragment : Fragment() {

    /** Set between onCreateView and onDestroyView. */
    var binding: DogProfileBinding? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        DogProfileBinding.inflate(inflater, container, false).also { binding = it }.root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = binding!!
        DogDataManager.currentDogSource.observe(viewLifecycleOwner) { dog ->
            with(binding) {
                fdpName.text = dog.getNameOrDefault(requireContext())
                // A missing breed hides the breed label.
                val breed = dog.breed?.toString().orEmpty()
                fdpBread.setVisible(breed.isNotBlank())
                fdpBread.text = breed
                fdpAge.text = dog.getDateOfBirthAsText(requireContext())
                DogAvatarLoader.load(fdpAvatar, dog)
            }
        }
        // Switching needs a second dog.
        DogDataManager.dogsSource.observe(viewLifecycleOwner) { dogs ->
            binding.fdpButtonPreviousDog.setVisible(dogs.size > 1)
            binding.fdpButtonNextDog.setVisible(dogs.size > 1)
        }
        binding.fdpButtonPreviousDog.setOnClickListener { Coroutines.launch(viewLifecycleOwner) { DogSwipeNavigator(false).navigate() } }
        binding.fdpButtonNextDog.setOnClickListener { Coroutines.launch(viewLifecycleOwner) { DogSwipeNavigator(true).navigate() } }
        val openEdit = View.OnClickListener { startActivity(Intent(requireContext(), CurrentDogEditActivity::class.java)) }
        binding.fdpAvatar.setOnClickListener(openEdit)
        binding.fdpName.setOnClickListener(openEdit)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }
}
