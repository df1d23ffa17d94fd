package launcher

import android.app.Activity
import android.app.AlarmManager
import android.app.Application
import android.app.NotificationManager
import android.app.Service
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.Canvas
import android.location.Location
import android.os.SystemClock
import android.service.notification.StatusBarNotification
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ListView
import android.widget.RatingBar
import android.widget.SeekBar
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import androidx.viewpager.widget.ViewPager
import androidx.viewpager2.widget.ViewPager2
import com.android.billingclient.api.ProductDetails
import com.google.firebase.firestore.FirebaseFirestore
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowMediaPlayer
import java.io.File
import java.io.FileOutputStream
import org.json.JSONArray
import org.json.JSONObject
import unnamed.BillingManager
import unnamed.InAppProduct
import unnamed.LocationFeed
import unnamed.SubscriptionDetails

/**
 * The start command's host part (run-app.sh): boots the app and the manifest's launcher activity
 * under Robolectric, follows the activities it starts (handing results back to their callers)
 * and the services it starts, then runs the steps given in the system property `launcher.steps`
 * (separated by ` ;; `), printing the screen after each. It plays the phone's part too: the user
 * allows each permission the manifest declares, and taps notifications and the icon when told,
 * and a gallery app answers the app's request for a picture (picture:). The screen is a common
 * phone's (411×891 dp); the tests keep Robolectric's default.
 * Not part of the test suite (excluded in pom.xml); run with -Dtest=AppLauncher.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(application = LauncherApp::class, qualifiers = "w411dp-h891dp")
class AppLauncher {

    private val app: Application = ApplicationProvider.getApplicationContext()
    private val stack = ArrayList<ActivityController<out Activity>>()
    private val requests = HashMap<Activity, Intent>()
    private val services = ArrayList<Service>()
    private val startedServiceIntents = ArrayList<Intent>()
    /** Notifications in the order they were seen posted; notification:<n> taps the n-th. */
    private val posted = ArrayList<StatusBarNotification>()
    private val answeredPermissions = HashSet<Any>()
    private var storeListing: Job? = null
    /** The last request for a result that went to another app (the picture chooser), and who asked. */
    private var outsideRequest: Pair<Activity, Intent>? = null

    private val current: Activity? get() = stack.lastOrNull()?.get()

    private val launch: Intent
        get() = app.packageManager.getLaunchIntentForPackage(app.packageName) ?: error("no MAIN/LAUNCHER activity in the manifest")

    @Test
    fun run() {
        // The host has no decoder: every sound the app plays reads as a short one.
        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo(100, 0) }
        start(launch, null)
        settle()
        show("start")
        for (step in steps.drop(stepsBeforeStart.size)) {
            runCatching { step(step) }.onFailure { println("!! step '$step' failed: $it") }
            settle()
            show(step)
        }
        screenshot(File(System.getProperty("launcher.png", "target/screen.png")))
    }

    private fun step(step: String) {
        val verb = step.substringBefore(':')
        val arg = step.substringAfter(':', "")
        when (verb) {
            "click" -> view(arg).performClick()
            "clicktext" -> allViews().last { it.isShown && (it as? TextView)?.text?.toString() == arg }.let {
                // A text inside a clickable row clicks the row.
                var v: View? = it
                while (v != null && !v.isClickable) v = v.parent as? View
                (v ?: it).performClick()
            }
            "type" -> (view(arg.substringBefore('=')) as EditText).setText(arg.substringAfter('='))
            "item" -> {
                val v = view(arg.substringBefore('='))
                val n = arg.substringAfter('=').toInt()
                when (v) {
                    is ViewPager2 -> v.setCurrentItem(n, false)
                    is ViewPager -> v.setCurrentItem(n, false)
                    is android.widget.NumberPicker -> v.value = n
                    is SeekBar -> v.progress = n
                    is RatingBar -> v.rating = n.toFloat()
                    is ListView -> v.performItemClick(v.adapter.getView(n, null, v), n, v.adapter.getItemId(n))
                    is RecyclerView -> {
                        v.scrollToPosition(n)
                        // Laid out at its own size (one not laid out yet at a phone's), so the row
                        // stays on screen for the steps that follow.
                        val spec = { size: Int, fallback: Int -> View.MeasureSpec.makeMeasureSpec(size.takeIf { it > 0 } ?: fallback, View.MeasureSpec.EXACTLY) }
                        v.measure(spec(v.width, 1080), spec(v.height, 1920)); v.layout(v.left, v.top, v.left + v.measuredWidth, v.top + v.measuredHeight)
                        v.findViewHolderForAdapterPosition(n)?.itemView?.performClick()
                    }
                    else -> error("${v.javaClass.name} has no items")
                }
            }
            "hold" -> touch(view(arg), MotionEvent.ACTION_DOWN)
            "release" -> touch(view(arg), MotionEvent.ACTION_UP)
            "back" -> current?.onBackPressed()
            // A tap on the app's icon.
            "launch" -> start(launch, null)
            "notification" -> posted[arg.toInt() - 1].let {
                it.notification.contentIntent.send()
                if (it.notification.flags and android.app.Notification.FLAG_AUTO_CANCEL != 0) {
                    app.getSystemService(NotificationManager::class.java).cancel(it.tag, it.id)
                }
            }
            // One fix from the location provider: location:51.5007,-0.1246
            "location" -> LocationFeed.deliver(Location("fused").apply {
                latitude = arg.substringBefore(',').toDouble()
                longitude = arg.substringAfter(',').toDouble()
                time = System.currentTimeMillis()
                elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos()
            })
            "products" -> listProducts(arg)
            "picture" -> answerWithPicture(File(arg))
            // The clock and real time both pass, so background work that posts to the main
            // thread (Firestore tasks, deletions) goes on meanwhile.
            "wait" -> repeat((arg.toInt() / 50).coerceAtLeast(1)) {
                ShadowLooper.idleMainLooper(50, java.util.concurrent.TimeUnit.MILLISECONDS)
                Thread.sleep(50)
            }
            "alarms" -> {
                val alarms = shadowOf(app.getSystemService(AlarmManager::class.java)).scheduledAlarms
                for (alarm in alarms) {
                    println("== alarm at ${java.util.Date(alarm.triggerAtTime)}")
                    alarm.operation?.send()
                }
            }
            "prefs" -> File(app.applicationInfo.dataDir, "shared_prefs").listFiles()?.forEach {
                println("== ${it.name}\n${it.readText()}")
            }
            "files" -> app.filesDir.walkTopDown().filter { it.isFile }.forEach {
                // A picture shows its size, not its bytes.
                val bytes = it.readBytes()
                println("== ${it.relativeTo(app.filesDir)}\n${if (0.toByte() in bytes) "(${bytes.size} bytes)" else String(bytes).take(4000)}")
            }
            "push" -> {
                // A push message as FCM hands it over: title and body form its notification part,
                // the other key=value pairs its data.
                val bundle = android.os.Bundle().apply { putString("gcm.n.e", "1") }
                for ((k, v) in arg.split(',').filter { '=' in it }.map { it.substringBefore('=') to it.substringAfter('=') }) {
                    bundle.putString(if (k == "title" || k == "body") "gcm.n.$k" else k, v)
                }
                val service = Robolectric.buildService(com.miralix.godog.services.FirebaseMessagingService::class.java).create().get()
                service.onMessageReceived(com.google.firebase.messaging.RemoteMessage(bundle))
            }
            "docs" -> docs(arg)
            "put", "config" -> serverStep(app, step)
            else -> error("unknown step")
        }
    }

    /** Prints the documents of a collection; a `*` in the path stands for each document there. */
    private fun docs(path: String) {
        val star = path.indexOf("/*/")
        if (star < 0) {
            FirebaseFirestore.getInstance().collection(path).get().result.documents.forEach { println("== $path/${it.id} ${it.data}") }
            return
        }
        FirebaseFirestore.getInstance().collection(path.substring(0, star)).get().result.documents.forEach {
            docs(path.substring(0, star) + "/" + it.id + path.substring(star + 2))
        }
    }

    private fun touch(view: View, action: Int) =
        view.dispatchTouchEvent(MotionEvent.obtain(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), action, 1f, 1f, 0))

    /**
     * The Play Store's answer to the app's product query, from `id=price` pairs (a price such as
     * `59.99/P3D` starts with that free trial). Subscriptions are the ids the app lists as such,
     * the rest one-time products. The start-up query, which finds no store here, answers an empty
     * list later; the listing is put back each time. Nothing here is bought.
     */
    @OptIn(kotlinx.coroutines.DelicateCoroutinesApi::class)
    private fun listProducts(arg: String) {
        val products = arg.split(',').map { item ->
            val id = item.substringBefore('=')
            val price = item.substringAfter('=').substringBefore('/')
            fun phase(micros: Long, period: String) = JSONObject().put("priceAmountMicros", micros).put("priceCurrencyCode", "USD").put("billingPeriod", period)
            val micros = Math.round(price.toDouble() * 1_000_000)
            val json = JSONObject().put("productId", id).put("title", id).put("name", id)
            if (id in BillingManager.subscriptionSkus) {
                val period = if ("weekly" in id) "P1W" else if ("monthly" in id) "P1M" else "P1Y"
                val phases = JSONArray().apply { if ('/' in item) put(phase(0, item.substringAfter('/'))); put(phase(micros, period)) }
                json.put("type", "subs").put("subscriptionOfferDetails", JSONArray().put(JSONObject().put("offerIdToken", "offer-$id").put("pricingPhases", phases)))
            } else {
                json.put("type", "inapp").put("oneTimePurchaseOfferDetails", phase(micros, ""))
            }
            val details = ProductDetails::class.java.getDeclaredConstructor(String::class.java).apply { isAccessible = true }.newInstance(json.toString())
            if (json.getString("type") == "subs") SubscriptionDetails(details) else InAppProduct(details)
        }
        BillingManager.purchaseEvents.tryEmit(products)
        storeListing?.cancel()
        storeListing = GlobalScope.launch(Dispatchers.Unconfined) {
            BillingManager.purchaseEvents.collect { if (it.isEmpty()) BillingManager.purchaseEvents.tryEmit(products) }
        }
    }

    /**
     * A gallery app's answer to the pending request for a picture: the address of [file] in the
     * gallery's own content provider, readable by the app.
     */
    private fun answerWithPicture(file: File) {
        val (caller, request) = outsideRequest ?: error("no app is asked for a picture")
        require(file.isFile) { "no file $file" }
        outsideRequest = null
        val uri = GalleryProvider.share(file)
        println(">> gallery answers $uri")
        shadowOf(caller).receiveResult(request, Activity.RESULT_OK, Intent().setData(uri).addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION))
    }

    /** Answers the top activity's permission request as a user tapping Allow, for what the manifest declares. */
    private fun answerPermissions(top: Activity): Boolean {
        val request = shadowOf(top).lastRequestedPermission?.takeIf { answeredPermissions.add(it) } ?: return false
        val declared = app.packageManager.getPackageInfo(app.packageName, PackageManager.GET_PERMISSIONS).requestedPermissions.orEmpty()
        val allowed = request.requestedPermissions.filter { it in declared }
        println(">> permissions ${request.requestedPermissions.toList()}: allowed $allowed")
        shadowOf(app).grantPermissions(*allowed.toTypedArray())
        val results = request.requestedPermissions.map { if (it in allowed) PackageManager.PERMISSION_GRANTED else PackageManager.PERMISSION_DENIED }
        // The system ends the pending request before it hands the answer on, so the app may ask
        // again from its answer (a live walk asks for notifications, then for location).
        org.robolectric.util.ReflectionHelpers.setField(top, "mHasCurrentPermissionsRequest", false)
        top.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, results.toIntArray())
        return true
    }

    /** Starts [intent] as an activity; [caller] gets the result when it finishes. */
    private fun start(intent: Intent, caller: Activity?, forResult: Boolean = false) {
        val cls = Class.forName(intent.component!!.className).asSubclass(Activity::class.java)
        println(">> start ${cls.simpleName}${intent.extras?.keySet()?.let { " extras=${it.toList()}" } ?: ""}")
        if (intent.flags and Intent.FLAG_ACTIVITY_CLEAR_TASK != 0) {
            stack.reversed().forEach { runCatching { it.pause().stop().destroy() } }
            stack.clear()
        }
        current?.let { runCatching { stack.last().pause().stop() } }
        val controller = Robolectric.buildActivity(cls, intent)
        stack.add(controller)
        if (caller != null && forResult) requests[controller.get()] = intent
        // A service the screen starts as it is created is running before the screen binds to it.
        controller.create()
        generateSequence { shadowOf(app).nextStartedService }.toList().forEach(::startService)
        controller.start().postCreate(null).resume().visible()
    }

    /** Runs the main looper and follows every started activity, service and finish. */
    private fun settle() {
        repeat(50) {
            ShadowLooper.idleMainLooper()
            val top = current ?: return
            val shadowApp = shadowOf(app)
            // Every start is queued both for the activity and for the app: take one from each.
            val startedFor = shadowOf(top).nextStartedActivityForResult?.takeIf { it.requestCode >= 0 }
            val started = shadowApp.nextStartedActivity ?: startedFor?.intent
            val service = shadowApp.nextStartedService
            val stopped = services.firstOrNull { shadowOf(it).isStoppedBySelf }
            when {
                started != null && started.component != null && started.component!!.packageName == app.packageName ->
                    start(started, top, startedFor != null)
                started != null -> {
                    println(">> intent ${started.action} ${started.dataString ?: ""} ${started.extras?.keySet()?.toList() ?: ""}")
                    // A share sheet shows the text it shares (a chooser's, of the intent it wraps).
                    val shared = started.extras?.get(Intent.EXTRA_INTENT) as? Intent ?: started
                    shared.getStringExtra(Intent.EXTRA_TEXT)?.let { println("   text: $it") }
                    if (startedFor != null) outsideRequest = top to started
                }
                service != null -> startService(service)
                stopped != null -> stopService(stopped)
                top.isFinishing -> finish(top)
                answerPermissions(top) -> {}
                else -> return
            }
        }
    }

    private fun startService(intent: Intent) {
        // Robolectric queues a start from a screen twice (for the screen and for the app).
        if (startedServiceIntents.any { it === intent }) return
        startedServiceIntents.add(intent)
        val cls = Class.forName(intent.component!!.className).asSubclass(Service::class.java)
        println(">> service ${cls.simpleName}")
        val service = services.firstOrNull { cls.isInstance(it) }
            ?: Robolectric.buildService(cls, intent).create().get().also { services.add(it) }
        service.onStartCommand(intent, 0, services.size)
        // A screen that binds to the service gets the service's own binder.
        runCatching { service.onBind(intent) }.getOrNull()?.let {
            shadowOf(app).setComponentNameAndServiceForBindService(ComponentName(app, cls), it)
        }
    }

    /** A service that stopped itself is destroyed, as the system does. */
    private fun stopService(service: Service) {
        println("<< service ${service.javaClass.simpleName} stopped")
        services.remove(service)
        service.onDestroy()
    }

    private fun finish(activity: Activity) {
        val controller = stack.removeAt(stack.lastIndex)
        val shadow = shadowOf(activity)
        println("<< finish ${activity.javaClass.simpleName} result=${shadow.resultCode}")
        val caller = current ?: run { controller.pause().stop().destroy(); return }
        requests.remove(activity)?.let { shadowOf(caller).receiveResult(it, shadow.resultCode, shadow.resultIntent) }
        runCatching { controller.pause().stop().destroy() }
        stack.last().restart().resume()
    }

    private fun allViews(): List<View> {
        val out = ArrayList<View>()
        fun walk(v: View) {
            out.add(v)
            if (v is ViewGroup) for (i in 0 until v.childCount) walk(v.getChildAt(i))
        }
        current?.window?.decorView?.let(::walk)
        // Showing dialogs' views come last, the latest last, so its buttons are found first; one
        // closed over another (a picker over a sheet) leaves the one below in reach. A dialog shown
        // again (its fragment restarted after another screen) is listed once.
        org.robolectric.shadows.ShadowDialog.getShownDialogs().filter { it.isShowing }.distinct().forEach { it.window?.decorView?.let(::walk) }
        return out
    }

    private fun view(idName: String): View {
        // The app's ids first, then the platform's (a dialog's button1).
        val id = app.resources.getIdentifier(idName, "id", app.packageName).takeIf { it != 0 }
            ?: app.resources.getIdentifier(idName, "id", "android")
        // A view built in code without an id goes by its class name (SeekBar).
        return allViews().lastOrNull { it.id == id && it.isShown } ?: allViews().lastOrNull { it.id == id }
            ?: allViews().lastOrNull { id == 0 && it.isShown && it.javaClass.simpleName == idName }
            ?: error("no view with id $idName on ${current?.javaClass?.simpleName}")
    }

    private fun show(title: String) {
        val top = current
        println("---- after '$title': ${top?.javaClass?.name ?: "(no activity)"}")
        for (v in allViews()) {
            if (!v.isShown) continue
            val id = if (v.id != View.NO_ID && v.id ushr 24 != 0) runCatching { app.resources.getResourceEntryName(v.id) }.getOrNull() else null
            val text = (v as? TextView)?.text?.toString()?.takeIf { it.isNotBlank() }
            // A list tells its row count, the range of item:<id>=<n>.
            val rows = (v as? RecyclerView)?.adapter?.let { " (${it.itemCount} rows)" } ?: ""
            if (id != null || text != null) println("  ${v.javaClass.simpleName}${id?.let { " #$it" } ?: ""}${text?.let { " \"$it\"" } ?: ""}$rows")
        }
        // Every notification not seen before, oldest first, numbered for notification:<n>.
        val active = shadowOf(app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager).activeNotifications
        for (sbn in active.filter { a -> posted.none { it.notification === a.notification } }.sortedBy { it.postTime }) {
            posted.add(sbn)
            val n = sbn.notification
            println("  [notification ${posted.size} ${n.channelId}] ${n.extras.getCharSequence("android.title")} / ${n.extras.getCharSequence("android.text")}")
        }
    }

    private fun screenshot(file: File) {
        val decor = current?.window?.decorView ?: return
        val width = decor.width.takeIf { it > 0 } ?: 1080
        val height = decor.height.takeIf { it > 0 } ?: 1920
        val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        decor.draw(Canvas(bitmap))
        file.parentFile?.mkdirs()
        FileOutputStream(file).use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("screenshot: ${file.absolutePath}")
    }

    companion object {
        private val steps = System.getProperty("launcher.steps").orEmpty().split(" ;; ").map { it.trim() }.filter { it.isNotEmpty() }

        /** put: and config: steps given before any other: what the servers hold before the app starts. */
        private val stepsBeforeStart = steps.takeWhile { it.startsWith("put:") || it.startsWith("config:") }

        /** Run by [LauncherApp] before App.onCreate. */
        fun beforeStart(app: Application) = stepsBeforeStart.forEach { step ->
            println(">> before the start: $step")
            runCatching { serverStep(app, step) }.onFailure { println("!! step '$step' failed: $it") }
        }

        /** Writes what a server holds: a Firestore document (put:) or a Remote Config value (config:). */
        private fun serverStep(app: Application, step: String) {
            val arg = step.substringAfter(':')
            val key = arg.substringBefore('=')
            val value = arg.substringAfter('=')
            if (step.startsWith("config:")) {
                // Fetched by the Remote Config stand-in at the app's start.
                val file = File(app.filesDir, "remote_config.json")
                file.writeText((if (file.exists()) JSONObject(file.readText()) else JSONObject()).put(key, value).toString())
            } else if (key.trim('/').substringBefore('/') == "users") {
                // The user's record holds the subscriptions and purchased packs the purchase checks read.
                println("!! put refused: users/ is written by the app itself, never by the start command")
            } else {
                FirebaseFirestore.getInstance().document(key).set(json(JSONObject(value))!!).result
            }
        }

        private fun json(value: Any?): Any? = when (value) {
            is JSONObject -> value.keys().asSequence().associateWith { json(value.get(it)) }
            is JSONArray -> (0 until value.length()).map { json(value.get(it)) }
            JSONObject.NULL -> null
            is Int -> value.toLong()
            else -> value
        }
    }
}
