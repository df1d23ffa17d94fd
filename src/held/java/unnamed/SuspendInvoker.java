/*
 * A coroutine lambda that takes a value provider and returns what its get yields. Each invoke
 * builds a fresh instance that holds the provider, then runs it at once.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class SuspendInvoker extends SuspendLambdaBase implements Function2 {
    public Object input;

    public SuspendInvoker(int i, ContinuationHandle cs) {
        super(cs);
    }

    @Override // unnamed.SuspendLambdaBase
    public final ContinuationHandle create(Object obj, ContinuationHandle cs) {
        SuspendInvoker suspendInvoker = new SuspendInvoker(2, cs);
        suspendInvoker.input = obj;
        return suspendInvoker;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // Because create returns a new instance, concurrent calls never share the stored input.
        return ((SuspendInvoker) create((ValueProvider) obj, (ContinuationHandle) obj2)).invokeSuspend(Unit.a);
    }

    @Override // unnamed.SuspendLambdaBase
    public final Object invokeSuspend(Object obj) {
        CoroutineState coroutineState = CoroutineState.COROUTINE_SUSPENDED;
        // If the resume value is a failure result, its exception is thrown before the provider is
        // read.
        ResultChecks.throwOnFailure(obj);
        return ((ValueProvider) this.input).get();
    }
}
