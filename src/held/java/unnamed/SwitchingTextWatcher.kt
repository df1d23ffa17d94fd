package unnamed

import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View

import androidx.appcompat.widget.SearchView

import com.miralix.godog.activity.ChooseBreedActivity
import com.miralix.godog.activity.CreateReminderActivity
import com.miralix.godog.activity.ResetPasswordActivity

/**
 * Routes one watcher to several screens, and kind picks which cast of target runs. kind and
 * target's type must match, or the cast throws ClassCastException.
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
        // Kinds 1 and 4 react in onTextChanged, so their afterTextChanged branch does nothing.
        @Suppress("LocalVarName") when (kind) {
            1 -> (target as CommentFragment).edit(s.toString())
            4 -> (target as SearchView).edit(s)
        }
    }

    override fun afterTextChanged(s: Editable?) {
        @Suppress("LocalVarName", "ktlint:standard:chain-method-continuation") when (kind) {
            // Kind 0 and the fallback skip null text, while kinds 2 and 3 accept null.
            0 -> if (s != null) (target as TextInputForm).edit(s)
            1, 4 -> Unit
            2 -> (target as DialogRateAppMessageBinding).edit(s)
            3 -> (target as ResetPasswordActivity).edit(s)
            else -> if (s != null) (target as NameInputField).edit(s)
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

    private fun TextInputForm.edit(editable: Editable) {
        tvError.visibility = View.INVISIBLE
        // The form text and the current photo URI are pushed together on every edit.
        walkingUseCase?.updateFormText(TextHelpers.nullableText(editable)?.toString())
        walkingUseCase?.updateFormPhotoUri(dogImageUri)
    }

    private fun DialogRateAppMessageBinding.edit(editable: Editable?) {
        // Done stays disabled for null, empty or whitespace-only text.
        dramDone.isEnabled = !editable.isNullOrBlank()
    }

    private fun ResetPasswordActivity.edit(editable: Editable?) {
        emailInputLayout.error = null
    }

    private fun NameInputField.edit(editable: Editable) {
        // Notifies only when the trimmed text isn't in lazyViewModel's value and the raw text
        // differs from the last reported name, so the same text is reported once.
        if (!lazyViewModel.value.contains(editable.toString().trim()) && editable.toString() != lastWalkingName) {
            lastWalkingName = editable.toString()
            onNameChanged?.invoke(editable.toString())
        }
    }

    private fun CommentFragment.edit(editable: String) {
        comment = editable
        // A parent fragment is preferred over the activity. If neither implements CommentListener,
        // the comment is only stored here.
        val listener = (parentFragment as? CommentListener) ?: (activity as? CommentListener)
        if (listener != null) {
            (listener as CreateReminderActivity).createReminderUseCase.comment = comment
        }
    }

    private fun SearchView.edit(sequence: CharSequence?) {
        val text = p.text
        j0 = text
        val empty = TextUtils.isEmpty(text)
        x(!empty)
        val buttonVisibility =
            if (h0 && !a0 && empty) {
                u.visibility = View.GONE
                View.VISIBLE
            } else {
                View.GONE
            }
        w.visibility = buttonVisibility
        t()
        w()
        // Filtering runs only when the text differs from i0. i0 is updated after this check, so
        // the comparison sees the prior value.
        if (K != null && !TextUtils.equals(sequence, i0)) {
            val query = sequence.toString()
            val itemAdapter = ((K as SearchQueryListener).owner as ChooseBreedActivity).itemAdapter
            itemAdapter.itemFilter.filter(query)
        }
        i0 = sequence.toString()
    }
}
