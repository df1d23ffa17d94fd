/*
 * Loads images into an ImageView through Glide. The resource, URI and URL helpers decode a bitmap
 * and crop it to a circle, while the last helper loads a URL unchanged.
 */
package unnamed

import android.net.Uri
import android.widget.ImageView
import androidx.annotation.DrawableRes
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.BitmapImageViewTarget
import com.miralix.godog.R

fun ImageView.loadResourceInto(@DrawableRes resourceId: Int) {
    Glide.with(context).asBitmap().circleCrop()
        .load(resourceId)
        .into(BitmapImageViewTarget(this))
}

fun ImageView.loadUriInto(imageUri: Uri) {
    Glide.with(context).asBitmap().circleCrop()
        .load(imageUri)
        .into(BitmapImageViewTarget(this))
}

fun ImageView.loadUrlInto(url: String) {
    // A blank URL skips Glide and shows the placeholder at once; a failed load also ends on it.
    if (url.isBlank()) {
        setImageResource(R.drawable.avatar_placeholder)
    } else {
        Glide.with(context).asBitmap().circleCrop()
            .load(url)
            .error(R.drawable.avatar_placeholder)
            .into(BitmapImageViewTarget(this))
    }
}

fun ImageView.loadDrawableUrlInto(url: String) {
    Glide.with(this).load(url).into(this)
}
