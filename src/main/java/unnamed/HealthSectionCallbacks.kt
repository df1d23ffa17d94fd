package unnamed

import android.os.Parcelable
import android.view.View
import androidx.activity.result.ActivityResultCallback
import kotlinx.coroutines.launch
import androidx.viewpager2.widget.ViewPager2
import com.miralix.godog.data.entity.Dog
import com.miralix.godog.view.HealthSectionView

/**
 * Listeners of the health screen. Kind 0: result of the create-reminder wizard, a saved reminder
 * is stored and confirmed with the "reminder added" dialog. Kind 1: a section picked on the
 * segmented buttons shows its page.
 */
class SectionListenerImpl(private val fragment: HealthSectionFragment, private val kind: Int) :
    ActivityResultCallback<Parcelable?>, (SectionType) -> Unit {
    override fun onActivityResult(result: Parcelable?) {
        if (kind == 0 && result is ReminderSavedResult) {
            AppScope.launch(block = ReminderResultHandler(result, null))
            ReminderAddedHelper.showReminderAddedMessage(fragment.requireActivity())
        }
    }

    override fun invoke(section: SectionType) {
        fragment.binding?.ahdContainer?.currentItem = section.ordinal
        fragment.updateAddButtonVisibility()
    }
}

/** Swiping the pages moves the segmented buttons along. */
class SectionPageCallback(private val view: HealthSectionView, private val kind: Int) : ViewPager2.OnPageChangeCallback() {
    override fun onPageSelected(position: Int) {
        view.binding.segmentedButtonGroup.setPosition(position, true)
    }
}

/** A segment's tap shows its page. */
class SegmentClickListener(private val pager: ViewPager2, private val index: Int, private val kind: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        pager.currentItem = index
    }
}

/** The current dog or the purchase state changed: the add button follows what the dog has. */
class DogStateCombiner(private val fragment: HealthSectionFragment) : suspend (Dog?, Any?) -> Unit {
    override suspend fun invoke(dog: Dog?, state: Any?) = fragment.updateAddButtonVisibility()
}
