/*
 * Runnable whose five generic fields are read differently per kind. Kind 0 tears down a
 * connection: it closes the other subscribers' channels, cancels two optional futures and removes
 * the connection from a shared registry, releasing the registry's handle once no connections
 * remain. Kind 1 applies foreground information for a running work item and then completes a
 * Completer. Any other kind asks a measurement service for conditional properties and sends a list
 * back to the caller on every exit.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.os.RemoteException;

import com.google.android.gms.internal.measurement.zzdd;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.UUID;
import java.util.concurrent.Future;

public final class TaskRunnable implements Runnable {
    public final int kind;
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;
    public final Object fifth;

    public TaskRunnable(Object obj, Object obj2, Object obj3, Object obj4, Object obj5, int i12) {
        this.kind = i12;
        this.first = obj;
        this.second = obj2;
        this.third = obj3;
        this.fourth = obj4;
        this.fifth = obj5;
    }

    @Override
    public final void run() {
        int i12 = this.kind;
        Object obj = this.fifth;
        Object obj2 = this.fourth;
        Object obj3 = this.third;
        Object obj4 = this.second;
        Object obj5 = this.first;
        switch (i12) {
            case 0: {
                Connection connection = (Connection) obj5;
                for (Subscriber subscriber : (Collection<Subscriber>) obj4) {
                    // The subscriber held in third is skipped; every other one in the collection
                    // has its channel closed with the shared close reason.
                    if (subscriber != ((Subscriber) obj3)) {
                        subscriber.channel.close(Connection.CLOSE_REASON);
                    }
                }
                Future future = (Future) obj2;
                if (future != null) {
                    // Either future may be null; cancel(false) lets a task that is already running
                    // finish instead of interrupting it.
                    future.cancel(false);
                }
                Future future2 = (Future) obj;
                if (future2 != null) {
                    future2.cancel(false);
                }
                Registry registry = ((ConnectionManager) connection.owner.manager).registry;
                Handle handle;
                // Removal and the empty check happen under the registry lock, so only one caller
                // can see the set become empty and take the handle; swapping in a new set makes
                // the next group of connections start fresh.
                synchronized (registry.lock) {
                    ((HashSet) registry.connections).remove(connection);
                    if (((HashSet) registry.connections).isEmpty()) {
                        handle = (Handle) registry.handle;
                        registry.connections = new HashSet<>();
                    } else {
                        handle = null;
                    }
                }
                // The handle is released after the lock is let go.
                if (handle != null) {
                    ((ConnectionManager) registry.owner).pool.release(handle);
                }
                return;
            }
            case 1:
                try {
                    // A cancelled Completer skips the foreground work but is still completed with
                    // null.
                    if (!(((Completer) obj4).result instanceof CancelledState)) {
                        Worker worker = (Worker) obj5;
                        String uuid = ((UUID) obj3).toString();
                        WorkRecord workRecord = worker.registry.find(uuid);
                        if (workRecord == null || workRecord.state.isDone()) {
                            // Thrown inside the try, so it reaches the caller only through
                            // completeExceptionally.
                            throw new IllegalStateException("Calls to setForegroundAsync() must complete before a ListenableWorker signals completion of work by returning an instance of Result.");
                        }
                        ((WorkProcessor) worker.store).persistForeground(uuid, (ForegroundInfo) obj2);
                        Intent intent = SystemForegroundDispatcher.createNotifyIntent((Context) obj, WorkSpecs.toWorkSpec(workRecord), (ForegroundInfo) obj2);
                        ((Context) obj).startService(intent);
                    }
                    ((Completer) obj4).complete(null);
                } catch (Throwable th2) {
                    ((Completer) obj4).completeExceptionally(th2);
                }
                return;
            default: {
                String str2 = (String) obj4;
                zzdd zzddVar = (zzdd) obj;
                String str3 = (String) obj3;
                ConditionalFilter conditionalFilter = (ConditionalFilter) obj2;
                MeasurementService measurementService = (MeasurementService) obj5;
                ArrayList list = new ArrayList<>();
                try {
                    MeasurementApi service = measurementService.service;
                    if (service != null) {
                        Preconditions.checkNotNull(conditionalFilter);
                        // On success the finally block sends this converted list. When the service
                        // is null or a RemoteException occurs, an error is logged and the empty
                        // list is sent instead.
                        list = MeasurementUtils.toArrayList(service.getConditionalProperties(str2, str3, conditionalFilter));
                        measurementService.afterServiceCall();
                        return;
                    }
                    measurementService.log().error.report("Failed to get conditional properties; not connected to service", str2, str3);
                } catch (RemoteException e12) {
                    measurementService.log().error.reportWithCause("Failed to get conditional properties; remote exception", str2, str3, e12);
                    return;
                } finally {
                    // Runs on every exit, including an exception from checkNotNull, so the caller
                    // always receives a list.
                    measurementService.resultSender().send(zzddVar, list);
                }
                return;
            }
        }
    }
}
