package unnamed

import android.net.Uri

/** Host of EnterDogNameFragment: receives the typed name and the chosen avatar. */
interface NameCallback {
    fun setName(name: String?)
    fun onAvatarChanged(uri: Uri?)
}
