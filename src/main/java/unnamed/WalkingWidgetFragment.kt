package unnamed

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer

/** The same screen under the name the profile binder uses. */
typealias DogProfileFragment = WalkingWidgetFragment

/** The Dog tab's views under the name the profile binder uses. */
typealias DogProfileBinding = WalkingWidgetBinding

/**
 * The Dog tab: the current dog's avatar, name, breed and age, its health diary and its weeks of
 * walks. The arrows switch the current dog; the buttons add a dog, edit this one or explain the
 * walking widget.
 */
class WalkingWidgetFragment : Fragment() {

    /** Set between onCreateView and onDestroyView. */
    var binding: WalkingWidgetBinding? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        WalkingWidgetBinding.inflate(inflater, container, false).also { binding = it }.root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = binding!!
        DogDataManager.currentDogSource.observe(viewLifecycleOwner, Observer { dog ->
            // With no dog left the profile shows nobody; the add-dog button stays.
            with(binding) { listOf(fdpAvatar, fdpName, fdpBread, fdpAge, fdpHealthDiary, weekWalkingProgressView) }
                .forEach { it.setVisible(dog != null) }
            if (dog != null) CaptureLambda(8, binding, this)(dog)
        })
        DogDataManager.dogsSource.observe(viewLifecycleOwner, Observer { SwitchLambda(binding, 15)(it) })
        with(binding) {
            fdpAddButton.setOnClickListener(HomeActionClickListener(this@WalkingWidgetFragment, 0))
            fdpEditButton.setOnClickListener(HomeActionClickListener(this@WalkingWidgetFragment, 1))
            fdpButtonNextDog.setOnClickListener(HomeActionClickListener(this@WalkingWidgetFragment, 2))
            fdpButtonPreviousDog.setOnClickListener(HomeActionClickListener(this@WalkingWidgetFragment, 3))
            fdpHealthDiary.setOnClickListener(HomeActionClickListener(this@WalkingWidgetFragment, 4))
            fdpInfoButton.setOnClickListener(HomeActionClickListener(this@WalkingWidgetFragment, 5))
            weekWalkingProgressView.addWalkingOnClick = { WalkingWidgetCallback(this@WalkingWidgetFragment, 1)(it) }
            weekWalkingProgressView.onWalkingDayProgressViewClick = HomeActionClickListener(this@WalkingWidgetFragment, 6)
            weekWalkingProgressView.onAdviceClicked = View.OnClickListener {
                WalkingRecommendationsFragment().show(childFragmentManager, WalkingRecommendationsFragment::class.java.simpleName)
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }
}
