package unnamed

import android.app.Dialog
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import com.miralix.godog.data.entity.Lesson
import com.miralix.godog.data.entity.subcollection.LessonProgress

/** Lets the user pick a lesson's progress state; the pick goes to [onPick] (the status button's). */
class LessonLogDialog(private val lesson: Lesson, private val onPick: (LessonProgress.State) -> Unit) : DialogFragment() {
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val states = LessonProgress.State.values()
        val labels = states.map { it.toLocalizedCharSequence(requireContext()) }.toTypedArray()
        return AlertDialog.Builder(requireContext()).setTitle(lesson.name.toString()).setItems(labels) { _, which -> onPick(states[which]) }.create()
    }
}
