package unnamed

import androidx.lifecycle.ViewModel
import java.time.LocalDate
import kotlinx.coroutines.flow.MutableStateFlow

/** State of the walk list: the day chosen in the weeks strip or the pager (today at first). */
class WalkingListViewModel : ViewModel() {
    val dataManager = DogDataManager
    val selectedDate = MutableStateFlow(LocalDate.now())
}
