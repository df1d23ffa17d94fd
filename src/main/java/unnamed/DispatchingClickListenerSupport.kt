package unnamed

import android.app.Dialog
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.lifecycleScope
import com.miralix.godog.data.entity.Lesson
import com.miralix.godog.data.entity.subcollection.LessonProgress
import com.miralix.godog.view.LocalData
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/** A sheet whose main button DispatchingClickListener (kind 9) forwards to it. */
interface PromptSheet {
    fun onPrimaryClick()
}

/** A panel whose option row DispatchingClickListener (kind 11) forwards to it. */
interface OptionsPanel {
    fun onOptionClick()
}

/** Buys the fragment's discounted plan, the same purchase as its continue button. */
@Suppress("FunctionName", "UNUSED_PARAMETER")
fun ShowOnActivityCoroutine(fragment: AnnualDiscountFragment, unused: Any?): suspend CoroutineScope.() -> Unit = {
    (fragment.requireArguments().getSerializable("KEY_MODEL") as DiscountModel).purchase(fragment.requireActivity())
}

/** Lets the user set a lesson's progress state; the choice is stored as the progress button does. */
class LessonLogDialog(private val lesson: Lesson) : DialogFragment() {
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val states = LessonProgress.State.values()
        val labels = states.map { it.toLocalizedCharSequence(requireContext()) }.toTypedArray()
        return AlertDialog.Builder(requireContext()).setItems(labels) { _, which ->
            // The activity's scope outlives this dialog, so the write finishes after it closes.
            val activity = requireActivity()
            activity.lifecycleScope.launch {
                LocalData.addLessonProgressState(activity.applicationContext, lesson.id, states[which])
            }
        }.create()
    }
}
