/*
 * Walks an IntArray by index; reading past the end restores position, so hasNext stays false and
 * NoSuchElementException repeats.
 */
package unnamed

import java.util.NoSuchElementException

class IntArrayIterator(val array: IntArray) : BaseIntIterator(0) {
    var position: Int = 0

    override fun nextInt(): Int {
        return try {
            array[position++]
        } catch (e: ArrayIndexOutOfBoundsException) {
            --position
            throw NoSuchElementException(e.message)
        }
    }

    override fun hasNext() = position < array.size
}
