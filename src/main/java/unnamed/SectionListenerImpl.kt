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
            // An event goes to the history; a reminder is confirmed by its kind.
            if (result.eventType == SectionType.EVENTS) ReminderAddedHelper.showReminderAddedMessage(fragment.requireActivity())
            else ReminderDialogs.createdDialog(fragment.requireActivity(), result.input.reminder.category())
        }
    }

    override fun invoke(section: SectionType) {
        fragment.binding?.ahdContainer?.currentItem = section.ordinal
        fragment.updateAddButtonVisibility()
    }
}
