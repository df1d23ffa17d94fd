package unnamed

import kotlinx.coroutines.CoroutineScope

import android.view.View
import com.miralix.godog.R
import com.miralix.godog.view.walking.profile.WalkingDurationAdviceView
import kotlin.jvm.functions.Function2

internal class WalkingDurationAdviceUpdater(
    private val view: WalkingDurationAdviceView,
    private val minutes: Long,
    completion: Continuation2?
) : SuspendLambda(2, completion), Function2<CoroutineScope, Continuation2, Any?> {

    override fun create(value: Any?, completion: Continuation2): Continuation2 =
        WalkingDurationAdviceUpdater(view, minutes, completion)

    override fun invoke(p1: CoroutineScope, p2: Continuation2): Any? =
        (create(p1, p2) as WalkingDurationAdviceUpdater).invokeSuspend(Unit)

    override fun invokeSuspend(result: Any?): Any? {
        ResultUtils.throwOnFailure(result)
        // The view is made visible even if the text below fails to format.
        view.binding.root.visibility = View.VISIBLE
        // minutes is a Long, so the minutes_a_day format needs an integer placeholder such as %d,
        // or String.format throws.
        val text = String.format(
            view.context.getString(R.string.minutes_a_day),
            minutes
        )
        view.binding.needDurationAdvice.text = text
        return Unit
    }
}
