package unnamed

import android.graphics.Typeface
import android.util.TypedValue
import android.widget.TextView

/**
 * Text looks of article content. The articles name the same few looks in many ways; the
 * companion maps every name they use onto the looks.
 */
enum class TextStyles(private val sizeSp: Float, private val bold: Boolean) {
    TITLE(26f, true),
    CHAPTER_TITLE(22f, true),
    SECTION_TITLE(18f, true),
    OVERVIEW(18f, false),
    BODY(16f, false),
    CHAPTER_DESCRIPTION(14f, false);

    fun applyTo(view: TextView) {
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, sizeSp)
        view.setTypeface(view.typeface, if (bold) Typeface.BOLD else Typeface.NORMAL)
    }

    companion object {
        val title = TITLE; @JvmField val Title = TITLE; val PAGE_TITLE = TITLE; val pageTitle = TITLE
        val courseTitle = TITLE; val header = TITLE; val HEADER = TITLE; val headerStyle = TITLE
        val headline = TITLE; val heading = TITLE; @JvmField val Heading = TITLE
        val chapterTitle = CHAPTER_TITLE; val chapterTitleStyle = CHAPTER_TITLE; val H7 = CHAPTER_TITLE
        val sectionTitle = SECTION_TITLE; val subsectionTitle = SECTION_TITLE
        val subheading = SECTION_TITLE; val subtitle = SECTION_TITLE
        val lead = OVERVIEW; val overview = OVERVIEW; @JvmField val Overview = OVERVIEW; val overviewStyle = OVERVIEW
        val body = BODY; @JvmField val Body = BODY; val content = BODY; val CONTENT = BODY
        val paragraph = BODY; @JvmField val Paragraph = BODY
        val description = CHAPTER_DESCRIPTION; val descriptionStyle = CHAPTER_DESCRIPTION
    }
}

// The same looks under the font names some articles use.
val boldFont32px = TextStyles.TITLE
val boldFont16px = TextStyles.SECTION_TITLE
val regularFont16px = TextStyles.BODY
val regularFont14px = TextStyles.CHAPTER_DESCRIPTION
