package unnamed

import android.graphics.Rect
import android.view.View
import androidx.core.view.isInvisible
import androidx.recyclerview.widget.GridLayoutManager
import com.miralix.godog.activity.HealthArticleDetailsActivity

/**
 * Scroll helpers of two screens. On a health article the floating add button shows only while the
 * add button inside the article is scrolled out of view. On the lessons list it is the grid's span
 * lookup: every row takes one span.
 */
class ScrollListener private constructor(private val binding: HealthArticleDetailsBinding?) :
    GridLayoutManager.SpanSizeLookup(), View.OnScrollChangeListener {

    constructor(binding: HealthArticleDetailsBinding, activity: HealthArticleDetailsActivity) : this(binding)

    constructor(fragment: LessonsFragment) : this(null)

    override fun getSpanSize(position: Int) = 1

    override fun onScrollChange(v: View, scrollX: Int, scrollY: Int, oldScrollX: Int, oldScrollY: Int) {
        val b = binding ?: return
        b.ahadAdd.isInvisible = b.ahadInnerAdd.getLocalVisibleRect(Rect())
    }
}
