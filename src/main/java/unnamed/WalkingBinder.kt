package unnamed

import android.os.Binder
import com.miralix.godog.services.WalkingService

/** What WalkingService returns to a bound WalkingActivity: the running service itself. */
class WalkingBinder(val walkingService: WalkingService) : Binder()
