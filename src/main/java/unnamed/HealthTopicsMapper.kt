/*
 * Turns health topics into list rows. Every topic but the last gets a top-shaped item plus a
 * 15-size spacer, and the last gets a bottom-right shape.
 */
package unnamed

import com.miralix.godog.data.entity.HealthTopic

class HealthTopicsMapper(val source: ReminderHealthFragment, val topics: List<HealthTopic>) {
    fun map() = arrayListOf<Any>().also {
        // Three topics yield five rows; an empty list yields none.
        topics.forEachIndexed { i, topic ->
            if (i != topics.size-1) {


                it.add(HealthTopicItem(topic, ItemStyle(ItemShape.TopItemWithoutBorder)))
                it.add(SpaceItem(SpaceSize(15)))
            } else {
                it.add(HealthTopicItem(topic, ItemStyle(ItemShape.BottomRightShapeItem)))
            }
        }
    }
}
