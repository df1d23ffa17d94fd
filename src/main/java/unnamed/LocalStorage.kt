/*
 * Empties the app's cache directory when asked to include files.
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

/** Local files the signed-in user leaves behind: cached pictures and downloads. */
object LocalStorage {
    fun clear(includeFiles: Boolean) {
        // Only the entries inside cacheDir are removed, each with everything under it, and the
        // directory itself stays. listFiles gives null when the directory can't be read, and then
        // nothing is deleted. With false the call does nothing.
        if (includeFiles) App.instance.cacheDir.listFiles()?.forEach { it.deleteRecursively() }
    }
}
