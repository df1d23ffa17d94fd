package launcher

import android.app.Activity
import android.app.AlarmManager
import android.app.Application
import android.app.NotificationManager
import android.app.Service
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import androidx.viewpager.widget.ViewPager
import androidx.viewpager2.widget.ViewPager2
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowMediaPlayer
import java.io.File
import java.io.FileOutputStream

/**
 * The start command's host part (run-app.sh): boots the app and the manifest's launcher activity
 * under Robolectric, follows the activities it starts (handing results back to their callers)
 * and the services it starts, then runs the steps given in the system property `launcher.steps`
 * (separated by ` ;; `), printing the screen after each. Not part of the test suite (excluded in
 * pom.xml); run with -Dtest=AppLauncher.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AppLauncher {

    private val app: Application = ApplicationProvider.getApplicationContext()
    private val stack = ArrayList<ActivityController<out Activity>>()
    private val requests = HashMap<Activity, Intent>()
    private val services = ArrayList<Service>()
    private var postedNotifications = 0

    private val current: Activity? get() = stack.lastOrNull()?.get()

    @Test
    fun run() {
        // Robolectric's media player plays only what it is told of: each sound is 100 ms here.
        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo(100, 0) }
        val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)
            ?: error("no MAIN/LAUNCHER activity in the manifest")
        start(launch, null)
        settle()
        show("start")
        val steps = System.getProperty("launcher.steps").orEmpty().split(" ;; ").map { it.trim() }
        for (step in steps.filter { it.isNotEmpty() }) {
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
                    is RecyclerView -> {
                        v.scrollToPosition(n)
                        v.measure(0, 0); v.layout(0, 0, 1080, 1920)
                        v.findViewHolderForAdapterPosition(n)?.itemView?.performClick()
                    }
                    else -> error("${v.javaClass.name} has no items")
                }
            }
            "back" -> current?.onBackPressed()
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
                println("== ${it.relativeTo(app.filesDir)}\n${it.readText().take(4000)}")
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
            "docs" -> com.google.firebase.firestore.FirebaseFirestore.getInstance().collection(arg).get().result.documents.forEach {
                println("== $arg/${it.id} ${it.data}")
            }
            // Stores a document as the server would hold it (the app's content, such as breeds):
            // put:breeds/beagle={"energyType":2,"name":{"en":"Beagle"}}
            "put" -> com.google.firebase.firestore.FirebaseFirestore.getInstance().document(arg.substringBefore('='))
                .set(json(org.json.JSONObject(arg.substringAfter('=')))!!).result
            else -> error("unknown step")
        }
    }

    private fun json(value: Any?): Any? = when (value) {
        is org.json.JSONObject -> value.keys().asSequence().associateWith { json(value.get(it)) }
        is org.json.JSONArray -> (0 until value.length()).map { json(value.get(it)) }
        org.json.JSONObject.NULL -> null
        is Int -> value.toLong()
        else -> value
    }

    /** Starts [intent] as an activity; [caller] gets the result when it finishes. */
    private fun start(intent: Intent, caller: Activity?, forResult: Boolean = false) {
        val cls = Class.forName(intent.component!!.className).asSubclass(Activity::class.java)
        println(">> start ${cls.simpleName}${intent.extras?.keySet()?.let { " extras=$it" } ?: ""}")
        if (intent.flags and Intent.FLAG_ACTIVITY_CLEAR_TASK != 0) {
            stack.reversed().forEach { runCatching { it.pause().stop().destroy() } }
            stack.clear()
        }
        current?.let { runCatching { stack.last().pause().stop() } }
        val controller = Robolectric.buildActivity(cls, intent)
        stack.add(controller)
        if (caller != null && forResult) requests[controller.get()] = intent
        controller.setup()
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
            when {
                started != null && started.component != null && started.component!!.packageName == app.packageName ->
                    start(started, top, startedFor != null)
                started != null -> println(">> intent ${started.action} ${started.dataString ?: ""} ${started.extras?.keySet() ?: ""}")
                service != null -> startService(service)
                top.isFinishing -> finish(top)
                else -> return
            }
        }
    }

    private fun startService(intent: Intent) {
        val cls = Class.forName(intent.component!!.className).asSubclass(Service::class.java)
        println(">> service ${cls.simpleName}")
        val service = services.firstOrNull { cls.isInstance(it) }
            ?: Robolectric.buildService(cls, intent).create().get().also { services.add(it) }
        service.onStartCommand(intent, 0, services.size)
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
        // A showing dialog's views come last, so its buttons are found first.
        org.robolectric.shadows.ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }?.window?.decorView?.let(::walk)
        return out
    }

    private fun view(idName: String): View {
        // The app's ids first, then the platform's (a dialog's button1).
        val id = app.resources.getIdentifier(idName, "id", app.packageName).takeIf { it != 0 }
            ?: app.resources.getIdentifier(idName, "id", "android")
        return allViews().lastOrNull { it.id == id && it.isShown } ?: allViews().lastOrNull { it.id == id }
            ?: error("no view with id $idName on ${current?.javaClass?.simpleName}")
    }

    private fun show(title: String) {
        val top = current
        println("---- after '$title': ${top?.javaClass?.name ?: "(no activity)"}")
        for (v in allViews()) {
            if (!v.isShown) continue
            val id = if (v.id != View.NO_ID) runCatching { app.resources.getResourceEntryName(v.id) }.getOrNull() else null
            val text = (v as? TextView)?.text?.toString()?.takeIf { it.isNotBlank() }
            if (id != null || text != null) println("  ${v.javaClass.simpleName}${id?.let { " #$it" } ?: ""}${text?.let { " \"$it\"" } ?: ""}")
        }
        val notifications = shadowOf(app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager).allNotifications
        for (n in notifications.drop(postedNotifications)) {
            val extras = n.extras
            println("  [notification ${n.channelId}] ${extras.getCharSequence("android.title")} / ${extras.getCharSequence("android.text")}")
        }
        postedNotifications = notifications.size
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
}
