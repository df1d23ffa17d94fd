package unnamed

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.miralix.godog.R
import com.mikepenz.fastadapter.FastAdapter
import com.mikepenz.fastadapter.adapters.ItemAdapter

class ReminderRepetitionDialog(
    val preSelected: RepetitionType,
    val onSelected: (RepetitionType) -> Unit
) : BottomSheetDialogFragment() {
    /**
     * For the system alone, which restores the dialog after its screen is recreated: onSelected is
     * gone then, so the dialog closes.
     */
    constructor() : this(RepetitionType.NEVER, {})

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (savedInstanceState != null) dismiss()
    }

    /**
     * The adapter is built once per dialog over these wrapped items.
     */
    val items = ItemAdapter<RepetitionItem>()
    val adapter = FastAdapter.with(items)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.dialog_reminder_repetition, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        with(DialogReminderRepetitionBinding.bind(view)) {
            drrRecycler.layoutManager = LinearLayoutManager(drrRecycler.context)
            drrRecycler.adapter = adapter
            // The preselected type is marked again each time the view is created.
            items.set(RepetitionType.values().map { RepetitionItem(it, it == preSelected) })
            // Every click passes the clicked row's RepetitionType to onSelected and
            // returns true.
            adapter.onClickListener = { _, _, repetitionType, _ -> onSelected.invoke(repetitionType.repetition); true }

        }
    }
}
