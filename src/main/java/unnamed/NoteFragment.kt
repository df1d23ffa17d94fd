/*
 * Shows an editable note whose value is kept across recreation by stateProperty. On a first start
 * the NOTE argument, if present, seeds the note. On restore the argument is ignored and the saved
 * value stays. The text is set before the watcher is attached, so filling the field does not
 * trigger the watcher.
 */
package unnamed

import android.view.View
import android.os.Bundle

class NoteFragment : BindingFragment<NoteFragmentBinding>(NoteFragmentBinding::class) {
    var note: String by stateProperty("", null, null)

    override suspend fun onBindingReady(binding: NoteFragmentBinding, view: View, savedInstanceState: Bundle?) {
        val noteBinding: NoteFragmentBinding = binding as NoteFragmentBinding
        if (savedInstanceState == null) {
            val arguments: Bundle? = getArguments()
            if (arguments != null) {
                val noteArgument: String? = arguments.getString("NOTE")
                if (noteArgument != null) {
                    note = noteArgument
                }
            }
        }
        noteBinding.description.setText(note)
        noteBinding.description.addTextChangedListener(SwitchingTextWatcher(this, 1))
    }

    companion object
}
