/*
 * Disposable handle whose cancel asks the host's handler to remove the stored runnable.
 */
package unnamed;

public final class RemoveCallbackAction implements DisposableHandle {
    public final Runnable action;
    public final DispatcherContext host;

    public RemoveCallbackAction(DispatcherContext dispatcherContext, Runnable runnable) {
        this.host = dispatcherContext;
        this.action = runnable;
    }

    @Override
    public final void cancel() {
        // Removal goes by this exact Runnable instance.
        this.host.handler.removeCallbacks(this.action);
    }
}
