/*
 * A service call task whose constructor picks one of two modes. Mode 0 holds a Bundle and sends it
 * to the remote service with a callback tied to the task source. Mode 1 holds a builder and hands
 * the client and task source to the builder's remote call.
 */
package unnamed;

import android.os.Bundle;
import android.os.RemoteException;

import com.google.android.gms.tasks.TaskCompletionSource;

public final class ServiceCallTask extends ApiCallTask {
    public final int mode;
    public final Object payload;

    public ServiceCallTask(ApiCallBuilder builder, ParcelableItem[] parcelableItemArr, boolean z, int i) {
        super(parcelableItemArr, z, i);
        // Mode 1 runs the default branch in execute.
        this.mode = 1;
        this.payload = builder;
    }

    @Override // unnamed.ApiCallTask
    public final void execute(ApiClient baseGmsClient, TaskCompletionSource taskCompletionSource) {
        switch (this.mode) {
            case 0:
                {
                    // The client must be a BundleServiceClient here, or the cast throws.
                    ServiceClient serviceClient = (BundleServiceClient) baseGmsClient;
                    TaskResultCallback callback = new TaskResultCallback(taskCompletionSource);
                    Bundle bundle = (Bundle) this.payload;
                    // Throws NullPointerException at once if the client is null.
                    serviceClient.getClass();
                    try {
                        ((RemoteServiceProxy) (RemoteService) serviceClient.getService()).call(callback, bundle);
                    } catch (RemoteException e) {
                        // a failed remote call fails the task
                        taskCompletionSource.trySetException(e);
                    }
                    return;
                }
            default:
                ((ClientCall) ((ApiCallBuilder) this.payload).remoteCall).accept(baseGmsClient, taskCompletionSource);
                return;
        }
    }

    public ServiceCallTask(Bundle bundle) {
        // Passes no parcelable items and false to the base task.
        super((ParcelableItem[]) null, false, 13202);
        this.mode = 0;
        this.payload = bundle;
    }
}
