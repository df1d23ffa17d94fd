package unnamed

import android.view.View
import com.miralix.godog.view.SelectRepetitionTypeBottomSheet

/**
 * Hands every repetition picked in SelectRepetitionTypeBottomSheet to [onState] while this view's
 * screen is started, so a pick also reaches a view re-created while the sheet was open.
 */
fun View.collectWhenStarted(onState: (State) -> Unit) = collectLifecycleState {
    SelectRepetitionTypeBottomSheet.selections.collect { onState(it) }
}
