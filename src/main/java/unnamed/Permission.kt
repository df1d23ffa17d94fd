package unnamed

import android.Manifest
import androidx.activity.result.ActivityResultLauncher
import androidx.core.app.ActivityOptionsCompat

/** Runtime permissions the app asks for, each with the Android permissions it stands for. */
enum class Permission(private vararg val names: String) {
    CAMERA(Manifest.permission.CAMERA),
    LOCATION(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);

    fun permissionNames(): Array<String> = arrayOf(*names)
}

/** Asks the system for [permission]'s Android permissions. */
fun ActivityResultLauncher<Array<String>>.request(permission: Permission, options: ActivityOptionsCompat?) =
    launch(permission.permissionNames(), options)
