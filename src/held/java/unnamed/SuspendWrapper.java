/*
 * Continuation that, on resume, saves the value in result, sets the sign bit of label and calls
 * AppUtils.runSuspend again with itself.
 */
package unnamed;

public final class SuspendWrapper extends Continuation3 {
    public PendingResult delegate;
    public Object result;
    public int label;

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return AppUtils.runSuspend(null, this);
    }

    public SuspendWrapper(ParentContinuation completion) {
        super(completion);
    }
}
