/*
 * Turns a tap on a segment into a page change, showing page index of the pager.
 */
package unnamed

import android.os.Parcelable
import android.view.View
import androidx.activity.result.ActivityResultCallback
import kotlinx.coroutines.launch
import androidx.viewpager2.widget.ViewPager2
import com.miralix.godog.data.entity.Dog
import com.miralix.godog.view.HealthSectionView

/** A segment's tap shows its page. */
class SegmentClickListener(private val pager: ViewPager2, private val index: Int, private val kind: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        // ViewPager2 clamps an out-of-range index to its first or last page.
        pager.currentItem = index
    }
}
