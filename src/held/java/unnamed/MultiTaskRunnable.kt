/*
 * Runs one of several unrelated jobs chosen by mode, using four untyped argument slots that the
 * constructors fill and run() casts back. Mode 0 sets up an analytics client once, restoring ids,
 * session and opt-out state from its database helper. Mode 1 hands an encoded event to a
 * registered transport backend and reports the outcome to a callback. Mode 2 blocks on a task and
 * passes its result to a handler, and mode 3 cancels observers for a work id and then schedules a
 * request. Any other mode runs a click event prediction.
 */
package unnamed

import android.content.Context
import android.util.Log
import androidx.work.impl.WorkDatabase
import com.amplitude.api.CursorWindowAllocationException
import com.google.android.gms.tasks.TaskCompletionSource
import com.google.android.gms.tasks.Tasks
import java.util.Locale
import java.util.concurrent.ExecutionException
import java.util.logging.Logger
import org.json.JSONObject

class MultiTaskRunnable: Runnable {
    // Selects which task run() performs
    val mode: Int
    /**
     * Argument slots with no fixed meaning; run() casts them according to mode, so a value of the
     * wrong type throws ClassCastException there rather than here.
     */
    val first: Any?
    val second: Any?
    val third: Any?
    val fourth: Any?

    constructor(client: AnalyticsClient, owner: AnalyticsClient) : this(client, owner, null, null, 0)

    /**
     * Stores the arguments as given, so callers must place values of the types that the chosen
     * mode casts to, in that mode's slot order.
     */
    constructor(first: Any?, second: Any?, third: Any?, fourth: Any?, mode: Int) {
        this.mode = mode
        this.first = first
        this.second = second
        this.third = third
        this.fourth = fourth
    }

    /**
     * Reorders its arguments into the slots the prediction branch reads: viewData first, listener
     * second, pathID third and buttonText fourth, with mode 4 falling to the else branch.
     */
    constructor(viewData: JSONObject, buttonText: String, listener: ClickPredictionListener, pathID: String) : this(viewData, listener, pathID, buttonText, 4)

    override fun run() {
        when (mode) {
            0 -> {
                val client = first as AnalyticsClient
                val callFactory = third as HttpCallFactory?
                val owner = second as AnalyticsClient
                val userId = fourth as String?

                if (!client.initialized) {
                    // Setup runs only while client.initialized is false, and the flag is set as
                    // the last step; if a CursorWindowAllocationException stops setup partway, the
                    // flag stays false and owner.apiKey is cleared.
                    try {
                        if (callFactory == null) {
                            // With no factory supplied, a DispatchingHelper(9) is wrapped in a
                            // CachingWrapper seeded with UNINITIALIZED, and that wrapper is
                            // wrapped in turn by a RetryWrapper.
                            var provider: BackoffStrategy = DispatchingHelper(9)
                            // Wrap the provider so it is only created once
                            if (provider !is CachingWrapper) {
                                val wrapper = CachingWrapper()
                                wrapper.value = CachingWrapper.UNINITIALIZED
                                wrapper.provider = provider
                                provider = wrapper
                            }
                            client.callFactory = RetryWrapper(provider)
                        } else {
                            client.callFactory = callFactory
                        }
                        val context: Context = client.context
                        val trackAdid = client.trackingOptions.isEnabled("adid")
                        val deviceInfo = AdConfig()
                        deviceInfo.context = context
                        deviceInfo.locationListening = client.locationListening
                        deviceInfo.trackAdid = trackAdid
                        client.deviceInfo = deviceInfo
                        client.deviceId = client.initializeDeviceId()
                        // A userId that is passed in wins and is persisted under user_id;
                        // otherwise the value already stored in the store table is used, which may
                        // be null.
                        if (userId != null) {
                            owner.userId = userId
                            client.dbHelper.putValue("user_id", userId)
                        } else {
                            val dbHelper = client.dbHelper
                            val helper = dbHelper
                            // The read holds the dbHelper monitor so it cannot overlap other
                            // blocks synchronized on that helper.
                            val storedUserId = synchronized(dbHelper) { helper.getValue("store", "user_id") as String? }
                            owner.userId = storedUserId
                        }
                        val dbHelper = client.dbHelper
                        val worker = client.worker
                        val interval = client.intervalMillis
                        client.sessionTracker = SessionTracker(dbHelper, worker, interval, client)
                        client.connector.eventBridge.setEventReceiver(SwitchLambda(client, 1))
                        val identityStore = client.connector.identityStore
                        val deviceId = client.deviceId
                        val properties = HashMap<String, Any?>()
                        identityStore.setIdentity(IdentityCallback(properties, userId, deviceId))
                        client.deviceInfo.prefetch()
                        val optOutHelper = client.dbHelper
                        val optOutStore = optOutHelper
                        val optOut = synchronized(optOutHelper) { optOutStore.getValue("long_store", "opt_out") as Long? }
                        // Opt-out is true only when the stored long is exactly 1; a missing value
                        // or any other number leaves it false.
                        client.optOut = if (optOut != null && optOut == 1L) true else false
                        // A value of -1 means there is no previous session: a stored 42 restores
                        // sessionId to 42, while the default -1 leaves sessionId unchanged.
                        val previousSessionId = client.getLongValue(-1L, "previous_session_id")
                        client.previousSessionId = previousSessionId
                        if (previousSessionId >= 0L) {
                            client.sessionId = previousSessionId
                        }
                        // When nothing is stored, sequence_number defaults to 0 and the id and
                        // time fields default to -1.
                        client.sequenceNumber = client.getLongValue(0L, "sequence_number")
                        client.lastEventId = client.getLongValue(-1L, "last_event_id")
                        client.lastIdentifyId = client.getLongValue(-1L, "last_identify_id")
                        client.lastEventTime = client.getLongValue(-1L, "last_event_time")
                        client.dbHelper.resetListener = ClientCallback(2, client, owner)
                        client.initialized = true
                    } catch (e: CursorWindowAllocationException) {
                        val s = "Failed to initialize Amplitude SDK due to: " + e.message
                        Log.e("z4", s)
                        owner.apiKey = null
                    }
                }

                Unit

            }
            1 -> {
                val request = second as TransportTarget
                val callback = third as TaskCallback2
                val event = fourth as EncodedEvent
                val scheduler = first as EventScheduler
                val logger: Logger = EventScheduler.logger
                try {
                    // An unknown backend name is reported to the callback as an
                    // IllegalArgumentException instead of being thrown, after a warning is logged.
                    val backend = scheduler.backendRegistry.get(request.backendName)
                    if (backend == null) {
                        val message = "Transport backend '" + request.backendName + "' is not registered"
                        logger.warning(message)
                        callback.onSchedule(IllegalArgumentException(message))
                    } else {
                        val decorated = (backend as EventBackend).decorate(event)
                        val guard = scheduler.guard
                        // The decorated event is wrapped in a ScheduleTask and run through the
                        // scheduler's guard, and success is reported with a null error only after
                        // runGuarded returns.
                        val task = ScheduleTask(scheduler, request, decorated, 1)
                        (guard as SerialExecutor).runGuarded(task)
                        callback.onSchedule(null)
                    }
                } catch (e: Exception) {
                    // Any exception from the lookup, decoration or guard goes to the callback
                    // instead of escaping run().
                    logger.warning("Error scheduling event " + e.message)
                    callback.onSchedule(e)
                }
                Unit
            }
            2 -> {
                val source = second as TaskCompletionSource<*>
                val context = third as Context
                val config = fourth as ListenerConfig
                val handler = first as TaskResultHandler
                try {
                    // Tasks.await blocks the current thread until the task finishes, so this mode
                    // must not run on the main thread; interrupts and task failures are rethrown
                    // wrapped in RuntimeException.
                    val result = Tasks.await(source.task) as TaskResult
                    handler.handleResult(context, result, config)
                } catch (e: InterruptedException) {
                    throw RuntimeException(e)
                } catch (e: ExecutionException) {
                    throw RuntimeException(e)
                }
                Unit
            }
            3 -> {
                val observers = first as List<WorkObserver>
                // Every observer is cancelled for the work id before the request is scheduled with
                // that same observer list.
                for (observer in observers) {
                    observer.cancel((second as WorkKey).workId)
                }
                WorkScheduler.schedule(third as WorkerRequest, fourth as WorkDatabase, observers)
                Unit
            }
            else -> {
                val viewData = first as JSONObject
                val buttonText = fourth as String
                val listener = second as ClickPredictionListener
                val pathID = third as String

                // Prediction is skipped entirely while CrashGuard reports the listener class as
                // crashing.
                if (!CrashGuard.isObjectCrashing(ClickPredictionListener::class.java)) {
                    try {
                        try {
                            // The lowercased app name is used as lang; if the name is null, the !!
                            // throws and the inner catch swallows the exception.
                            val lang = AppIdentity.getAppName(AppContext.getApplicationContext())!!.lowercase(Locale.getDefault())
                            val localPred = PredictionUtils.getDenseFeatures(lang, viewData)

                            val arkMatLabel = PredictionUtils
                                .getTextFeature(buttonText, listener.screenName, lang)
                            // The model runs only when dense features exist; its first prediction
                            // is logged against pathID and is stored with the button text unless
                            // it equals other.
                            if (localPred != null) {
                                val predictions = ModelRunner.predict(
                                    ModelType.MTML_APP_EVENT_PREDICTION, arrayOf(localPred), arrayOf(arkMatLabel)
                                )
                                if (predictions != null) {
                                    val bestPrediction: String = predictions[0]
                                    PredictionLogger.addPrediction(pathID, bestPrediction)
                                    if (bestPrediction != "other") {
                                        PredictionStore.recordPrediction(bestPrediction, buttonText, localPred)
                                    }
                                }
                            }
                        }
                        catch (e: Exception) {}
                    } catch (e: Throwable) {
                        // The inner catch drops ordinary exceptions silently, so only other
                        // throwables, such as errors, reach CrashGuard.
                        CrashGuard.handleThrowable(e, ClickPredictionListener::class.java)
                    }
                }
                Unit
            }
        }
    }
}
