/*
 * A coroutine that starts by resuming a continuation built from its block. If starting throws, the
 * failure is first reported to this coroutine and then rethrown to the caller.
 */
package unnamed;

import kotlin.Unit;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;

public final class CoroutineRunner extends DetachedCoroutine {
    public final Continuation2 continuation;

    public CoroutineRunner(CoroutineContext context, Function2 block) {
        super(context, false);
        this.continuation = CoroutineFactory.create(this, this, block);
    }

    @Override
    public final void onStart() {
        Continuation2 continuation = this.continuation;
        try {
            Continuation2 intercepted = CoroutineFactory.intercepted(continuation);
            Unit unit = Unit.INSTANCE;
            tw0.a companion = tw0.b;
            // Starting means resuming the intercepted continuation with Unit.
            CoroutineLauncher.resumeCancellable(intercepted, unit, null);
        } catch (Throwable th) {
            tw0.a companion2 = tw0.b;
            // Completes this coroutine with the failure through resumeWith before rethrowing it
            // from onStart.
            resumeWith(ww0.a(th));
            throw th;
        }
    }
}
