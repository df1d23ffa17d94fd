/*
 * Runs one of many small deferred actions, chosen by kind, on the two values it was built with.
 * Each branch casts first and second to the types its action needs, so a kind paired with values
 * of other types fails with ClassCastException when run. The actions cover menu popups, activity
 * recreation, connectivity unregistration, view transitions, streamed calls and their listeners,
 * DNS resolution, work scheduling, keyboard focus, first-draw tracking and trigger URI
 * registration. The secondary constructors fix the kind or the argument order for some callers,
 * and toString has a custom form only for kind 29.
 */
package unnamed

import android.app.Application
import android.graphics.Typeface
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.EditText

import java.io.IOException
import java.io.InputStream
import java.net.InetSocketAddress
import java.util.Collections
import java.util.concurrent.ExecutionException
import java.util.concurrent.Future
import java.util.logging.Level

/**
 * first and second are the action's operands; their real types depend on kind, which is why both
 * are Any?.
 */
class MultiTask(
    val kind: Int,
    val first: Any?,
    val second: Any?
) : Runnable {

    @Throws(Throwable::class)
    override fun run() {
        // Kinds 0 to 28 each have a branch; any other kind, including 29 used by toString, runs
        // the trigger registration branch at the end.
        when (this.kind) {
            0 -> {
                val presenter = this.first as OverflowMenuPresenter
                val menu = presenter.menu
                // The menu's callback is told of the change before the popup is handled.
                if (menu != null) {
                    val callback = menu.callback
                    callback?.onModeChanged(menu)
                }
                val view = presenter.menuView as View?
                if (view != null) {
                    // The popup is shown only when the menu view has a window token, meaning it is
                    // attached to a window, and the popup has an anchor; a popup already showing
                    // is just recorded on the presenter.
                    if (view.getWindowToken() != null) {
                        val popup = this.second as OverflowPopup
                        if (popup.isShowing()) {
                            presenter.overflowPopup = popup
                        } else {
                            val anchor = popup.anchor
                            if (anchor != null) {
                                popup.show(0, 0, false, false)
                                presenter.overflowPopup = popup
                            }
                        }
                    }
                }
                // pendingOpenTask is cleared on every path, including when nothing was shown.
                presenter.pendingOpenTask = null
            }
            // Kind 1 stores first as the recreation token on the callbacks object, and kind 2
            // unregisters such callbacks from the application.
            1 -> {
                (this.second as RecreationCallbacks).recreatingToken = this.first
            }
            2 -> {
                val application = this.second as Application
                application.unregisterActivityLifecycleCallbacks(this.first as RecreationCallbacks)
            }
            3 -> {
                try {
                    val any = this.second
                    // stopWithReason is used when present, with the recreation reason string;
                    // otherwise stopMethod is invoked without that argument.
                    val method = RecreationReflection.stopWithReason
                    if (method != null) {
                        val obj = this.first
                        method.invoke(any, obj, false, "AppCompat recreation")
                    } else {
                        val method2 = RecreationReflection.stopMethod
                        val obj2 = this.first
                        method2.invoke(any, obj2, false)
                    }
                } catch (e: RuntimeException) {
                    // Only an exception whose class is exactly RuntimeException and whose message
                    // starts with "Unable to stop" is rethrown; subclasses and other messages are
                    // swallowed here without logging.
                    if (e.javaClass == RuntimeException::class.java) {
                        val message = e.message
                        if (message != null && message.startsWith("Unable to stop")) {
                            throw e
                        }
                    }
                } catch (th: Throwable) {
                    // Throwables that are not RuntimeExceptions are logged and not rethrown.
                    Log.e("ActivityRecreator", "Exception while invoking performStopActivity", th)
                }
            }
            4 -> {
                // Kinds 4 and 5 undo two ways of watching connectivity: a network callback on the
                // ConnectivityManager, or a broadcast receiver on the observer's context.
                val observer = this.first as ConnectivityObserver
                val connectivityManager = observer.connectivityManager
                connectivityManager.unregisterNetworkCallback(this.second as NetworkChangeCallback)
            }
            5 -> {
                val observer = this.first as ConnectivityObserver
                val context = observer.context
                context.unregisterReceiver(this.second as ConnectivityReceiver)
            }
            6 -> {
                val view = this.second as View
                val parent = view.getParent()
                // The container's transition is begun on the view's parent before the view is made
                // visible, so the visibility change comes after the transition has started.
                SceneTransitions.begin(parent as ViewGroup, (this.first as ExpandableContainer).transition)
                view.visibility = View.VISIBLE
            }
            7 -> {
                // If sending throws, the failure is recorded on the failures holder first and the
                // stream is closed afterwards.
                val dispatch = this.first as MessageDispatch
                try {
                    (dispatch.stream as MessageStream).send(this.second as OutboundMessage)
                } catch (t: Throwable) {
                    (dispatch.failures as ValueHolder).fail(t)
                    (dispatch.stream as MessageStream).close()
                }
            }
            8 -> {
                val holder = this.first as ValueHolder
                // The listener comes from the holder's second slot and receives the throwable held
                // in this task's second.
                val listener = holder.second as ErrorListener
                listener.onError(this.second as Throwable)
            }
            9 -> {
                // The typeface is applied only when the request still has a non-null target.
                val request = this.second as TypefaceRequest
                (request.target as TypefaceTarget?)?.applyTypeface(this.first as Typeface)
            }
            10 -> {
                TaskQueue.deliver(this.first as TaskQueue, this.second as QueuedTask)
            }
            11 -> {
                val stringBuilder = this.second as StringBuilder
                // The description is the builder's text at the time the task runs, not when it was
                // created.
                val status = CallStatus.FAILED.withDescription(stringBuilder.toString())
                CallStream.CONFIG
                val stream = this.first as CallStream
                stream.close(status, true)
            }
            12 -> {
                // Kinds 12 to 16 forward a close, a message, headers, a payload or a close status
                // to the stream's listener or a relay's delegate.
                val stream = this.first as CallStream
                val listener = stream.listener
                val status = this.second as CallStatus
                (listener).onClosed(status.code, status.description)
            }
            13 -> {
                val stream = this.first as CallStream
                val listener = stream.listener
                (listener).onMessage(this.second)
            }
            14 -> {
                val relay = this.first as ListenerRelay
                val delegate = relay.delegate
                delegate.onHeaders(this.second as HeaderSet)
            }
            15 -> {
                val relay = this.first as ListenerRelay
                val delegate = relay.delegate
                delegate.onPayload(this.second)
            }
            16 -> {
                val relay = this.first as ClosingRelay
                relay.delegate.onClosed(this.second as CallStatus)
            }
            17 -> {
                // Kinds 17 to 22 each replay one call on the pending stream's realStream:
                // compression, decompression, deadline, authority, a message body and cancel.
                val pending = this.first as PendingStream
                val option = this.second as CompressionOption

                pending.realStream.setCompression(option)
            }
            18 -> {
                val pending = this.first as PendingStream
                val obj = this.second as DecompressionOption

                pending.realStream.setDecompression(obj)
            }
            19 -> {
                val pending = this.first as PendingStream
                val deadline = this.second as CallDeadline

                pending.realStream.setDeadline(deadline)
            }
            20 -> {
                val pending = this.first as PendingStream
                val str = this.second as String

                pending.realStream.setAuthority(str)
            }
            21 -> {
                val pending = this.first as PendingStream
                val inputStream = this.second as InputStream

                pending.realStream.writeMessage(inputStream)
            }
            22 -> {
                val pending = this.first as PendingStream
                val status = this.second as CallStatus

                pending.realStream.cancel(status)
            }
            23 -> {
                // Kinds 23 and 24 pass messages or headers on to the delayed listener's target.
                val delayed = this.first as DelayedListener
                val source = this.second as MessageSource

                delayed.target.onMessages(source)
            }
            24 -> {
                val delayed = this.first as DelayedListener
                val headers = this.second as HeaderSet

                delayed.target.onHeaders(headers)
            }
            25 -> {
                val logger = WorkLogger.get()
                val tag = DelayedWorkScheduler.TAG
                val work = this.second as WorkItem
                // The work id is logged before the work is handed to the scheduler.
                logger.debug(tag, "Scheduling work " + work.id)
                (this.first as DelayedWorkScheduler).scheduler.schedule(work)
            }
            26 -> {
                val listener = this.second as ResolutionListener

                val logger = DnsResolver.logger
                val level = Level.FINER
                val resolver = this.first as DnsResolver
                if (logger.isLoggable(level)) {
                    logger.finer("Attempting DNS resolution of " + resolver.host)
                }
                var result: ValueHolder? = null
                try {
                    val inetSocketAddress = InetSocketAddress.createUnresolved(resolver.host, resolver.port)
                    // The proxy detector is given an unresolved address; when it finds a proxy,
                    // that proxy becomes the single address, with no DNS lookup and a null service
                    // config.
                    val proxy = resolver.proxyDetector.detect(inetSocketAddress)
                    val proxyAddress = if (proxy != null) AddressGroup(proxy) else null
                    var addresses: List<Any?> = Collections.emptyList()
                    val attributes = ResolutionAttributes.EMPTY
                    val config: ServiceConfig?

                    if (proxyAddress == null) {
                        // resolveAll returns a holder whose first is an error status, second the
                        // address list and third the service config; an error goes to onError, and
                        // the method returns.
                        val resolved = resolver.resolveAll()
                        result = resolved
                        val error = resolved.first as CallStatus?
                        if (error != null) {
                            listener.onError(error)
                            // This return still runs the finally block, which reports failure
                            // because result.first is non-null.
                            return
                        }
                        val found = resolved.second as List<Any?>?
                        if (found != null) {
                            // A null list keeps the empty default list.
                            addresses = found
                        }
                        config = resolved.third as ServiceConfig?
                    } else {
                        if (logger.isLoggable(level)) {
                            logger.finer("Using proxy address $proxyAddress")
                        }
                        addresses = Collections.singletonList(proxyAddress)
                        config = null
                    }
                    listener.onResult(ResolutionResult(addresses, attributes, config))
                } catch (e: IOException) {
                    // Only an IOException becomes an UNREACHABLE status with the host in its
                    // description; other exceptions propagate after the finally block has run.
                    listener.onError(CallStatus.UNREACHABLE.withDescription("Unable to resolve host " + resolver.host).withCause(e))
                } finally {
                    // Tells the follow-up task whether a result without error was obtained
                    val succeeded = result != null && result.first == null
                    // succeeded is false for the proxy path (result stays null), for an error
                    // status and for an IOException; the follow-up task goes to the resolver's
                    // executor in every case.
                    resolver.executor.execute(BooleanTask(this, succeeded, 3))
                }
            }
            27 -> {
                val fragment = this.first as DogNameFragment
                // Focus moves to the fragment's name field before the keyboard is shown for the
                // given EditText.
                fragment.etDogName.requestFocus()
                KeyboardUtils.showKeyboard(this.second as EditText)
            }
            28 -> {
                val metrics = StartupMetrics.getInstance()
                // drawCompleted and the observer's finished flag are set before the draw listener
                // is removed and the queued callbacks are cleared.
                MainThreadCheck.verify()
                metrics.drawCompleted.set(true)
                val observer = this.first as DrawObserver
                observer.state.finished = true
                val view = observer.view
                val listener = this.second as ViewTreeObserver.OnDrawListener
                view.getViewTreeObserver().removeOnDrawListener(listener)
                observer.state.callbacks.clear()
            }
            else -> {
                val registration = this.first as TriggerRegistration
                val future = this.second as Future<*>
                try {
                    // An ExecutionException is unwrapped to its cause, runtime exceptions and
                    // errors are passed as they are, and each failure returns before the service
                    // is touched.
                    FutureUtils.getDone(future)
                } catch (e: ExecutionException) {
                    registration.onFailure(e.cause)
                    return
                } catch (e: RuntimeException) {
                    registration.onFailure(e)
                    return
                } catch (e: Error) {
                    registration.onFailure(e)
                    return
                }
                val service = registration.service as TriggerService
                // The service is initialized before its feature flag is read.
                service.ensureInitialized()
                val flag = (service.host as ServiceHost).flags.isEnabled(null, FeatureFlags.TRIGGER_REGISTRATION)
                val trigger = registration.trigger as TriggerUri
                if (flag) {
                    // With the flag on, the trigger's key and value are added to the stored map,
                    // which is saved back before the service state is reset.
                    val triggerUris = service.store().loadTriggerUris()
                    triggerUris.put(trigger.key, trigger.value)
                    service.store().saveTriggerUris(triggerUris)
                    // Both branches clear registering before registerNext is called; only the
                    // enabled path sets pendingCount to 1.
                    service.registering = false
                    service.pendingCount = 1
                    service.logger().verbose.log("Successfully registered trigger URI", trigger.uri)
                    service.registerNext()
                } else {
                    service.registering = false
                    service.registerNext()
                    service.logger().verbose.log("registerTriggerAsync ran. uri", trigger.uri)
                }
            }
        }
    }

    override fun toString(): String =
        if (this.kind != 29) {
            super.toString()
        } else {
            val helper = ObjectsUtil.toStringHelper(this)
            val entry = ValueHolder(27)
            (helper.tail as ValueHolder).third = entry
            helper.tail = entry
            entry.second = this.first as TriggerRegistration
            helper.toString()
        }

    /**
     * Takes second before first and passes them to the primary constructor in first, second order.
     */
    constructor(
        kind: Int,
        second: Any?,
        first: Any?,
        swapped: Boolean,
    ) : this(kind, first, second)

    /**
     * Fixes kind 6 and keeps only second and first; the view argument is not stored.
     */
    constructor(
        view: View?,
        second: View?,
        first: ExpandableContainer?,
    ) : this(6, first, second)

    /**
     * Fixes kind 26 and checks the listener with Checks.notNull under the name savedListener when
     * the task is built.
     */
    constructor(
        first: DnsResolver?,
        second: ResolutionListener?,
    ) : this(26, first, second) {
        Checks.notNull(second, "savedListener")
    }
}
