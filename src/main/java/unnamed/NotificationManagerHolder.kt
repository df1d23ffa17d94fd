package unnamed

import android.app.NotificationManager

/** The system NotificationManager, stored by App.onCreate for code without a Context. */
object NotificationManagerHolder {
    lateinit var manager: NotificationManager
}
