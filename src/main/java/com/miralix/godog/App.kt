/*
 * Sets up the application process: the base context and later configuration changes are held to
 * the locale from AppUtils, and onCreate, in the main process only, wires shared services such as
 * remote config, analytics, notification channels, network state, alarms, the media cache and
 * billing. Most services are published through holder objects that the rest of the app reads, so
 * order matters. The Cronet engine is stored before the media data source chooses between Cronet
 * and plain HTTP, and AlarmScheduler is filled before the dog-flow collector and the inactivity
 * alarms use it. Remote config defaults are parsed from an XML resource and handed over before the
 * first fetch is activated, and each launch re-arms two inactivity reminders.
 */
package com.miralix.godog

import android.app.AlarmManager
import android.app.Application
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.SharedPreferences
import android.content.res.Configuration
import android.net.ConnectivityManager
import android.os.Build
import android.util.Log
import androidx.appcompat.app.AppCompatDelegate
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.PendingPurchasesParams
import com.google.android.exoplayer2.extractor.DefaultExtractorsFactory
import com.apphud.sdk.Apphud
import org.chromium.net.CronetEngine
import org.json.JSONException
import org.json.JSONObject
import org.xmlpull.v1.XmlPullParser
import org.xmlpull.v1.XmlPullParserException
import java.io.File
import java.io.IOException
import java.time.Instant
import java.time.ZoneId
import java.util.concurrent.TimeUnit
import androidx.lifecycle.asFlow
import com.appsflyer.AppsFlyerLib
import com.google.android.exoplayer2.database.StandaloneDatabaseProvider
import com.google.android.exoplayer2.upstream.cache.LeastRecentlyUsedCacheEvictor
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.asExecutor
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.launch
import unnamed.AlarmScheduler
import unnamed.AnalyticsTracker
import unnamed.AuthManager
import unnamed.AppContextHolder
import unnamed.AppUtils
import unnamed.AppScope
import unnamed.BillingManager
import com.google.android.exoplayer2.source.DefaultMediaSourceFactory
import com.google.android.exoplayer2.upstream.DataSource
import com.google.android.exoplayer2.upstream.DefaultDataSource
import unnamed.CommonUtils
import com.google.android.exoplayer2.upstream.DefaultHttpDataSource
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings
import unnamed.CronetHolder
import unnamed.DataSourceFactory
import unnamed.ExoMediaPlayer
import unnamed.DateTimeUtils
import kotlinx.coroutines.flow.debounce
import unnamed.DogDataManager
import com.google.android.exoplayer2.upstream.cache.CacheDataSource
import unnamed.LocalNotificationType
import unnamed.LocaleProvider
import unnamed.NetworkState
import unnamed.NetworkStateCallback
import unnamed.NotificationChannels
import unnamed.NotificationHelper
import unnamed.NotificationManagerHolder
import com.google.android.exoplayer2.upstream.cache.CacheKeyFactory
import com.google.android.exoplayer2.upstream.cache.SimpleCache
import unnamed.ProcessUtils
import unnamed.ProductSyncTask
import unnamed.PurchaseSyncTask
import unnamed.RemoteConfig
import unnamed.StringUtils

open class App : Application() {

    companion object {
        /**
         * Set only by the main process's onCreate; reading it before then, or in another process,
         * throws UninitializedPropertyAccessException.
         */
        lateinit var instance: Application
    }

    /**
     * Runs before onCreate, so the locale override is in place for every resource lookup the
     * application makes; AppContextHolder receives the raw base context, not the localized one.
     */
    override fun attachBaseContext(base: Context) {
        AppContextHolder.context = base
        val oldConfig = base.resources.configuration
        val currentLocale = AppUtils.currentLocale()
        // Example: device in en-US while AppUtils returns de gives a copy whose primary locale is
        // de; when they already match, the same configuration object is reused.
        val newConfig = if (oldConfig.locales.get(0) != currentLocale) {
            Configuration(oldConfig).apply {
                setLocale(currentLocale)
            }
        } else {
            oldConfig
        }

        // A new context is built only when the locale was replaced, since newConfig is then a
        // different object with a different locale; otherwise the base passes through untouched.
        val context = if (oldConfig != newConfig) {
            base.createConfigurationContext(newConfig)
        } else {
            base
        }
        super.attachBaseContext(context)
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        val currentLocale = AppUtils.currentLocale()
        var config = newConfig
        // The system delivers its own locale on changes such as a device language switch, so the
        // app's locale is put back before the change is handed on.
        if (newConfig.locales.get(0) != currentLocale) {
            config = Configuration(newConfig).apply {
                setLocale(currentLocale)
            }
        }
        super.onConfigurationChanged(config)
    }

    override fun onCreate() {
        super.onCreate()

        // Initialize components only in main process
        if (packageName != ProcessUtils.currentProcessName()) {
            // Secondary processes stop here, so neither instance nor any of the holders below are
            // set in them.
            return
        }

        instance = this

        // Switch the default night mode to 1 and reapply it to every live delegate
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO)

        // Enable crashlytics data collection
        // Also stored by Crashlytics in its preferences, so it outlasts this process.
        FirebaseCrashlytics.getInstance().setCrashlyticsCollectionEnabled(true)

        // Initialize Firebase Remote Config
        val remoteConfig = RemoteConfig.instance
        // One hour between fetches; the settings are applied asynchronously.
        val settings = FirebaseRemoteConfigSettings.Builder()
            .setMinimumFetchIntervalInSeconds(TimeUnit.HOURS.toSeconds(1L))
            .build()
        remoteConfig.setConfigSettingsAsync(settings)

        // Parsed synchronously and registered before fetchAndActivate, so keys read before the
        // first activation resolve to these values.
        val defaults = HashMap<String, String>()
        parseDefaultsFromXml(this, R.xml.remote_config_defaults, defaults)
        applyDefaults(remoteConfig, defaults)

        // Fetch and activate the remote values
        // A failed fetch changes nothing, so the defaults stay in use.
        remoteConfig.fetchAndActivate()

        // Initialize Apphud
        Apphud.start(this, "YOUR_APPHUD_API_KEY",
            AuthManager.getCurrentUserId())

        // Initialize AppsFlyer
        AppsFlyerLib.getInstance().init("YOUR_APPSFLYER_DEV_KEY", null, this)
        AppsFlyerLib.getInstance().start(this)

        // Initialize Cronet
        val cronetResult = runCatching {
            // Any exception while building is caught by runCatching and leaves the engine null;
            // the HTTP cache is capped at 100 * 1024 = 102,400 bytes under the app's cache
            // directory.
            CronetEngine.Builder(this)
                .setStoragePath(this@App.cacheDir.absolutePath)
                .enableHttpCache(2, 100 * 1024L)
                .enableQuic(true)
                .enableBrotli(true)
                .build()
        }

        // A null engine makes the media pipeline below fall back to DefaultHttpDataSource.
        CronetHolder.engine = cronetResult.getOrNull()

        // Initialize Analytics
        AnalyticsTracker.instance.initialize(this)

        // Initialize Notification Helper
        NotificationHelper.context = this
        // Notification channels exist only from API 26, so the channels are created, and
        // NotificationHelper.notificationManager assigned, only on those versions.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationHelper.notificationManager =
                getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            NotificationChannels.prepare()
            val pushChannel = NotificationChannels.createPushChannel()
            NotificationHelper.notificationManager.createNotificationChannel(pushChannel)
            NotificationChannels.prepare()
            // Channel names come from string resources, so they follow the locale applied in
            // attachBaseContext.
            val walkingChannel =
                NotificationChannels.createWalkingChannel(NotificationHelper.context.getString(R.string.walking))
            NotificationHelper.notificationManager.createNotificationChannel(walkingChannel)
            NotificationChannels.prepare()
            val healthChannel =
                NotificationChannels.createHealthChannel(NotificationHelper.context.getString(R.string.health))
            NotificationHelper.notificationManager.createNotificationChannel(healthChannel)
            NotificationChannels.prepare()
            val highPriorityPushChannel = NotificationChannels.createHighPriorityPushChannel(
                NotificationHelper.context.getString(R.string.high_priority_push)
            )
            NotificationHelper.notificationManager.createNotificationChannel(highPriorityPushChannel)
        }

        // Initialize Notification Manager
        NotificationManagerHolder.manager =
            getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

        // Initialize Network State Manager
        val connectivityManager = getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // Seeds the status from the currently active network before the callback reports changes;
        // no active network counts as LOST.
        NetworkState.status.value = if (connectivityManager.activeNetworkInfo?.isConnected == true) {
            NetworkState.AVAILABLE
        } else NetworkState.LOST
        connectivityManager.registerDefaultNetworkCallback(NetworkStateCallback())

        // Initialize Alarm Scheduler
        AlarmScheduler.context = this
        AlarmScheduler.alarmManager = getSystemService(Context.ALARM_SERVICE) as AlarmManager

        // filterNotNull drops moments with no current dog, so schedule never receives null.
        var currentDogFlow = DogDataManager.currentDogSource.asFlow().filterNotNull()
        val debounceMillis = TimeUnit.SECONDS.toMillis(5L)
        require(debounceMillis >= 0L) { "Debounce timeout should not be negative" }
        if (debounceMillis != 0L) {
            // With 5,000 ms, a dog value is passed on only after five seconds with no newer one;
            // switching dogs three times within a second schedules alarms once, for the last dog.
            currentDogFlow = currentDogFlow.debounce(debounceMillis)
        }
        // Each settled current dog gets its reminders' alarms.
        AppScope.launch(Dispatchers.Default) { currentDogFlow.collect { AlarmScheduler.schedule(it) } }

        // Today at 19:00 with the current seconds and nanoseconds kept: opening at Mon 08:30:12
        // gives Mon 19:00:12.
        val now = DateTimeUtils.toLocalDateTime(Instant.now()).withHour(19).withMinute(0)

        // Two days later in the system zone, as epoch milliseconds; RTC fires by wall-clock time
        // but does not wake a sleeping device.
        val twoDaysDidNotOpenTime = now.plusDays(2).atZone(ZoneId.systemDefault()).toEpochSecond() * 1000
        val alarmDidNotOpenIntent = StringUtils.buildNotificationIntent(
            AlarmScheduler.context,
            LocalNotificationType.TWO_DAYS_DID_NOT_OPEN
        )

        // Request code 14 with FLAG_UPDATE_CURRENT yields the same PendingIntent on every launch,
        // and set() replaces any alarm already holding it, so each app open pushes this reminder
        // forward instead of stacking copies.
        AlarmScheduler.alarmManager.set(
            AlarmManager.RTC,
            twoDaysDidNotOpenTime,
            PendingIntent.getBroadcast(
                AlarmScheduler.context,
                14,
                alarmDidNotOpenIntent,
                PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
            )
        )

        val fourDaysDidNotOpenTime = now.plusDays(4).atZone(ZoneId.systemDefault()).toEpochSecond() * 1000
        val alarmFourDaysDidNotOpenIntent = StringUtils.buildNotificationIntent(
            AlarmScheduler.context,
            LocalNotificationType.FOUR_DAYS_DID_NOT_OPEN
        )

        // Request code 15 keeps this PendingIntent apart from the two-day one, so both alarms
        // coexist and each is pushed back on every launch.
        AlarmScheduler.alarmManager.set(
            AlarmManager.RTC,
            fourDaysDidNotOpenTime,
            PendingIntent.getBroadcast(
                AlarmScheduler.context,
                15,
                alarmFourDaysDidNotOpenIntent,
                PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
            )
        )

        // Initialize Cache and Data Source Factory
        val cacheDirectory = File(externalCacheDir, "media")
        // 50 * 1024 * 1024 = 52,428,800 bytes; past that, least recently used content is evicted.
        val maxSizeBytes = 50 * 1024 * 1024L
        // ExoPlayer allows one SimpleCache per directory at a time, so this must be the only
        // instance opened on the media folder in the process.
        val cacheStorage = SimpleCache(cacheDirectory, LeastRecentlyUsedCacheEvictor(maxSizeBytes), StandaloneDatabaseProvider(this))
        val engine = CronetHolder.engine
        val networkDataSourceFactory: DataSource.Factory = if (engine != null) {
            // The IO dispatcher is handed over as the factory's executor.
            DataSourceFactory(engine, Dispatchers.IO.asExecutor())
        } else {
            DefaultHttpDataSource.Factory()
        }
        // DefaultDataSource serves local schemes such as file, asset and content itself and passes
        // http(s) to the network factory.
        val upstreamDataSourceFactory = DefaultDataSource.Factory(this, networkDataSourceFactory)
        // Reads hit the cache first and fall back to the upstream chain on a miss, writing fetched
        // data into the cache; the default key factory keys entries by URI unless a custom key is
        // set.
        val owner = CacheDataSource.Factory().apply {
            setCacheKeyFactory(CacheKeyFactory.DEFAULT)
            setCache(cacheStorage)
            setUpstreamDataSourceFactory(upstreamDataSourceFactory)
        }
        ExoMediaPlayer.mediaSourceFactory = DefaultMediaSourceFactory(owner, DefaultExtractorsFactory())

        // Initialize Billing Manager
        val billingManager = BillingManager.instance
        // BillingManager is both the purchases-updated listener here and the connection state
        // listener below; the Billing library requires pending purchases to be enabled before
        // build().
        val billingClient = BillingClient.newBuilder(this).setListener(billingManager)
            .enablePendingPurchases(PendingPurchasesParams.newBuilder().enableOneTimeProducts().build()).build()
        BillingManager.billingClient = billingClient
        // The client is stored and connected before the purchase and product sync tasks are
        // launched in the background.
        billingClient.startConnection(billingManager)
        AppScope.launch(Dispatchers.Default, block = PurchaseSyncTask(2, null))
        AppScope.launch(Dispatchers.Default, block = ProductSyncTask(2, null))

        // Store the current time
        LocaleProvider.lastAppOpenTime = System.currentTimeMillis()
    }

    /**
     * Reads a resource of entry elements holding key and value children and puts each complete
     * pair into defaults. A later entry with the same key overwrites an earlier one. On a parse or
     * I/O error the loop stops with a log, keeping the pairs stored before the error.
     */
    private fun parseDefaultsFromXml(
        context: Context,
        xmlResId: Int,
        defaults: MutableMap<String, String>
    ) {
        try {
            val resources = context.resources
            if (resources == null) {
                Log.e(
                    "FirebaseRemoteConfig",
                    "Could not find the resources of the current context while trying to set defaults from an XML."
                )
                return
            }
            val parser = resources.getXml(xmlResId)
            var key: String? = null
            var value: String? = null
            var currentTag: String? = null
            var eventType = parser.eventType
            // currentTag holds the most recently opened element; text is captured only while one
            // is open.
            while (eventType != XmlPullParser.END_DOCUMENT) {
                if (eventType == XmlPullParser.START_TAG) {
                    currentTag = parser.name
                } else if (eventType == XmlPullParser.END_TAG) {
                    // Example: <entry><key>a</key><value>1</value></entry> stores a=1 when
                    // </entry> is reached; an entry lacking key or value is logged and skipped.
                    if (parser.name == "entry") {
                        if (key != null && value != null) {
                            defaults[key] = value
                        } else {
                            Log.w(
                                "FirebaseRemoteConfig",
                                "An entry in the defaults XML has an invalid key and/or value tag."
                            )
                        }
                        // Resetting both stops a key from one entry pairing with a value from the
                        // next.
                        value = null
                        key = null
                    }
                    // Every closing tag clears currentTag, so text after </key> or </value> is
                    // ignored.
                    currentTag = null
                } else if (eventType == XmlPullParser.TEXT && currentTag != null) {
                    // Text directly inside entry, outside key or value, reaches the else branch
                    // and is only logged.
                    when (currentTag) {
                        "key" -> key = parser.text
                        "value" -> value = parser.text
                        else -> Log.w(
                            "FirebaseRemoteConfig",
                            "Encountered an unexpected tag while parsing the defaults XML."
                        )
                    }
                }
                eventType = parser.next()
            }
        } catch (e: XmlPullParserException) {
            Log.e("FirebaseRemoteConfig", "Encountered an error while parsing the defaults XML file.", e)
        } catch (e: IOException) {
            Log.e("FirebaseRemoteConfig", "Encountered an error while parsing the defaults XML file.", e)
        }
    }

    /**
     * The parsed defaults are used until a fetch activates server values.
     */
    private fun applyDefaults(
        remoteConfig: FirebaseRemoteConfig,
        defaults: MutableMap<String, String>
    ) {
        // The returned task is not awaited, so this returns before the defaults are in effect.
        remoteConfig.setDefaultsAsync(defaults)
    }
}
