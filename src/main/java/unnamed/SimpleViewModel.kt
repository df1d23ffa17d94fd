package unnamed

import androidx.lifecycle.ViewModel

/** A ViewModel with no state of its own, made by ViewModelFactory. */
class SimpleViewModel : ViewModel()
