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
