package unnamed

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.mikepenz.fastadapter.FastAdapter
import com.mikepenz.fastadapter.adapters.ItemAdapter
import com.miralix.godog.R
import com.miralix.godog.data.entity.Lesson
import com.miralix.godog.data.entity.subcollection.LessonProgress

/**
 * The status picker of a lesson: a sheet of the lesson states; a row's click goes to
 * ItemClickHandler kind 8, which saves the picked state into [lessonProgress].
 */
class LessonStatusDialog(val lesson: Lesson) : BottomSheetDialogFragment() {
    /**
     * For the system alone, which restores the dialog after its screen is recreated: its lesson is
     * gone then, so the dialog closes.
     */
    constructor() : this(Lesson())

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (savedInstanceState != null) dismiss()
    }

    /** The lesson's progress as it was listed or last stored; a pick changes it in place. */
    val lessonProgress: LessonProgress get() = lesson.lessonProgress

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val rows = ItemAdapter<LessonStateItem>()
        rows.set(LessonProgress.State.values().map(::LessonStateItem))
        val adapter = FastAdapter.with(rows)
        adapter.onClickListener = { v, a, item, pos -> ItemClickHandler(this, 8).onItemClick(v, a, LessonItem(pos, lesson, item.state), pos) }
        return RecyclerView(inflater.context).apply {
            id = R.id.dlsp_recycler
            layoutManager = LinearLayoutManager(context)
            this.adapter = adapter
        }
    }
}
