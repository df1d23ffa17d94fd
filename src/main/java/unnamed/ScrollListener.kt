package unnamed

import android.graphics.Rect
import android.view.View
import androidx.core.view.isInvisible
import androidx.recyclerview.widget.GridLayoutManager
import com.miralix.godog.activity.HealthArticleDetailsActivity

/**
 * Scroll helpers of two screens. On a health article the floating add button shows only while the
 * add button inside the article is scrolled out of view. On the lessons list it is the grid's span
 * lookup: lessons share a row two by two, every other row (section titles, cards, articles,
 * spaces) takes the whole width.
 */
class ScrollListener private constructor(
    private val binding: HealthArticleDetailsBinding?,
    private val fragment: LessonsFragment?,
) : GridLayoutManager.SpanSizeLookup(), View.OnScrollChangeListener {

    constructor(binding: HealthArticleDetailsBinding, activity: HealthArticleDetailsActivity) : this(binding, null)

    constructor(fragment: LessonsFragment) : this(null, fragment)

    override fun getSpanSize(position: Int) = if (fragment?.adapter?.getItem(position) is LessonItemModel) 1 else 2

    override fun onScrollChange(v: View, scrollX: Int, scrollY: Int, oldScrollX: Int, oldScrollY: Int) {
        val b = binding ?: return
        b.ahadAdd.isInvisible = b.ahadInnerAdd.getLocalVisibleRect(Rect())
    }
}
