package unnamed

import kotlinx.coroutines.CoroutineScope

import android.view.View
import com.miralix.godog.R
import com.miralix.godog.view.walking.profile.WalkingDurationAdviceView

// A suspend lambda as a class: the stdlib's SuspendLambda base is internal, so the class
// implements the suspend function type instead.
internal class WalkingDurationAdviceUpdater(
    private val view: WalkingDurationAdviceView,
    private val minutes: Long
) : suspend (CoroutineScope) -> Any? {

    override suspend fun invoke(p1: CoroutineScope): Any? {
        // The view is made visible even if the text below fails to format.
        view.adviceBinding.root.visibility = View.VISIBLE
        // minutes is a Long, so the minutes_a_day format needs an integer placeholder such as %d,
        // or String.format throws.
        val text = String.format(
            view.context.getString(R.string.minutes_a_day),
            minutes
        )
        view.adviceBinding.needDurationAdvice.text = text
        return Unit
    }
}
