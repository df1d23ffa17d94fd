package unnamed

import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import com.miralix.godog.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * The health screen's one-time hint: once the screen has settled, the add button pulses once;
 * then the hint counts as seen and does not come back.
 */
fun HintCoroutine(fragment: HealthSectionFragment): suspend CoroutineScope.() -> Unit = {
    delay(600)
    fragment.view?.findViewById<View>(R.id.ahd_add_button)?.animate()?.scaleX(1.3f)?.scaleY(1.3f)
        ?.withEndAction { fragment.view?.findViewById<View>(R.id.ahd_add_button)?.animate()?.scaleX(1f)?.scaleY(1f) }
    LocaleProvider.shouldShowHint = false
}
