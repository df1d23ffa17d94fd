package unnamed

import android.view.View
import androidx.recyclerview.widget.RecyclerView

/** Holder of a reminder row; [containerView] is the front part that slides to show the buttons. */
class HealthReminderViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    val binding = ItemHealthReminderContentBinding.bind(view)
    val containerView: View get() = binding.ihrcContentView
}
