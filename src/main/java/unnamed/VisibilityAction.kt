/*
 * Acts as a callable action that makes every given view VISIBLE when id is 0. For any other id it
 * makes them INVISIBLE, which keeps their layout space.
 */
package unnamed

import android.view.View

class VisibilityAction(private val id: Int, private val views: List<View>) :
    () -> Unit {

    override fun invoke(): Unit {
        when (id) {
            0 -> {
                views.forEach {
                    it.visibility = View.VISIBLE
                }
            }

            else -> {
                views.forEach {
                    it.visibility = View.INVISIBLE
                }
            }
        }
    }
}
