/*
 * Dialog that shows a list of tips as one bulleted block of text near the top of the screen.
 * onCreate sets the layout and then styles the window: no dim behind it, top gravity, full width
 * and wrapped height. Its background is inset by the side margins and by the action bar height.
 * The tips are then joined into an HTML string and parsed into styled text for the suggestions
 * view.
 */
package unnamed

import android.app.Dialog
import android.content.Context
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.text.Html.FROM_HTML_MODE_COMPACT
import android.text.Html.FROM_HTML_SEPARATOR_LINE_BREAK_HEADING
import android.text.Html.FROM_HTML_SEPARATOR_LINE_BREAK_LIST
import android.text.Html.FROM_HTML_SEPARATOR_LINE_BREAK_LIST_ITEM
import android.util.TypedValue
import android.view.Gravity
import android.view.Window
import android.view.WindowManager
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.text.HtmlCompat
import com.miralix.godog.R

class TipsDialog(context: Context, tips: ArrayList<String>) : Dialog(
    context, R.style.SimpleDialog
) {

    @JvmField
    val tips: List<String> = tips

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.dialog_tips)
        val window: Window = this.window!!
        window.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
        window.setGravity(Gravity.TOP)
        val context: Context? = window.context
        // toInt truncates the dimension to whole pixels.
        val horizontalMarginInt: Int =
            context!!.resources.getDimension(R.dimen.tips_dialog_left_right_margin).toInt()
        val content: Drawable? = ContextCompat.getDrawable(context, R.drawable.background_simple_dialog)
        val tv = TypedValue()
        // If the theme does not resolve actionBarSize, the top inset is 0.
        val actionBarHeightInt =
            if (context.theme.resolveAttribute(android.R.attr.actionBarSize, tv, true)) {
                TypedValue.complexToDimensionPixelSize(tv.data, context.resources.displayMetrics)
            } else {
                0
            }
        // Insets run left, top, right, bottom, so a margin of 16 and a bar of 56 leave 16px on
        // each side and 56px above the background.
        val drawable: Drawable = android.graphics.drawable.InsetDrawable(
            content, horizontalMarginInt, actionBarHeightInt, horizontalMarginInt, 0
        )
        this.window!!.setBackgroundDrawable(drawable)
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT)
        lateinit var suggestionsView: TextView
        suggestionsView = findViewById(R.id.ds_suggestions)

        val bullet = StringBuilder()
        // Each tip gets a bullet and a <br> goes only between tips, e.g. ["a","b"] gives "&#8226;
        // a<br>&#8226; b". An empty list leaves the text empty. Tips are added unescaped, so
        // markup inside a tip is rendered.
        var index = 0
        for (tip in tips) {
            bullet.append("&#8226; ").append(tip)
            if (tips.size - 1 != index) {
                bullet.append("<br>")
            }
            index++
        }

        // Compact mode with these separator flags puts single line breaks, not blank lines,
        // between blocks and list items.
        val htmlString = HtmlCompat.fromHtml(
            bullet.toString(),
            FROM_HTML_MODE_COMPACT or FROM_HTML_SEPARATOR_LINE_BREAK_LIST or FROM_HTML_SEPARATOR_LINE_BREAK_HEADING or FROM_HTML_SEPARATOR_LINE_BREAK_LIST_ITEM
        )
        suggestionsView.text = htmlString
    }
}
