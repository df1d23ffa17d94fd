/*
 * Handles clicks in the walking-mode editor: kind 0 opens a duration picker preset to the step's
 * duration, and any other kind asks for confirmation before a step is deleted.
 */
package unnamed

import android.content.Context
import android.os.Bundle
import android.view.View
import com.miralix.godog.R
import com.miralix.godog.activity.EditWalkingModeActivity

class WalkingModeClickListener(
    val activity: EditWalkingModeActivity,
    val kind: Int
) : View.OnClickListener {
    override fun onClick(view: View) {
        when (kind) {
            0 -> {
                val chooseTimeDialog = ChooseTimeDialog()
                val dateSelectionListener = CommonUtils.createListAdapter<Any?> { ScreenEventLambda(19)(it) }
                val timeInSeconds = activity.walkingStep.duration
                // Splits the duration in seconds: 3725 seconds gives 1 hour, 125 seconds left,
                // then 2 minutes and 5 seconds.
                val hours = timeInSeconds / 3_600
                var secondsLeft = timeInSeconds % 3_600
                val minutes = secondsLeft / 60
                secondsLeft %= 60
                // The picker reads its starting values and a parcelable listener from these
                // argument keys.
                chooseTimeDialog.arguments = Bundle().apply {
                    putParcelable("ChooseDateDialog", dateSelectionListener)
                    putInt("KEY_HOUR", hours.toInt())
                    putInt("KEY_MINUTES", minutes.toInt())
                    putInt("KEY_SECONDS", secondsLeft.toInt())
                }
                // The chosen duration is handed back to the activity through
                // DurationPickedListener kind 2.
                chooseTimeDialog.listener = DurationPickedListener(activity, 2)
                chooseTimeDialog.show(activity.supportFragmentManager, null)
            }
            else -> {
                val context: Context = activity
                val title = context.getString(R.string.are_you_sure)
                val ok = context.getString(R.string.you_want_to_delete_step)
                val okText = context.getString(R.string.delete)
                val cancelText = context.getString(R.string.cancel)
                // DispatchingFunction0 kind 7 goes to ConfirmDialog as the confirm callback, and
                // LambdaDispatcher2 kind 9 as the second callback.
                val successfulLamda = DispatchingFunction0(context, 7)
                ConfirmDialog(
                    context,
                    title,
                    ok,
                    okText,
                    cancelText,
                    successfulLamda,
                    LambdaDispatcher2(9)
                ).show()
            }
        }
    }
}
