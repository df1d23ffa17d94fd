package unnamed;

import com.miralix.godog.view.walking.WeeksProgressView;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class WeeksProgressUpdate extends SuspendLambda implements Function2 {
    
    public final WeeksProgressView view;

    public final SpotlightHolder stateHolder;

    public final IntHolder indexHolder;

    public final List weeks;
    
    public WeeksProgressUpdate(
            final WeeksProgressView weeksProgressView,
            final List weeks,
            final SpotlightHolder weeksState,
            final IntHolder focusIndex,
            final Continuation2 continuation
    ) {
        super(2, continuation);
        this.view = weeksProgressView;
        this.weeks = weeks;
        this.stateHolder = weeksState;
        this.indexHolder = focusIndex;
    }

    @Override
    public final Continuation2 create(Object object, Continuation2 continuation) {
        return new WeeksProgressUpdate(view, weeks, stateHolder, indexHolder, continuation);
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        return ((WeeksProgressUpdate) create((CoroutineScope) p1, (Continuation2) p2))
                .invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        Object coroutine_suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        WeeksProgressView weeksProgressView = view;
        ArrayList weekEntries = weeksProgressView.adapter.buildWeeks(weeks);
        stateHolder.value = CoroutineResultsKt.computeState(weeksProgressView.adapter, weekEntries,
                MultiPurposeHelper.fourKind);
        // Index of the first week that has a marked day, or -1 if there is none.
        Iterator iterator = weekEntries.iterator();
        int i = 0;
        while (true) {
            if (!iterator.hasNext()) {
                i = -1;
                break;
            }
            Iterable days = (Iterable) ((WeekEntry) iterator.next()).days.first;
            boolean hasMarkedDay = false;
            if (!(days instanceof Collection) || !((Collection) days).isEmpty()) {
                for (Object day : days) {
                    if (((DayItem) day).marked) {
                        hasMarkedDay = true;
                        break;
                    }
                }
            }
            if (hasMarkedDay) {
                break;
            }
            i++;
        }
        indexHolder.value = i;
        return Unit.INSTANCE;
    }
}
