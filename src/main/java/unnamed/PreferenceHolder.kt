/*
 * Gives the app's default SharedPreferences, the framework's file named after the package rather
 * than PrefsStore's app_preferences, so keys written here are not read through PrefsStore holders.
 */
package unnamed

import android.preference.PreferenceManager
import com.miralix.godog.App
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import com.google.firebase.firestore.ListenerRegistration
import com.google.firebase.firestore.QuerySnapshot
import com.google.firebase.firestore.Source
import com.miralix.godog.data.entity.BaseEntity
import com.miralix.godog.data.entity.Dog
import com.miralix.godog.data.entity.Lesson
import com.miralix.godog.data.entity.Reminder
import com.miralix.godog.data.entity.User
import com.miralix.godog.data.entity.subcollection.WalkingSession

/** The app's default SharedPreferences, cleared on sign-out. */
object PreferenceHolder {
    /**
     * A getter, so every read asks PreferenceManager again with App.instance; it needs
     * App.instance set before first use.
     */
    val preferences get() = PreferenceManager.getDefaultSharedPreferences(App.instance)
}
