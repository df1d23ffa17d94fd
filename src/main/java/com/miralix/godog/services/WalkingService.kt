/*
 * Records a dog walk in a service that clients bind to, or that runs in the foreground.
 * onStartCommand creates one WalkingSession per chosen dog, all with the same id and name, and
 * marks the user and dogs as walking. It then starts the timer and, with location permission,
 * subscribes to location updates. Each tick increments duration and calls finishSession(false),
 * which rewrites the last step's totals, notifies listeners on the main thread and refreshes the
 * notification while in the foreground; pauseTimer and onDestroy pass commit so the session is
 * saved. Binding leaves the foreground; unbinding outside a configuration change re-enters it.
 */
package com.miralix.godog.services

import android.app.Notification
import android.app.PendingIntent
import android.app.Service
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.content.res.Configuration
import android.location.Location
import android.os.Build
import android.os.Handler
import android.os.IBinder
import android.os.Looper
import android.util.Log
import android.text.SpannableStringBuilder
import android.widget.RemoteViews
import androidx.core.app.NotificationCompat
import androidx.core.content.ContextCompat
import com.google.android.gms.location.LocationRequest
import com.miralix.godog.R
import com.miralix.godog.activity.walking.WalkingActivity
import com.miralix.godog.data.entity.Dog
import com.miralix.godog.data.entity.User
import com.miralix.godog.data.entity.subcollection.WalkingSession
import java.time.LocalDate
import java.time.LocalDateTime
import java.util.concurrent.TimeUnit
import unnamed.ActivityPointsCalculator
import unnamed.AppUtils
import unnamed.DateLabel
import unnamed.DateTimeUtils
import unnamed.DogDataManager
import unnamed.FirestoreRepository
import androidx.core.app.ServiceCompat
import unnamed.FormatUtils
import unnamed.LocationFeed
import unnamed.LocationUpdateCallback
import unnamed.NotificationHelper
import unnamed.NotificationType
import unnamed.Permission
import unnamed.PollingScheduler
import unnamed.ResetResult
import unnamed.ResetSuccess
import unnamed.WalkingBinder
import unnamed.WalkingConstants
import unnamed.currentValue
import unnamed.dogsSource
import unnamed.instance
import unnamed.saveSessionForEachDog
import unnamed.userSource
import unnamed.walkingSessionsSource

/**
 * Walking Service - сервис, с помощью которого совершается прогулка. Здесь мы отмечаем время и совершаем пересчет дистанции и тд.
 */
class WalkingService : Service() {
    /**
     * Set in onCreate to the LocationFeed object itself; onDestroy uses it to remove the callback
     * registered in onStartCommand.
     */
    private lateinit var fusedLocationProviderClient: LocationFeed
    private lateinit var locationRequest: LocationRequest
    private lateinit var locationCallback: LocationUpdateCallback
    lateinit var timer: PollingScheduler
    /**
     * Set by onConfigurationChanged and cleared on bind or rebind; onUnbind skips going foreground
     * while it is true.
     */
    private var configurationChanging: Boolean = false
    /**
     * True only from onUnbind's startForeground until the next bind, rebind or destroy;
     * finishSession posts the notification only while it is set.
     */
    private var isForeground: Boolean = false

    /**
     * Ids from the start intent; setDogsWalking touches only these dogs, and onDestroy credits
     * daily progress to them.
     */
    private var dogsIds = ArrayList<String>()
    /**
     * Null until the first start command that has dog ids; that null check makes later start
     * commands no-ops.
     */
    private var sessions: ArrayList<WalkingSession>? = null
    /**
     * Walk length incremented once per timer tick and copied into the current step by
     * finishSession.
     */
    var duration: Long = 0
    private var lastTimestamp: Long = 0
    /**
     * Sum of activity points over every step of the current session, recomputed in finishSession
     * and handed to daily progress in onDestroy.
     */
    private var activityPoints: Long = 0
    /**
     * Nothing in this class writes lastLocation or distance; finishSession copies distance into
     * the current step.
     */
    var lastLocation: Location? = null
    var distance: Double = 0.0

    /**
     * onStatusListener is always invoked through mainHandler, onTickListener gets true on start
     * and false on pause, and onUnbindListener is cleared in onUnbind and called in onDestroy.
     */
    var onUnbindListener: ((Any) -> Unit)? = null
    var onStatusListener: ((Any) -> Unit)? = null
    var onTickListener: ((Boolean) -> Unit)? = null

    /**
     * All sessions share one id, so the last one stands for the walk in saves and in the
     * notification; it is null before creation or if the list is empty.
     */
    val currentSession: WalkingSession?
        get() {
            val current = sessions ?: return null
            return current.lastOrNull()
        }

    /**
     * Lets finishSession hand onStatusListener to the main thread, whatever thread a timer tick
     * runs on.
     */
    private val mainHandler: Handler = Handler(Looper.getMainLooper())
    private val binder: WalkingBinder = WalkingBinder(this)

    /**
     * Суммирует очки активности всех шагов сессии.
     */
    private fun computeActivityPoints(walkingSession: WalkingSession): Long {
        // For example, steps worth 5 and 7 points give 12; a session with no steps gives 0.
        var result: Long = 0
        for (step in walkingSession.walkingSteps) {
            result += step.activityPoints
        }
        return result
    }

    /**
     * Отмечает пользователя и выбранных собак как гуляющих (или нет) и сохраняет их.
     */
    private fun setDogsWalking(isWalking: Boolean) {
        (DogDataManager.instance.userSource().currentValue() as User?)?.apply {
            // Runs only when the user cache has a value; a null currentValue skips the user
            // without error.
            this.isWalking = isWalking
            DogDataManager.instance.saveUser(this) { }
        }
        (DogDataManager.instance.dogsSource().currentValue() as List<Dog>?)
            ?.filter { dogsIds.contains(it.documentId) }
            ?.forEach { dog ->
                dog.isWalking = isWalking
                // Dogs missing from the cache are skipped; every matching dog is saved separately.
                FirestoreRepository.save(Dog::class.java, dog) { }
            }
    }

    /**
     * Строит нотификацию прогулки с длительностью, дистанцией и очками активности.
     */
    private fun buildNotification(walkingSession: WalkingSession): Notification {
        val duration = walkingSession.duration
        val distance = walkingSession.distance
        val activityPoints = walkingSession.activityPoints
        val mainActivityIntent = Intent(this, WalkingActivity::class.java).apply {
            // A distinct action per build makes each intent unequal under filterEquals, so
            // getActivity creates a new PendingIntent rather than returning an earlier one.
            action = System.currentTimeMillis().toString()
        }
        val mainActivityPendingIntent = PendingIntent.getActivity(
            this,
            0,
            mainActivityIntent,
            PendingIntent.FLAG_IMMUTABLE,
        )
        val notificationLayout = RemoteViews(
            packageName, R.layout.layout_walking_notification_small
        )
        notificationLayout.apply {
            setTextViewText(R.id.lwns_time, FormatUtils.formatDuration(duration))
            val numberFormat = FormatUtils.priceFormat
            val unit: String
            val value: String
            // Below 1000 the value is shown in metres; for example, 2500 becomes 2500 / 1000 = 2.5
            // in priceFormat with the km unit.
            if (distance < 1000) {
                unit = getString(R.string.m)
                value = numberFormat.format(distance)
            } else {
                unit = getString(R.string.km)
                value = numberFormat.format(distance / 1000)
            }
            setTextViewText(R.id.lwns_distance, SpannableStringBuilder(value).append(" ").append(unit))
            setTextViewText(R.id.lwns_reps, activityPoints.toString())
        }
        return NotificationCompat.Builder(this, "walking").apply {
            setSmallIcon(R.drawable.ic_distance)
            setDefaults(Notification.DEFAULT_ALL)
            // An ongoing notification cannot be swiped away while the walk runs.
            setOngoing(true)
            priority = NotificationCompat.PRIORITY_HIGH
            setStyle(NotificationCompat.BigTextStyle())
            setCustomContentView(notificationLayout)
            setContentIntent(mainActivityPendingIntent)
        }.build()
    }

    /**
     * Применяет локаль приложения к базовому контексту сервиса.
     */
    override fun attachBaseContext(newBase: Context) {
        var context = newBase
        val configuration = context.resources.configuration
        val locale = AppUtils.currentLocale()
        // Only the first locale is compared. For example, a device in English with the app set to
        // Russian gets a copy of the configuration with the Russian locale.
        val newConfiguration = if (configuration.locales[0] != locale) {
            Configuration(configuration).apply { setLocale(locale) }
        } else {
            configuration
        }
        // When the locales already match, newConfiguration is the same object, and the base
        // context is passed on unchanged.
        if (configuration != newConfiguration) {
            context = context.createConfigurationContext(newConfiguration)
        }
        super.attachBaseContext(context)
    }

    /**
     * Обновляет текущий шаг и итоги сессии; при commit сохраняет сессию.
     */
    fun finishSession(commit: Boolean) {
        val session = currentSession ?: return

        // last() throws on an empty list; every session made in onStartCommand starts with one
        // step.
        session.walkingSteps.last().apply {
            this.activityPoints = ActivityPointsCalculator.calculate(this)
            this.duration = this@WalkingService.duration
            this.distance = this@WalkingService.distance
        }
        // The total covers every step, so points from earlier steps still count after a new step
        // begins.
        activityPoints = computeActivityPoints(session)
        mainHandler.post {
            onStatusListener?.invoke(Unit)
        }
        if (commit) {
            if (session.walkingSteps.size > 1) {
                // When committing, steps are ordered by ascending duration before the save.
                session.walkingSteps.sortBy { it.duration }
            }
            DogDataManager.instance.saveSessionForEachDog(session) { }
        }
        session.summarizeWalkingSession()

        try {
            if (isForeground) {
                currentSession?.let {
                    val id = NotificationType.Walking
                    val notification = buildNotification(it)
                    // This uses the same id as startForeground in onUnbind, so it replaces the
                    // foreground notification instead of adding another.
                    NotificationHelper.notificationManager.notify(id.hashCode(), notification)
                }
            }
        } catch (_: Exception) {
        }
    }

    /**
     * Запускает таймер прогулки.
     */
    fun scheduleTimerTick() {
        // isRunning is set in onCreate and cleared in onDestroy, so no timer starts after the
        // service is destroyed.
        if (isRunning) {
            sessions?.forEach { it.status = WalkingSession.Status.IN_PROGRESS.code }
            onTickListener?.invoke(true)
            // Each tick adds one second to the walk and its current step; finishSession tells the
            // screen, which reads the duration from this service.
            timer.start({ duration++; finishSession(false) }, TimeUnit.SECONDS)
        }
    }

    /** Pauses the walk: the timer stops and the sessions are saved as paused. */
    fun pauseTimer() {
        // The timer stops before the save, so no tick changes duration after the paused session is
        // written.
        timer.stop()
        sessions?.forEach { it.status = WalkingSession.Status.PAUSED.code }
        finishSession(true)
        onTickListener?.invoke(false)
    }

    /**
     * Applies to every dog's session; before sessions exist it does nothing.
     */
    fun setPeeStatus(pee: Boolean) = sessions?.forEach { it.pee = pee }

    fun setPooStatus(poo: Boolean) = sessions?.forEach { it.poo = poo }

    override fun onBind(intent: Intent): IBinder {
        // Passing true also removes the walking notification; the flags are reset so the next
        // unbind can go foreground again.
        stopForeground(true)
        isForeground = false
        configurationChanging = false
        return binder
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        configurationChanging = true
    }

    /**
     * Инициализирует запрос геолокации, клиент местоположения и таймер.
     */
    override fun onCreate() {
        // Kept in the companion object, so other code can check that a walk is running without
        // binding.
        isRunning = true
        Log.d("WalkingService", "onCreate")

        // Updates come every LOCATION_UPDATE_INTERVAL, no more often than once per second, and
        // only after a movement of at least 10 m.
        locationRequest = LocationRequest.create().apply {
            setInterval(WalkingConstants.LOCATION_UPDATE_INTERVAL)
            setFastestInterval(1000L)
            // setPriority rejects an unknown priority itself.
            setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY)
            setSmallestDisplacement(10.0f)
        }

        fusedLocationProviderClient = LocationFeed
        locationCallback = LocationUpdateCallback(this)
        timer = PollingScheduler(0)
        // The current dog's daily progress is read from this cache when the walk ends; nothing
        // else may have loaded it by then.
        DogDataManager.dailyProgressSource
    }

    override fun onDestroy() {
        Log.d("WalkingService", "onDestroy")
        // A screen still bound leaves the finished walk.
        onUnbindListener?.invoke(Unit)
        // isForeground is cleared before the final finishSession, so that call does not post the
        // notification again, which is cancelled below.
        isRunning = false
        isForeground = false
        // The timer and location updates stop first, so duration and distance no longer change
        // after the final save.
        timer.stop()
        fusedLocationProviderClient.removeLocationUpdates(locationCallback)
        // COMPLETED is set before finishSession(true), so the saved session carries it.
        currentSession?.statusEnum = WalkingSession.Status.COMPLETED
        finishSession(true)
        setDogsWalking(false)
        currentSession?.apply {
            // Credits the total of the last session to every dog of the walk, dated by that
            // session's start time.
            DogDataManager.instance.addPointsToDailyProgress(
                this@WalkingService.activityPoints,
                this.startTime,
                this@WalkingService.dogsIds
            )
        }
        val id = NotificationType.Walking
        NotificationHelper.notificationManager.cancel(id.hashCode())
        currentSessionId = null
    }

    override fun onRebind(intent: Intent) {
        stopForeground(true)
        isForeground = false
        configurationChanging = false
        super.onRebind(intent)
    }

    /**
     * Получает ID собак и создаёт по сессии прогулки на каждую собаку (1 сессия -> несколько собак и шагов).
     */
    override fun onStartCommand(intent: Intent, flags: Int, startId: Int): Int {
        // Once sessions exist, repeated start commands only return; START_NOT_STICKY keeps the
        // system from recreating the service after it is killed.
        if (sessions == null) {
            val dogsIdsOrNull = intent.getStringArrayListExtra("KEY_DOG_IDS") ?: run {
                stopSelf(startId) // "Если мы не получили ID, то у нас не может быть прогулки без собаки, убиваем сервис".
                return Service.START_NOT_STICKY
            }

            dogsIds = dogsIdsOrNull

            // One id is shared by every dog's session, while each session is filed under its own
            // dog through parentDocumentId.
            val id = FirestoreRepository.generateId(true)
            val newSessions = ArrayList<WalkingSession>()
            var sessionName = DateLabel.from(LocalDateTime.now()).resolve(this)
            val result = DogDataManager.instance.walkingSessionsSource().currentValue() as ResetResult?
            if (result is ResetSuccess) {
                val walkingSessions = result.data as Collection<WalkingSession>
                val today = LocalDate.now()
                val todaySessions = walkingSessions.filter {
                    DateTimeUtils.toLocalDate(it.startTimeInJavaTime) == today
                }
                // A number is added only when today's sessions could be read. For example, two
                // walks already started today give the label followed by " 3".
                sessionName = sessionName + " " + (todaySessions.size + 1)
            }
            for (dogId in dogsIds) {
                val session = WalkingSession()
                session.name = sessionName
                session.dogId = dogId
                session.parentDocumentId = dogId
                session.sessionDogsIds.addAll(dogsIds)
                session.walkingSteps.add(
                    WalkingSession.WalkingStep(id = FirestoreRepository.generateId(false))
                )
                session.id = id
                session.documentId = id
                session.wasCreatedInRealTimeTypeCode = 1
                currentSessionId = session.id
                newSessions.add(session)
            }
            sessions = newSessions

            // An empty id list creates no sessions, and the service stops itself.
            if (newSessions.isNotEmpty()) {
                // Saves the new walk at once, before the first tick.
                finishSession(true)
                setDogsWalking(true)
                scheduleTimerTick()
                // Without the permission no updates are requested, and the timer still runs.
                if (ContextCompat.checkSelfPermission(this, Permission.LOCATION.permissionNames()[0]) == PackageManager.PERMISSION_GRANTED) {
                    fusedLocationProviderClient.requestLocationUpdates(locationRequest, locationCallback, Looper.getMainLooper())
                }
            } else {
                stopSelf(startId)
            }
        }

        return Service.START_NOT_STICKY
    }

    /**
     * Переводит сервис в foreground с нотификацией, если клиент отвязался не из-за смены конфигурации.
     */
    override fun onUnbind(intent: Intent): Boolean {
        onUnbindListener = null
        if (!configurationChanging && isRunning) {
            // With no current session it returns false, so a later bind goes to onBind rather than
            // onRebind.
            val notification = buildNotification(currentSession ?: return false)
            val id = NotificationType.Walking.hashCode()
            // The location foreground type is passed from Android Q on; earlier versions take no
            // type.
            val flags = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                android.content.pm.ServiceInfo.FOREGROUND_SERVICE_TYPE_LOCATION
            } else {
                0
            }

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
                ServiceCompat.startForeground(this, id, notification, flags)
            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                ServiceCompat.startForeground(this, id, notification, flags)
            } else {
                startForeground(id, notification)
            }
            isForeground = true
        }
        // Returning true makes the system call onRebind when a client binds again.
        return true
    }

    companion object {
        var isRunning: Boolean = false
        var currentSessionId: String? = null
    }
}

/** The walk being recorded (the last of the sessions), for the live walk screen. */
fun WalkingService.getCurrentSession(): WalkingSession? = currentSession
