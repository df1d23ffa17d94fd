/*
 * Collects flow values for a WalkingWeeksProfileProgressView, with variant choosing how each value
 * is read. Variant 0 treats the value as a List and updates the binding's week progress view; any
 * other variant treats it as a Pair passed to WalkingProgressUpdate. Both run the update on the
 * main dispatcher through withContext.
 */
package unnamed;

import com.miralix.godog.view.walking.WeeksProgressView;
import com.miralix.godog.view.walking.profile.WalkingWeeksProfileProgressView;

import java.util.List;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.flow.FlowCollector;

public final class WeeksProfileProgressCollector implements FlowCollector<Object> {
    public final int variant;
    public final WalkingWeeksProfileProgressView progressView;

    public WeeksProfileProgressCollector(WalkingWeeksProfileProgressView walkingWeeksProfileProgressView, int variant) {
        this.variant = variant;
        this.progressView = walkingWeeksProfileProgressView;
    }

    @Override
    public final Object emit(Object value, Continuation continuation) {
        switch (this.variant) {
            case 0:
                List list = (List) value;
                WeeksProgressView weeksProgressView = this.progressView.binding.weekProgressView;
                Object withContext = BuildersKt.withContext(Dispatchers.getMain(), new UpdateWeeksSuspendLambda(weeksProgressView, list, null), continuation);
                if (withContext != CoroutineSingletons.COROUTINE_SUSPENDED) {
                    withContext = Unit.INSTANCE;
                }
                // Returning COROUTINE_SUSPENDED lets the caller resume later; any finished result
                // is replaced by Unit.
                return withContext == CoroutineSingletons.COROUTINE_SUSPENDED ? withContext : Unit.INSTANCE;
            default:
                Function2<CoroutineScope, Continuation<? super Unit>, Object> update =
                        (scope, next) -> new WalkingProgressUpdate(this.progressView, (Pair) value).invoke(next);
                Object withContext2 = BuildersKt.withContext(Dispatchers.getMain(), update, continuation);
                return withContext2 == CoroutineSingletons.COROUTINE_SUSPENDED ? withContext2 : Unit.INSTANCE;
        }
    }
}
