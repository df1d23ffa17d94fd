package unnamed

import android.view.View
import androidx.annotation.DrawableRes
import androidx.fragment.app.Fragment
import com.mikepenz.fastadapter.FastAdapter
import com.mikepenz.fastadapter.GenericItem
import com.mikepenz.fastadapter.adapters.ItemAdapter
import com.miralix.godog.App
import com.miralix.godog.R
import com.miralix.godog.activity.MainActivity
import com.miralix.godog.data.entity.HealthArticle
import com.miralix.godog.data.entity.localized.Localized

/** The view the main screen shows its pages in. */
val MainActivity.layoutId: Int get() = R.id.am_view_pager
