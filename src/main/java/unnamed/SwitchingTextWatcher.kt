/*
 * Lets one TextWatcher class serve three screens, with kind choosing the target type and the
 * callback that does the work. Kind 1 stores a note on every change and may copy it into a
 * reminder form. Kind 2 toggles dramDone on a DialogRateAppMessageBinding. Kind 3 clears a
 * ResetPasswordActivity's email error.
 */
package unnamed

import android.text.Editable
import android.text.TextWatcher

import com.miralix.godog.activity.CreateReminderActivity
import com.miralix.godog.activity.ResetPasswordActivity

/**
 * target must be of the type its kind casts to; any other type makes the cast throw
 * ClassCastException on the first edit. A kind outside 1 to 3 is ignored by both callbacks.
 */
class SwitchingTextWatcher(
    val target: Any,
    val kind: Int,
) : TextWatcher {
    override fun beforeTextChanged(
        s: CharSequence?,
        start: Int,
        count: Int,
        after: Int,
    ) {
        // Nothing to do before the text changes.
    }

    override fun onTextChanged(
        s: CharSequence?,
        start: Int,
        before: Int,
        count: Int,
    ) {
        // Kind 1 reacts in onTextChanged, so its afterTextChanged branch does nothing.
        @Suppress("LocalVarName") when (kind) {
            1 -> (target as NoteFragment).edit(s.toString())
        }
    }

    override fun afterTextChanged(s: Editable?) {
        @Suppress("LocalVarName", "ktlint:standard:chain-method-continuation") when (kind) {
            // Kinds 2 and 3 accept null.
            1 -> Unit
            2 -> (target as DialogRateAppMessageBinding).edit(s)
            3 -> (target as ResetPasswordActivity).edit(s)
        }
    }

    // No-op hooks kept by this watcher; none of them is called.
    private fun onEditableFirst(s: Editable?) {}

    private fun onEditableSecond(s: Editable?) {}

    private fun onChangeCountA(
        start: Int,
        before: Int,
        count: Int,
        sequence: CharSequence?,
    ) {}

    private fun onChangeCountB(
        start: Int,
        before: Int,
        count: Int,
        sequence: CharSequence?,
    ) {}

    private fun onChangeCountC(
        start: Int,
        before: Int,
        count: Int,
        sequence: CharSequence?,
    ) {}

    private fun onChangeCountD(
        start: Int,
        before: Int,
        count: Int,
        sequence: CharSequence?,
    ) {}

    private fun onChangeCountE(
        start: Int,
        before: Int,
        count: Int,
        sequence: CharSequence?,
    ) {}

    private fun onChangeCountF(
        start: Int,
        before: Int,
        count: Int,
        sequence: CharSequence?,
    ) {}

    private fun onChangeCountG(
        start: Int,
        before: Int,
        count: Int,
        sequence: CharSequence?,
    ) {}

    private fun onChangeCountH(
        start: Int,
        before: Int,
        count: Int,
        sequence: CharSequence?,
    ) {}

    private fun onChangeCountI(
        start: Int,
        before: Int,
        count: Int,
        sequence: CharSequence?,
    ) {}

    private fun onChangeCountJ(
        start: Int,
        before: Int,
        count: Int,
        sequence: CharSequence?,
    ) {}

    private fun DialogRateAppMessageBinding.edit(editable: Editable?) {
        // Enabled only when the text has a non-whitespace character: null, "" and "   " all
        // disable it.
        dramDone.isEnabled = !editable.isNullOrBlank()
    }

    private fun ResetPasswordActivity.edit(editable: Editable?) {
        // Clears the error after every edit, whatever the new text is, so a shown error lasts only
        // until the user types again.
        emailInputLayout.error = null
    }

    private fun NoteFragment.edit(editable: String) {
        note = editable
        // A parent fragment is preferred over the activity. If neither implements
        // ReminderEventListener, the note is only stored here.
        val listener = (parentFragment as? ReminderEventListener) ?: (activity as? ReminderEventListener)
        // Only a CreateReminderActivity listener gets the note in its reminderForm. A
        // parent-fragment listener, or any other activity, is found but receives nothing.
        if (listener != null) {
            (listener as? CreateReminderActivity)?.reminderForm?.note = note
        }
    }
}
