/*
 * Singleton Function1 that returns its coroutine context element cast to CloseableDispatcher, or
 * null when the element is of another type.
 */
package unnamed;

import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function1;

public final class ContextElementCast extends AbstractLambda implements Function1 {
    public static final ContextElementCast INSTANCE = new ContextElementCast(1);

    public ContextElementCast(int i) {
        super(i);
    }

    @Override
    public final Object invoke(Object obj) {
        // A non-Element argument throws ClassCastException here, before the type test.
        CoroutineContext.Element element = (CoroutineContext.Element) obj;
        if (element instanceof CloseableDispatcher) {
            return (CloseableDispatcher) element;
        }
        return null;
    }
}
