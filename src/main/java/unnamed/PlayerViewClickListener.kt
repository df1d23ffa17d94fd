/*
 * Click handler for the lesson player view. Type 0 flips the view's ready flag: going to not ready
 * sets the two button icons and shows the full-screen button, and going to ready clears both icons
 * and hides it. Any other type calls the full-screen callback if one is set.
 */
package unnamed

import android.view.View
import com.miralix.godog.view.LessonStepPlayerView

class PlayerViewClickListener(
    private val view: LessonStepPlayerView,
    private val type: Int
) :
    View.OnClickListener {

    override fun onClick(v: View?) {
        when (type) {
            0 -> {
                val view = view
                val playPause = view.ready
                val fullsScreen = view.fullScreenButton
                val play = view.playButton
                val pause = view.pauseButton
                if (playPause) {
                    view.ready = false
                    pause.setImageDrawable(view.playDrawable)
                    play.setImageDrawable(view.pauseDrawable)
                    fullsScreen.visibility = View.VISIBLE
                } else {
                    view.ready = true
                    pause.setImageDrawable(null)
                    play.setImageDrawable(null)
                    fullsScreen.visibility = View.INVISIBLE
                }
                // Returning here keeps a toggle click from also firing the full-screen callback
                // below.
                return
            }
            else -> {}
        }
        val view1 = view

        view1.onFullScreenButtonClick?.invoke()
    }
}
