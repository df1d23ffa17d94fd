package com.miralix.godog.view

import android.content.Context
import kotlinx.coroutines.flow.MutableSharedFlow
import unnamed.ReminderRepetitionDialog
import unnamed.RepetitionType
import unnamed.State
import unnamed.findActivity

/** Bottom sheet listing the repetition types; a pick closes it. */
object SelectRepetitionTypeBottomSheet {
    /** Every pick, also for a view re-created while the sheet was open (collectWhenStarted). */
    val selections = MutableSharedFlow<State>(extraBufferCapacity = 1)

    fun show(current: RepetitionType, context: Context, onSelected: (RepetitionType) -> Unit) {
        val activity = context.findActivity() ?: return
        lateinit var sheet: ReminderRepetitionDialog
        sheet = ReminderRepetitionDialog(current) { type ->
            onSelected(type)
            selections.tryEmit(State(type))
            sheet.dismiss()
        }
        sheet.show(activity.supportFragmentManager, null)
    }
}
