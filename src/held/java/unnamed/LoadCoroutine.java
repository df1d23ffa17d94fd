/*
 * A two-argument coroutine body that subscribes a TaskCompletionHandler for scope to owner through
 * AsyncResultMapper, then finishes with Unit without suspending. Each invoke builds a fresh
 * instance through create, which copies owner and scope, and runs it.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class LoadCoroutine extends SuspendLambda implements Function2 {
    public final CoroutineScopeWrapper owner;
    public final Scope scope;

    public LoadCoroutine(final CoroutineScopeWrapper owner, final Scope scope, final Continuation continuation) {
        super(2, continuation);
        this.owner = owner;
        this.scope = scope;
    }

    @Override
    public final Object invokeSuspend(final Object o) {
        final CoroutineSingletons coroutineSingletons;
        // A failed incoming result is rethrown before any subscription is made.
        ResultKt.throwOnFailure(o);

        coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        final TaskCompletionHandler handler = new TaskCompletionHandler(this.scope, 1);
        AsyncResultMapper.subscribe(this.owner, handler);
        return Unit.INSTANCE;
    }

    @Override
    public final Object invoke(final Object o, final Object o2) {
        return ((LoadCoroutine) create((CoroutineScope) o, (Continuation) o2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(final Object o, final Continuation continuation) {
        return new LoadCoroutine(this.owner, this.scope, continuation);
    }
}
