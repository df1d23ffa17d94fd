package unnamed;

import com.miralix.godog.view.walking.WeeksProgressView;
import com.miralix.godog.view.walking.profile.WalkingWeeksProfileProgressView;

import java.util.List;

import kotlin.Pair;
import kotlin.Unit;

/**
 * variant selects the value type. 0 expects a List for the weeks view; any other value expects a
 * Pair for the progress update.
 */
public final class WeeksProfileProgressCollector implements CoroutineScopeLike {
    public final int variant;
    public final WalkingWeeksProfileProgressView progressView;

    public WeeksProfileProgressCollector(WalkingWeeksProfileProgressView walkingWeeksProfileProgressView, int variant) {
        this.variant = variant;
        this.progressView = walkingWeeksProfileProgressView;
    }

    @Override
    public final Object invoke(Object value, Continuation continuation) {
        // A value of the wrong type throws ClassCastException at the cast.
        switch (this.variant) {
            case 0:
                List list = (List) value;
                WeeksProgressView weeksProgressView = this.progressView.binding.weekProgressView;
                // The view update runs on the main dispatcher.
                Object withContext = ViewUtils.withContext(continuation, DispatcherElement.MAIN, new UpdateWeeksSuspendLambda(weeksProgressView, list, null));
                if (withContext != CoroutineSingletons.COROUTINE_SUSPENDED) {
                    withContext = Unit.INSTANCE;
                }
                // Passes the suspension marker through when the update suspends, else returns
                // Unit.
                return withContext == CoroutineSingletons.COROUTINE_SUSPENDED ? withContext : Unit.INSTANCE;
            default:
                Object withContext2 = ViewUtils.withContext(continuation, DispatcherElement.MAIN, new WalkingProgressUpdate(this.progressView, (Pair) value, null));
                return withContext2 == CoroutineSingletons.COROUTINE_SUSPENDED ? withContext2 : Unit.INSTANCE;
        }
    }
}
