package unnamed

import android.content.Intent
import com.miralix.godog.activity.LessonPackageDiscountActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/** An offer that names the discount it sells. */
interface DiscountProvider {
    val discountType: DiscountType
}
