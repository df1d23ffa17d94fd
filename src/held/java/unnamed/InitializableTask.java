/*
 * Base for tasks that are initialized once against an AppRuntime; each task counts as pending in
 * the runtime as soon as it is created.
 */
package unnamed;

public abstract class InitializableTask extends TaskBase {
    public boolean initialized;

    public InitializableTask(AppRuntime runtime) {
        super(runtime);
        ++((AppRuntime) runtimeArg).pendingInitCount;
    }

    /**
     * Guard for subclasses: throws IllegalStateException until initialize has marked this task
     * initialized.
     */
    public final void checkInitialized() {
        if (!this.initialized) {
            throw new IllegalStateException("Not initialized");
        }
    }

    /**
     * A second call throws; the runtime's initialized count and the flag change only when
     * tryInitialize returns false.
     */
    public final void initialize() {
        if (this.initialized) {
            throw new IllegalStateException("Can't initialize twice");
        } else {
            if (!this.tryInitialize()) {
                ((AppRuntime) runtimeArg).initializedCount.incrementAndGet();
                this.initialized = true;
            }
        }
    }

    public abstract boolean tryInitialize();
}
