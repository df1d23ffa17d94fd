/*
 * Holds a country input state and starts a refresh coroutine when the view model is constructed.
 * The init block first reduces the Canada and US country codes to a Boolean through SequenceOps
 * with two IndexedLambda steps. It then takes the shared coroutine scope from the closeable
 * registry, or builds one, and launches RefreshCoroutine on the default dispatcher with that
 * Boolean.
 */
package unnamed

import java.util.Locale
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

class CountryViewModel : CloseableRegistry() {

    val countryCodes = ListUtils.fromArray(arrayOf(Locale.CANADA.country, Locale.US.country))

    val countryState = StateFlows.mutable(CountryInputState("", false, false))

    init {
        val booleanValue = SequenceOps.evaluate(
            MappedSequence(countryCodes, IndexedLambda(19)),
            IndexedLambda(20)
        ) as Boolean
        // Reuses the scope stored under the job key, or creates one on the main thread
        val closeable = synchronized(ScopeLock.lock) {
            var scope = getCloseable("androidx.lifecycle.viewmodel.internal.ViewModelCoroutineScope.JOB_KEY") as ClosingCoroutineScope?
            if (scope == null) {
                // Without a usable main dispatcher the context falls back to empty, so the scope
                // is still built with only the supervisor job.
                val context: CoroutineContext = try {
                    (MainDispatcherHolder.dispatcher as MainHandlerDispatcher).immediate
                } catch (e: MainDispatcherMissingError) {
                    EmptyCoroutineContext
                } catch (e: IllegalStateException) {
                    EmptyCoroutineContext
                }
                scope = ClosingCoroutineScope(context.plus(AppIdentity.supervisorJob()))
                addCloseable("androidx.lifecycle.viewmodel.internal.ViewModelCoroutineScope.JOB_KEY", scope)
            }
            scope
        }
        ViewUtils.launchCoroutine(closeable, DefaultDispatcher.instance, null, RefreshCoroutine(this, booleanValue, null), 2)
    }
}
