/*
 * An AppIdentity that keeps an Android Window in a public field.
 */
package unnamed

import android.view.Window

class WindowHolder(@JvmField val window: Window) : AppIdentity()
