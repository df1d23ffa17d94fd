package unnamed

import android.content.Intent
import com.miralix.godog.activity.LessonPackageDiscountActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/** A timed offer: its tag, the discount it sells, and [run], which shows it when it is due. */
interface OfferTimer {
    fun getTag(): String
    fun getEventType(): DiscountType
    suspend fun run(activityStore: BaseActivity?, quiteType: WidgetType?, event: ScreenName?)
}
