/*
 * Wraps a scheduled future so that dispose cancels it with cancel(false). A task that is already
 * running is allowed to finish rather than interrupted. toString shows the wrapped future.
 */
package unnamed;

import java.util.concurrent.Future;
import java.util.concurrent.ScheduledFuture;

public final class FutureDisposableHandle implements DisposableHandle {
   public final Future future;

   public FutureDisposableHandle(ScheduledFuture future) {
      this.future = future;
   }

   @Override
   public final void dispose() {
      this.future.cancel(false);
   }

   @Override
   public final String toString() {
      return "DisposableFutureHandle[" + this.future + "]";
   }
}
