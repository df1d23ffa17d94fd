package unnamed

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.miralix.godog.R
import org.json.JSONArray

/** The app's Remote Config: Firebase's instance with the app's defaults, and typed readers. */
object RemoteConfig {
    private val activated = MutableLiveData<FirebaseRemoteConfig>()

    val instance: FirebaseRemoteConfig by lazy {
        FirebaseRemoteConfig.getInstance().apply {
            setDefaultsAsync(R.xml.remote_config_defaults)
            fetchAndActivate().addOnCompleteListener { activated.postValue(this) }
        }
    }

    /** Emits the config each time fetched values are activated (at least once, at start). */
    val updates: LiveData<FirebaseRemoteConfig>
        get() = activated.also { instance }

    fun getValue(key: String): String = instance.getString(key)

    /** A value holding a JSON array, as its items' strings; empty when it holds none. */
    fun getList(key: String): List<String> = try {
        JSONArray(instance.getString(key)).let { array -> (0 until array.length()).map { array.get(it).toString() } }
    } catch (e: org.json.JSONException) {
        emptyList()
    }
}
