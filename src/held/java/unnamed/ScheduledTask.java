/*
 * One class serves several task shapes chosen by kind, and it reinterprets its generic fields per
 * use. As a Schedulable it wraps items as a Runnable (kind 1) or a Callable (other kinds) and
 * schedules it on the owner's scheduler after delay in the given TimeUnit. As an Executable it
 * bumps the retry count of a batch of stored events, records and deletes those that reached the
 * limit, then records the next attempt time. As a Sink it forwards owner, items, delay and unit to
 * an Uploader.
 */
package unnamed;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.util.concurrent.Callable;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

public final class ScheduledTask implements Executable, Schedulable, Sink {
    public final int kind;
    public final Object owner;
    public final Object items;
    public final long delay;
    /**
     * Holds a TimeUnit for schedule, a TransportContext for execute and a Priority for accept, so
     * the constructor used must match the call made later.
     */
    public final Object unit;

    public ScheduledTask(EventStore eventStore, Iterable iterable, TransportContext transportContext, long j12) {
        this.kind = 3;
        this.owner = eventStore;
        this.items = iterable;
        this.unit = transportContext;
        this.delay = j12;
    }

    @Override
    public ScheduledFuture schedule(ValueHolder valueHolder) {
        switch (this.kind) {
            case 1:
                ExecutorHolder executorHolder = (ExecutorHolder) this.owner;
                executorHolder.getClass();
                return executorHolder.scheduler.schedule(new DelayedRunnable(executorHolder, (Runnable) this.items, valueHolder, 1), this.delay, (TimeUnit) this.unit);
            default:
                ExecutorHolder executorHolder2 = (ExecutorHolder) this.owner;
                executorHolder2.getClass();
                return executorHolder2.scheduler.schedule(new TaskCallable(executorHolder2, (Callable) this.items, valueHolder, 0), this.delay, (TimeUnit) this.unit);
        }
    }

    @Override
    public Object execute() {
        EventStore eventStore = (EventStore) this.owner;
        SerialExecutor serialExecutor = (SerialExecutor) eventStore.store;
        serialExecutor.getClass();
        Iterable iterable = (Iterable) this.items;
        // An empty batch skips the database work but still records the next attempt below.
        if (iterable.iterator().hasNext()) {
            String concat = "UPDATE events SET num_attempts = num_attempts + 1 WHERE _id in " + SerialExecutor.buildIdList(iterable);
            SQLiteDatabase database = serialExecutor.getDatabase();
            // The increment, the count, the failure reporting and the delete run in one
            // transaction; if any step throws, setTransactionSuccessful is skipped and
            // endTransaction rolls all of them back.
            database.beginTransaction();
            try {
                database.compileStatement(concat).execute();
                Cursor cursor = database.rawQuery("SELECT COUNT(*), transport_name FROM events WHERE num_attempts >= 16 GROUP BY transport_name", null);
                try {
                    while (cursor.moveToNext()) {
                        int i12 = cursor.getInt(0);
                        String string = cursor.getString(1);
                        EventReason eventReason = EventReason.MAX_RETRIES_REACHED;
                        serialExecutor.recordFailure(i12, eventReason, string);
                    }
                } finally {
                    cursor.close();
                }
                database.compileStatement("DELETE FROM events WHERE num_attempts >= 16").execute();
                database.setTransactionSuccessful();
            } finally {
                database.endTransaction();
            }
        }
        // Next attempt time is the store clock's now plus delay, e.g. 1000 + 30000 = 31000.
        serialExecutor.addEvent(new NextAttempt(eventStore.clock.now() + this.delay, (TransportContext) this.unit));
        return null;
    }

    @Override
    public void accept(Supplier supplier) {
        Uploader uploader = (Uploader) supplier.get();
        uploader.send((String) this.owner, (String) this.items, this.delay, (Priority) this.unit);
    }

    public ScheduledTask(Object obj, Object obj2, long j12, Object obj3, int i12) {
        this.kind = i12;
        this.owner = obj;
        this.items = obj2;
        this.delay = j12;
        this.unit = obj3;
    }
}
