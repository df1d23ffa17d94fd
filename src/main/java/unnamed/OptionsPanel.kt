package unnamed

import android.app.Dialog
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import com.miralix.godog.data.entity.Lesson
import com.miralix.godog.data.entity.subcollection.LessonProgress

/** A panel whose option row DispatchingClickListener (kind 11) forwards to it. */
interface OptionsPanel {
    fun onOptionClick()
}
