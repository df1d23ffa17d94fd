/*
 * Runs a one-step coroutine that fills the two holders. invoke builds a fresh instance through
 * create, carrying over the view, weeks and holders, and runs its invokeSuspend. That method never
 * suspends: it converts the weeks with the adapter's intercept, diffs the copied items against the
 * adapter and scans them for today's week. The holders are the only output, and the method returns
 * Unit.
 */
package unnamed;

import com.miralix.godog.view.walking.WeekProgressAdapter;
import com.miralix.godog.view.walking.WeeksProgressView;

import com.mikepenz.fastadapter.diff.DiffCallbackImpl;
import com.mikepenz.fastadapter.diff.FastAdapterDiffUtil;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

/**
 * The part of a weeks update that runs off the main thread: builds the pages for [weeks], works out
 * their diff against the pager's pages (stateHolder) and the page of the first week holding today
 * (indexHolder, -1 for none). UpdateWeeksSuspendLambda applies both on the main thread.
 */
public final class WeeksProgressUpdate extends SuspendLambda implements Function2<Object, Object, Object> {
    
    public final WeeksProgressView view;

    public final SpotlightHolder stateHolder;

    public final IntHolder indexHolder;

    public final List weeks;
    
    public WeeksProgressUpdate(
            final WeeksProgressView weeksProgressView,
            final List weeks,
            final SpotlightHolder weeksState,
            final IntHolder focusIndex,
            final Continuation continuation
    ) {
        // Arity 2 matches the scope and continuation that invoke takes.
        super(2, continuation);
        this.view = weeksProgressView;
        this.weeks = weeks;
        this.stateHolder = weeksState;
        this.indexHolder = focusIndex;
    }

    @Override
    public final Continuation create(Object object, Continuation continuation) {
        return new WeeksProgressUpdate(view, weeks, stateHolder, indexHolder, continuation);
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        return ((WeeksProgressUpdate) create((CoroutineScope) p1, (Continuation) p2))
                .invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        Object coroutine_suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows right away if the coroutine was resumed with a failure, before any work is
        // done.
        ResultKt.throwOnFailure(result);
        WeeksProgressView weeksProgressView = view;
        // The intercepted items are copied into a fresh list, and both the diff and the scan below
        // read that list.
        ArrayList weekEntries = new ArrayList(weeksProgressView.getAdapter().intercept(weeks));
        // The diff is computed against the adapter's current items using the default diff
        // callback.
        stateHolder.value = FastAdapterDiffUtil.INSTANCE.calculateDiff(weeksProgressView.getAdapter(), weekEntries,
                new DiffCallbackImpl());
        // Index of the first week that has a marked day, or -1 if there is none.
        Iterator iterator = weekEntries.iterator();
        // i counts the items already scanned, so it is the index of the item being checked.
        int i = 0;
        while (true) {
            if (!iterator.hasNext()) {
                // Running out of items without a match stores -1.
                i = -1;
                break;
            }
            Iterable days = (Iterable) ((WeekProgressAdapter) iterator.next()).getModel().getDays();
            boolean hasMarkedDay = false;
            // Days that form an empty collection skip the loop and count as no match; any other
            // iterable is walked. For example, with weeks whose days are [not today] and [today],
            // i ends at 1.
            if (!(days instanceof Collection) || !((Collection) days).isEmpty()) {
                for (Object day : days) {
                    if (((WalkingDay) day).isToday()) {
                        hasMarkedDay = true;
                        break;
                    }
                }
            }
            if (hasMarkedDay) {
                break;
            }
            // i is advanced only after a week without today, so the break above leaves i on the
            // matching week.
            i++;
        }
        indexHolder.value = i;
        return Unit.INSTANCE;
    }
}
