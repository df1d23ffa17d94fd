package unnamed

import android.app.Dialog
import android.os.Bundle
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import com.miralix.godog.R

/**
 * The discount offer shown over [activity]: the offer text, a buy button that starts [discount]'s
 * purchase and a cancel button. [target] is what runs once a subscription becomes active
 * (StateCollector kind 4), which also closes the dialog.
 */
class ReminderDialog(val activity: FragmentActivity, val discount: DiscountModel, val target: Any? = null) : Dialog(activity) {
    /** Where the purchase runs: the screen's lifecycle, so it stops with the screen. */
    val scope get() = activity.lifecycleScope

    /** The buy button's work (DialogClickListener kind 0). */
    val observerCoroutine: suspend () -> Unit = { observeDiscount() }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            addView(TextView(context).apply { text = discount.buildSpannableText(activity as BaseActivity) })
            addView(Button(context).apply {
                setText(R.string.continue_text)
                setOnClickListener(DialogClickListener(this@ReminderDialog, 0))
            })
            addView(Button(context).apply {
                setText(R.string.cancel)
                setOnClickListener(DialogClickListener(this@ReminderDialog, 1))
            })
        })
    }
}
