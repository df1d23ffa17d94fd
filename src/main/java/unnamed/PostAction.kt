package unnamed

import com.miralix.godog.activity.ChooseBreedActivity

/**
 * Posted once the breed list shows ([kind] 11 is the decompiled variant tag): scrolls the list to
 * the pre-selected breed that [selected] holds, if one was found.
 */
class PostAction(private val kind: Int, private val selected: SpotlightHolder, private val activity: ChooseBreedActivity) : Runnable {
    override fun run() {
        val item = selected.value as? BreedItem2 ?: return
        activity.recyclerView.scrollToPosition(activity.fastItemAdapter.getPosition(item))
    }
}
