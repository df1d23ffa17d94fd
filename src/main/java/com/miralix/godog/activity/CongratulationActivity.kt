/*
 * Shows the lesson-finished screen for a Lesson passed in the intent and reports the user's choice
 * back through a ResultReceiver from the same intent. onCreate binds the views and fills in the
 * goal reps, the message with the lesson name in bold, the bottom line with the dog's name and the
 * thumbnail. It then counts the reps up from 0 over two seconds while the progress bar fills to
 * the same value. The complete and continue buttons each log an event, send a different result
 * code and finish.
 */
package com.miralix.godog.activity

import android.animation.ValueAnimator
import android.app.Activity
import android.graphics.Typeface
import android.os.Bundle
import android.os.ResultReceiver
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.StyleSpan
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import com.miralix.godog.R
import com.miralix.godog.data.entity.Dog
import com.miralix.godog.data.entity.Lesson
import com.miralix.godog.view.AnimatedProgressBar
import unnamed.AnalyticsEvent
import unnamed.Analytics
import unnamed.DogDataManager
import unnamed.EventParam
import unnamed.BaseActivity
import unnamed.colorText
import unnamed.highlightText
import unnamed.loadDrawableUrlInto

class CongratulationActivity : BaseActivity() {

    companion object {
        const val NO_VALUE = 0
    }

    lateinit var lesson: Lesson
    lateinit var receiver: ResultReceiver

    lateinit var messageView: TextView
    lateinit var imageView: ImageView
    lateinit var currentRepsView: TextView
    lateinit var goalRepsView: TextView
    lateinit var progressBar: AnimatedProgressBar
    lateinit var bottomTextView: TextView
    lateinit var completeButton: FrameLayout
    lateinit var continueButton: FrameLayout

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_congratulation)

        // Both extras are required; a missing one throws here and the screen never opens.
        lesson = intent.getParcelableExtra<Lesson>("lesson")!!
        receiver = intent.getParcelableExtra<ResultReceiver>("receiver")!!

        messageView = findViewById(R.id.ac_message)
        imageView = findViewById(R.id.ac_image)
        currentRepsView = findViewById(R.id.ac_current)
        goalRepsView = findViewById(R.id.ac_goal)
        progressBar = findViewById(R.id.ac_progress)
        bottomTextView = findViewById(R.id.ac_bottom_text)
        completeButton = findViewById(R.id.ac_complete)
        continueButton = findViewById(R.id.ac_continue)

        // The max and the animation target below are both repetitionsCount, so the bar ends full.
        progressBar.setMax(lesson.repetitionsCount)
        goalRepsView.text = "${lesson.repetitionsCount} ${getString(R.string.reps)}"

        // This first text shows activityPoints, but the animator started below rewrites the view
        // on each frame, starting from 0.
        val spannableBuilder = SpannableStringBuilder(colorText(lesson.activityPoints.toString(), R.color.violet75)).append(" / ")
        currentRepsView.text = spannableBuilder

        // Bold the lesson name inside the formatted message when it is found there
        val lessonName = lesson.name.toString()
        var message: CharSequence = lessonName
        // The lesson name is passed as the format arg. If the string holds the lesson name, its first occurrence is
        // bolded, e.g. "Sit" at index 4 gives a span of 4..7. If not, the message is the bare
        // lesson name.
        val formattedMessage = String.format(getString(R.string.you_completed), lessonName)
        val nameIndex = formattedMessage.indexOf(lessonName)
        if (nameIndex != -1) {
            val messageBuilder = SpannableStringBuilder(formattedMessage)
            messageBuilder.setSpan(StyleSpan(Typeface.BOLD), nameIndex, lessonName.length + nameIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            message = messageBuilder
        }
        messageView.text = message

        val dog = DogDataManager.currentDogSource.value as Dog?
        val puppyName = dog?.name ?: ""
        val string = getString(R.string.did_learn_command)
        // highlightText is given the "%s" placeholder, the dog's name and the highlight colour.
        bottomTextView.text = highlightText(string, "%s", puppyName, R.color.violet75)

        imageView.loadDrawableUrlInto(lesson.getThumbnailImageURLForAndroid())

        completeButton.setOnClickListener {
            Analytics.instance.trackEvent(AnalyticsEvent.lessonFinishedScreenFinishPracticePressed) {
                putString(EventParam.lessonId, lesson.id)
            }
            // RESULT_OK here and RESULT_FIRST_USER on continue let the receiver's owner tell the
            // two buttons apart; no data Bundle is sent.
            receiver.send(Activity.RESULT_OK, null)
            finish()
        }

        continueButton.setOnClickListener {
            Analytics.instance.trackEvent(AnalyticsEvent.lessonFinishedScreenContinuePressed) {
                putString(EventParam.lessonId, lesson.id)
            }
            receiver.send(Activity.RESULT_FIRST_USER, null)
            finish()
        }

        // For example, 10 repetitions counts 0, 1, … 10 over 2000 ms, drawn as "n / " beside the
        // goal view's "10 reps".
        val animator = ValueAnimator.ofInt(0, lesson.repetitionsCount)
        animator.addUpdateListener { animation ->
            val result = animation.animatedValue as Int
            currentRepsView.text = SpannableStringBuilder(colorText("$result", R.color.violet75)).append(" / ")
        }
        animator.duration = 2000
        animator.start()

        AnimatedProgressBar.animateProgress(progressBar, lesson.repetitionsCount)

        Analytics.instance.trackEvent(AnalyticsEvent.lessonFinishedScreenShown) {
            putString(EventParam.lessonId, lesson.id)
        }
    }
}
