/*
 * Shows one lesson step: a video clip limited to a start and end time, the step's text with the
 * dog's name highlighted in place of a placeholder, and a step number counted from one. onCreate
 * builds the player and reads the arguments, so it must run before onCreateView, which uses them.
 * The fragment owns the player: onPause pauses the view, onResume starts it looping again, and
 * onDestroy releases it.
 */
package unnamed

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.miralix.godog.R
import com.miralix.godog.view.LessonStepPlayerView

class LessonStepFragment : BaseFragment() {
    lateinit var playerView: LessonStepPlayerView
    lateinit var textView: TextView
    lateinit var stepNumberView: TextView
    lateinit var text: String
    lateinit var videoUrl: String
    lateinit var player: ExoMediaPlayer
    var startTime = 0F
    var endTime = 0F
    var index = 0L

    override fun onCreate(inState: Bundle?) {
        super.onCreate(inState)
        val context = requireContext()
        // Streams through the app's media cache (ExoMediaPlayer.mediaSourceFactory).
        player = ExoMediaPlayer(context)

        // A missing "text" or "video" argument throws at the !!, while the missing float or long
        // values read as zero.
        requireArguments().apply {
            text = this.getString("text")!!
            index = this.getLong("index")
            videoUrl = this.getString("video")!!
            startTime = this.getFloat("start")
            endTime = this.getFloat("end")
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = inflater.inflate(R.layout.fragment_lesson_step, container, false).apply {
            playerView = findViewById(R.id.fls_player)
            stepNumberView = findViewById(R.id.fls_step_number)
            textView = findViewById(R.id.fls_text)

            playerView.activity = activity as AppCompatActivity
            playerView.setPlayer(player)
            playerView.loadMedia(videoUrl, startTime, endTime)
            playerView.onFullScreenButtonClick = ::launchLessonPlayerFragment
            // If there is no current dog, or it yields no name, the default dog name string is
            // used.
            val dogName = DogDataManager.currentDogSource.value?.getNameOrDefault(requireContext())
                ?: getString(R.string.default_dog_name)

            // Uses the fragment's context; without one the text is cleared
            textView.text = this@LessonStepFragment.context?.let {
                it.highlightText(
                    text,
                    "%@",
                    dogName,
                    R.color.colorPrimary
                )
            }
            // The index is zero-based, so index 0 shows the step string followed by " 1".
            stepNumberView.text = getString(R.string.step) + " " + (index + 1)
        }

    private fun launchLessonPlayerFragment() {
        // The full-screen player gets this step's video and its start and end.
        DispatchingFunction0(this, 14)()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Release matches onCreate, where the player was built, so a recreated view reuses the
        // same player.
        player.release()
    }

    override fun onPause() {
        super.onPause()
        playerView.pause()
    }

    override fun onResume() {
        super.onResume()
        playerView.run {
            // Looping is set again each time the fragment resumes, just before playback starts.
            repeatMode = true
            play()
        }
    }
}
