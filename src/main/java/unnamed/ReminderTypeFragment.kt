package unnamed

import android.os.Bundle
import android.view.View

/** First step of the create-reminder wizard: the grid of reminder kinds ("TYPE" argument preselects). */
class ReminderTypeFragment : BindingFragment<ReminderTypeBinding>(ReminderTypeBinding::class) {
    var selectedType: ReminderType? by stateProperty(null, null, null)

    override suspend fun onBindingReady(binding: ReminderTypeBinding, view: View, savedInstanceState: Bundle?) {
        @Suppress("DEPRECATION")
        if (savedInstanceState == null) (arguments?.getSerializable("TYPE") as? ReminderType)?.let { selectedType = it }
        selectedType?.let { binding.reminderTypesGrid.selectItem(it) }
        binding.reminderTypesGrid.itemOnClick = CaptureLambda(24, this, binding)::invoke
    }
}
