package unnamed

import androidx.viewbinding.ViewBinding

/**
 * On the reminder form's content container: focusing it (a tap outside the description) closes
 * the keyboard. The binding and [kind] are kept from the call site.
 */
class ReminderFocusListener(val binding: ViewBinding, val kind: Int) : RootFocusListener()
