/*
 * Binds one walking session into a list row, showing its title, start time in the device zone,
 * duration, pee and poo status, and a status label for unfinished sessions. A generated title for
 * a default-named session is cached together with the start time it was built for.
 */
package unnamed

import android.view.View
import java.time.ZoneId
import com.miralix.godog.R
import com.miralix.godog.data.entity.subcollection.WalkingSession

class WalkingSessionItem(
    val walkingSession: WalkingSession
) : BindableItem<WalkingSessionBinding>(WalkingSessionBinding::class) {

    override var id = walkingSession.id.hashId()
    override val layoutId = R.id.iw_root

    private var cachedTitle: String? = null
    private val timeFormatter = TimeFormatter(9)
    /**
     * Starting at MAX_VALUE, together with a null cachedTitle, makes the first default-name bind
     * build a fresh title.
     */
    private var lastStartTime: Double = Double.MAX_VALUE

    override fun WalkingSessionBinding.bind() {
        iwTitle.text = walkingSession.run {
            if (!hasDefaultName) name
            else {
                // The cached title is reused only while startTime still equals the value it was
                // built for. A null result from sessionTitle is shown but never stored.
                if (lastStartTime == startTime && cachedTitle != null)
                    cachedTitle
                else {
                    val formattedTitle: String? = SharedUtils.sessionTitle(walkingSession, root.context)
                    if (formattedTitle != null && cachedTitle != formattedTitle) {
                        cachedTitle = formattedTitle
                    }
                    if (formattedTitle != null && cachedTitle != formattedTitle) {
                        cachedTitle = formattedTitle
                    }
                    lastStartTime = startTime
                    formattedTitle
                }
            }
        }
        iwTime.text =
            timeFormatter.format(walkingSession.startTimeInJavaTime.atZone(ZoneId.systemDefault()))
        iwDuration.text = FormatUtils.formatDuration(walkingSession.duration)
        peeAndPooStatusView.setPeeAndPooStatus(walkingSession.pee, walkingSession.poo)

        // Completed sessions use INVISIBLE, which keeps the label's space in the layout.
        if (walkingSession.statusEnum != WalkingSession.Status.COMPLETED) {
            iwWalkingStatus.apply {
                visibility = View.VISIBLE
                text = walkingSession.statusEnum.toLocalizedCharSequence(context)
            }
        } else iwWalkingStatus.visibility = View.INVISIBLE
    }

    /**
     * Visibility and the pee and poo view keep their values until the next bind sets them.
     */
    override fun WalkingSessionBinding.unbind() {
        iwTitle.text = null
        iwTime.text = null
        iwDuration.text = null
        iwWalkingStatus.text = null
    }
}
