/*
 * Empty-state view for reminders: a title and a button, with both texts set at construction.
 */
package unnamed

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.miralix.godog.R

class NoRemindersView(context: Context) : ConstraintLayout(context, null, 0) {

    /**
     * Inflating with this view as parent attaches the layout's views as its children.
     */
    val binding = EmptyRemindersViewBinding.inflate(LayoutInflater.from(context), this)

    init {
        binding.title.text = context.getString(R.string.there_are_no_reminders)
        binding.button.text = context.getString(R.string.reminder)
    }

    /**
     * Only the button receives the listener; taps elsewhere on the view do nothing.
     */
    override fun setOnClickListener(listener: View.OnClickListener?) {
        binding.button.setOnClickListener(listener)
    }

}
