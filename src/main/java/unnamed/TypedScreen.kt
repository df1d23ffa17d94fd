package unnamed

import android.content.Context
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import com.miralix.godog.R
import com.miralix.godog.activity.EnterDogNameActivity

/** A screen logged with its own analytics type (SwitchLambda branch 24). */
interface TypedScreen {
    val analyticsType: String
}
