package unnamed

import android.widget.TextView
import com.mikepenz.fastadapter.GenericItem

/** A text of its own look (a tip or note), tagged with a chapter id or null. */
class TextBlock(val id: Long?, val text: CharSequence)
typealias NoteItem = TextBlock

/** A tip or note shown apart from the body text: bold, on a tinted ground. */
fun CalloutItem(block: TextBlock): GenericItem = ArticleBlock(ArticleBlock.TEXT, block.id) {
    (it as TextView).also(TextStyles.SECTION_TITLE::applyTo).text = block.text
    it.setBackgroundColor(0x1F4CAF50)
}
fun NoteBlock(note: NoteItem) = CalloutItem(note)
