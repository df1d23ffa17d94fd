/*
 * Keeps the segmented buttons in step with a pager: each page selection moves the button group to
 * the same position.
 */
package unnamed

import android.os.Parcelable
import android.view.View
import androidx.activity.result.ActivityResultCallback
import kotlinx.coroutines.launch
import androidx.viewpager2.widget.ViewPager2
import com.miralix.godog.data.entity.Dog
import com.miralix.godog.view.HealthSectionView

/** Swiping the pages moves the segmented buttons along. */
class SectionPageCallback(private val view: HealthSectionView, private val kind: Int) : ViewPager2.OnPageChangeCallback() {
    override fun onPageSelected(position: Int) {
        // Page positions are used directly as button indices, so pages and buttons must share one
        // order.
        view.binding.segmentedButtonGroup.setPosition(position, true)
    }
}
