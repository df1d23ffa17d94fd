package unnamed

import android.content.Intent
import com.miralix.godog.activity.LessonPackageDiscountActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

// The offer classes name the screen showing an offer, what opened it and from which screen under
// several names.
typealias OfferHost = BaseActivity?
typealias EventActivity = WidgetType?
typealias OfferSource = ScreenName?
typealias DiscountHost = BaseActivity?
typealias DiscountTarget = WidgetType?
typealias DiscountOptions = ScreenName?
