package unnamed

import android.content.Intent
import android.net.Uri
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.miralix.godog.R
import com.miralix.godog.activity.CurrentDogEditActivity
import com.miralix.godog.data.entity.Dog
import com.miralix.godog.data.entity.DogBreed

/** Stores what a field screen of the dog profile returned. */
object DogEditResults {
    /** [requestCode] tells the field: 8901 name, 8902 gender, 8903 age, 8904 breed. */
    @Suppress("DEPRECATION")
    fun apply(dog: Dog, requestCode: Int, data: Intent?) {
        data ?: return
        when (requestCode) {
            8901 -> dog.name = data.getStringExtra("RESULT_NAME") ?: return
            8902 -> dog.gender = (data.getSerializableExtra("RESULT_GENDER") as? DogGender ?: return).value
            // The screen returns milliseconds; the dog keeps seconds.
            8903 -> dog.dob = data.getLongExtra("RESULT_AGE", 0L) / 1000.0
            8904 -> dog.breed = data.getParcelableExtra<DogBreed>("RESULT_BREED")
            else -> return
        }
        DogDataManager.saveDog(dog, null)
    }
}

/** Uploads the picture chosen for the current dog as its avatar. */
object DogPictureUploader {
    /** [result] is the chosen picture's Uri, or an intent carrying it; null means nothing was chosen. */
    fun upload(activity: CurrentDogEditActivity, result: Any?) {
        val uri = result as? Uri ?: (result as? Intent)?.data ?: return
        val dog = DogDataManager.currentDogSource.value ?: return
        DogDataManager.saveDog(dog, uri)
        Analytics.logEvent(AnalyticsEvent.dogProfileUpdateAvatarPressed)
    }
}

/** Shows a dog's avatar, round, with the default picture while there is none. */
object DogAvatarLoader {
    fun load(view: ImageView, dog: Dog) {
        Glide.with(view).load(dog.avatarURL.ifEmpty { null }).placeholder(R.drawable.avatar_placeholder).circleCrop().into(view)
    }
}
