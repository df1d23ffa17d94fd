package unnamed

import android.content.Context
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import com.miralix.godog.R
import com.miralix.godog.activity.EnterDogNameActivity

/** A purchase screen that may know what opened it (SwitchLambda branch 0). */
interface PurchaseOfferScreen {
    val subscriptionTrigger: OnboardingFlow?
}

/** A view showing one dog's name, breed and avatar (SwitchLambda branch 3). */
interface DogInfoFragment {
    val dogName: TextView
    val dogBreed: TextView
    val avatar: ImageView
    fun requireContext(): Context
}

/** A screen logged with its own analytics type (SwitchLambda branch 24). */
interface TypedScreen {
    val analyticsType: String
}

/** The name typed on the name screen, read from its fragment since the activity keeps its copy private. */
val EnterDogNameActivity.enteredName: String?
    get() = supportFragmentManager.findFragmentById(R.id.container)
        ?.view?.findViewById<EditText>(R.id.fedn_et_dog_name)?.text?.toString()?.ifBlank { null }

