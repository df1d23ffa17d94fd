package unnamed

import android.content.Context
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import com.miralix.godog.R
import com.miralix.godog.activity.EnterDogNameActivity

/** A view showing one dog's name, breed and avatar (SwitchLambda branch 3). */
interface DogInfoFragment {
    val dogName: TextView
    val dogBreed: TextView
    val avatar: ImageView
    fun requireContext(): Context
}
