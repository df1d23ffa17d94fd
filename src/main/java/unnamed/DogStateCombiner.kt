package unnamed

import android.os.Parcelable
import android.view.View
import androidx.activity.result.ActivityResultCallback
import kotlinx.coroutines.launch
import androidx.viewpager2.widget.ViewPager2
import com.miralix.godog.data.entity.Dog
import com.miralix.godog.view.HealthSectionView

/** The current dog or the purchase state changed: the add button follows what the dog has. */
class DogStateCombiner(private val fragment: HealthSectionFragment) : suspend (Dog?, Any?) -> Unit {
    override suspend fun invoke(dog: Dog?, state: Any?) = fragment.updateAddButtonVisibility()
}
