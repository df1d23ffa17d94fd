package unnamed

import androidx.lifecycle.asFlow
import com.miralix.godog.view.EnhancedBottomNavigationView
import com.miralix.godog.view.HealthDiaryView
import com.miralix.godog.view.walking.DogWalkingDurationAdviceView
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.filterNotNull

// Collectors of views that follow the app's data while attached; StateCollector does the updates.

/** Shows the current dog's avatar on the bottom bar's dog tab. */
@Suppress("FunctionName")
fun AttachedCoroutine(view: EnhancedBottomNavigationView): suspend CoroutineScope.() -> Unit = {
    val collector = StateCollector(view, 7)
    // With no dog left there is no avatar to show.
    DogDataManager.currentDogSource.asFlow().filterNotNull().collect { collector.emit(it) }
}

/** Keeps the walking advice about the current dog. */
@Suppress("FunctionName", "UNUSED_PARAMETER")
fun DogWalkingDurationCollector(view: DogWalkingDurationAdviceView, unused: Any?): suspend CoroutineScope.() -> Unit = {
    val collector = StateCollector(view, 6)
    DogDataManager.currentDogSource.asFlow().filterNotNull().collect { collector.emit(it) }
}

/** Keeps the health diary's count of today's walks. */
@Suppress("FunctionName", "UNUSED_PARAMETER")
fun HealthDiaryCollector(view: HealthDiaryView, unused: Any?): suspend CoroutineScope.() -> Unit = {
    val collector = StateCollector(view, 13)
    DogDataManager.walkingSessionsSource.asFlow().collect { collector.emit(it) }
}
