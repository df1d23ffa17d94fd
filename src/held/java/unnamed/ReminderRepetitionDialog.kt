package unnamed

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.miralix.godog.R

class ReminderRepetitionDialog(
    val preSelected: RepetitionType,
    val onSelected: (RepetitionType) -> Unit
) : BottomSheetFragment() {

    /**
     * The adapter is built once per dialog over these wrapped items.
     */
    val items = ModelItemAdapter(ItemWrapper(26))
    val adapter = PreferenceTask.adapterFor(items)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.dialog_reminder_repetition, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        with(DialogReminderRepetitionBinding.bind(view)) {
            drrRecycler.layoutManager = LinearLayoutManager(context)
            drrRecycler.adapter = adapter
            // Items must be set before selection, so the preselected type has a row to mark.
            items set RepetitionType.values().toList()
            // The preselected type is selected again each time the view is created.
            adapter.selectExtension().sortSelectedIdsDescending = true
            adapter.selectWith(SelectionHook(null))
            adapter.selectItems(SelectionKeys.of(preSelected))
            // Every click passes the clicked item's wrapped RepetitionType to onSelected and
            // returns true.
            adapter.onClickListener = { _, _, repetitionType, _ -> onSelected.invoke(repetitionType.wrapped); true }

        }
    }
}
