/*
 * A hand-written coroutine state machine that takes a ProducerScope, wraps it in a TaggedObserver,
 * runs FetchTask on the main immediate dispatcher and then suspends until cancelled. On
 * cancellation or failure it runs CancelTask on that dispatcher and rethrows. The label and
 * capturedScope fields carry all state between resumes, so create must produce a fresh instance
 * before invokeSuspend runs, which invoke does.
 */
package unnamed

import kotlin.coroutines.CoroutineContext

class ScopeCollectorLambda(
    val callback: CoroutineScopeWrapper,
    completion: Continuation2?
) : SuspendLambda(2, completion), Function2<Any?, Any?, Any?> {

  var label = 0
  /**
   * Holds the ProducerScope before step 0 runs, the HealthTopicSource handle during steps 1 and 2,
   * and the failure during step 3.
   */
  var capturedScope: Any? = null

  /**
   * Each call gets a new instance with label 0, so separate collections never share state.
   */
  override fun create(value: Any?, completion: Continuation2): Continuation2 {
    val lambda = ScopeCollectorLambda(callback, completion)
    lambda.capturedScope = value
    return lambda
  }

  override fun invoke(p1: Any?, p2: Any?): Any? {
    (create(p1, p2 as Continuation2) as ScopeCollectorLambda).invokeSuspend(Unit)
    // The value returned by invokeSuspend is dropped here, and the caller is always told the call
    // suspended.
    return CoroutineSingletons.COROUTINE_SUSPENDED
  }

  // Resumable steps: 0 starts the fetch task, 1 and 2 wait for cancellation, 3 rethrows after the cancel task.
  @Suppress("UNCHECKED_CAST")
  override fun invokeSuspend(result: Any?): Any? {
    val suspended = CoroutineSingletons.COROUTINE_SUSPENDED
    val dispatchHandle: HealthTopicSource
    when (label) {
      0 -> {
        ResultChecks.throwOnFailure(result)
        val producerScope = capturedScope as ProducerScope<Any?>
        dispatchHandle = TaggedObserver(producerScope, 2)
        val mainContext = (DispatcherContext.dispatcher as HandlerDispatcher).immediate
        // The handle replaces the scope before the call that may suspend, so step 1 can read it
        // back on resume.
        capturedScope = dispatchHandle
        label = 1
        // If FetchTask finishes without suspending, control falls through to the wait below, just
        // as a resume at step 1 would.
        if (ViewUtils.runWithContext(this, mainContext, FetchTask(callback, dispatchHandle, null)) === suspended) {
          return suspended
        }
      }
      1 -> {
        dispatchHandle = capturedScope as HealthTopicSource
        ResultChecks.throwOnFailure(result)
      }
      2 -> {
        dispatchHandle = capturedScope as HealthTopicSource
        try {
          ResultChecks.throwOnFailure(result)
          // awaitCancellation never returns normally, so a successful resume here is turned into
          // an exception that still reaches the cleanup.
          throw KotlinNothingValueException()
        } catch (t: Throwable) {
          return cancelCollection(dispatchHandle, t)
        }
      }
      3 -> {
        val failure = capturedScope as Throwable
        ResultChecks.throwOnFailure(result)
        throw failure
      }
      else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
    }
    try {
      capturedScope = dispatchHandle
      label = 2
      // A cancellation comes back as a failure resume at step 2, where throwOnFailure rethrows it
      // into that step's catch.
      ContextKt.awaitCancellation(this)
      return suspended
    } catch (t: Throwable) {
      return cancelCollection(dispatchHandle, t)
    }
  }

  // Runs the cancel task on the main dispatcher without cancellation, then rethrows the failure.
  private fun cancelCollection(dispatchHandle: HealthTopicSource, failure: Throwable): Any? {
    val context: CoroutineContext =
        (DispatcherContext.dispatcher as HandlerDispatcher).immediate.plus(NonCancellableJob)
    capturedScope = failure
    label = 3
    if (ViewUtils.runWithContext(this, context, CancelTask(callback, dispatchHandle, null)) !== CoroutineSingletons.COROUTINE_SUSPENDED) {
      throw failure
    }
    return CoroutineSingletons.COROUTINE_SUSPENDED
  }
}
