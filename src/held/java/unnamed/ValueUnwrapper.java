/*
 * Turns a FailureState into a failure result holding its exception; any other value passes through
 * unchanged.
 */
package unnamed;

public abstract class ValueUnwrapper {
    public static final Object unwrap(Object obj) {
        if (obj instanceof FailureState) {
            Outcome.Companion companion = Outcome.Companion;
            return ResultUtils.failure(((FailureState) obj).exception);
        }
        Outcome.Companion companion2 = Outcome.Companion;
        return obj;
    }
}
