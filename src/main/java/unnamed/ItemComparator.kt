package unnamed

import com.miralix.godog.data.entity.DogBreed

/**
 * Orders list entries; [kind] is the decompiled variant tag, and 2 (the breed list) orders breeds
 * by their name in the app's language, case ignored.
 */
class ItemComparator(private val kind: Int) : Comparator<DogBreed> {
    override fun compare(a: DogBreed, b: DogBreed): Int = a.name.toString().compareTo(b.name.toString(), ignoreCase = true)
}
