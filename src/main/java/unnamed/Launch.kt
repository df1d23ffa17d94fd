package unnamed

import android.content.Intent

/**
 * Opens [intent] over this activity as [BaseActivity.addFlagsAndLaunch] does: brought to the
 * front, and with [clearTop] the activities above it closed (the live walk returns to the main
 * screen this way).
 */
fun BaseActivity.launch(intent: Intent, clearTop: Boolean) = addFlagsAndLaunch(intent, clearTop)
