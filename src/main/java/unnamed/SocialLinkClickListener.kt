/*
 * Click handler that opens a social network with the clicked view's context: selector 0 opens VK,
 * 1 opens Facebook and any other value opens Instagram.
 */
package unnamed

import android.view.View

class SocialLinkClickListener(
    private val item: FollowItem,
    private val selector: Int
) :
    View.OnClickListener {

    override fun onClick(v: View?) {
        when (selector) {
            0 -> {
                // A null view throws here.
                SocialNetwork.VK.open(v!!.context)
            }
            1 -> {
                SocialNetwork.Facebook.open(v!!.context)
            }
            else -> {
                SocialNetwork.Instagram.open(v!!.context)
            }
        }
    }
}
