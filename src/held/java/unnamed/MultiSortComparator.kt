/*
 * Orders objects by one of many unrelated rules, chosen by kind, which is fixed at construction.
 * Each branch of compare casts both arguments to its own type, so arguments of the wrong type
 * throw ClassCastException. Several kinds sort in descending order by comparing the second
 * argument to the first. Kind 9 builds on kinds 12 and 13 by creating fresh instances, and any
 * kind not matched by a branch falls through to the VersionedItem ordering.
 */
package unnamed

import java.util.Comparator

class MultiSortComparator(val kind: Int) : Comparator<Any?> {

    override fun compare(o1: Any?, o2: Any?): Int {
        when(kind){
            // Sorts the newest timestamp first. Starting from -1, a later second timestamp gives 1
            // and an equal one gives 0; for example, 5 against 9 gives 1, so the 9 sorts ahead. A
            // null first timestamp keeps -1 and a null second one gives 1, so null timestamps sort
            // ahead of set ones.
            0 -> {
                val streak1: TimestampedData = o1 as TimestampedData
                val streak2: TimestampedData = o2 as TimestampedData
                var res: Int = 0
                // While CrashGuard reports TimestampedDataManager as crashing, the comparison is
                // skipped and every pair compares equal.
                if(CrashGuard.isCrashing(TimestampedDataManager::class.java).not()){
                    try{
                        var order: Int = -1
                        val l1: Long? = streak1.timestamp
                        if(null != l1){
                            val l2: Long? = streak2.timestamp
                            if(null != l2){
                                if(l2>=l1){
                                    if(l2.equals(l1)){
                                        order = 0
                                    }else{
                                        order = 1
                                    }
                                }
                            }else{
                                order = 1
                            }
                        }
                        res = order
                    }catch (e: Throwable){
                        CrashGuard.handleThrowable(e, TimestampedDataManager::class.java)
                    }
                }
                return res
            }
            1 -> {
                val delta1_transactionPinData: TransactionPinData =
                    o1 as TransactionPinData
                val delta2_transactionPinData: TransactionPinData =
                    o2 as TransactionPinData
                // Higher priority sorts first: priorities 3 and 7 give 7 - 3 = 4, so the 7 sorts
                // ahead.
                return delta2_transactionPinData.priority - delta1_transactionPinData.priority
            }
            2 -> {
                val item1: IndexedItem = o1 as IndexedItem
                val item2: IndexedItem = o2 as IndexedItem
                // Larger index sorts first.
                return item2.index.compareTo(item1.index)
            }
            // Same rule as kind 0 but without the CrashGuard check: later timestamps sort first
            // and null timestamps sort ahead. For example, 9 against 5 gives -1.
            3 -> {
                val streak1: TimestampedData = o1 as TimestampedData
                val streak2: TimestampedData = o2 as TimestampedData
                var l1: Long? = streak1.timestamp;
                if (null != l1) {
                    var l2: Long? = streak2.timestamp;
                    if (null != l2) {
                        if (l2 >= l1) {
                            if (l2 == l1) {
                                return 0
                            }
                            else {
                                return 1
                            }
                        }
                        else {
                            return -1
                        }
                    }
                    else {
                        return 1
                    }
                }
                return -1
            }
            4 -> {
                val firstFile: java.io.File = o1 as java.io.File
                val secondFile: java.io.File = o2 as java.io.File
                val secondModified: Long = secondFile.lastModified()
                // Most recently modified file sorts first; lastModified returns 0 for a missing
                // file, so missing files sort last.
                return secondModified.compareTo(firstFile.lastModified())
            }
            5 -> {
                val firstFile: java.io.File = o1 as java.io.File
                val secondFile: java.io.File = o2 as java.io.File
                // File names sort in descending, case-sensitive order, so "b" comes before "a" and
                // uppercase letters come after lowercase ones.
                return secondFile.getName().compareTo(other = firstFile.getName(), ignoreCase = (false as kotlin.Boolean))
            }
            6 -> {
                val firstFile: java.io.File = o1 as java.io.File
                val secondFile: java.io.File = o2 as java.io.File
                // Sorts in ascending, case-sensitive order of the first
                // FileNameFormat.prefixLength characters only; a name shorter than that makes
                // substring throw StringIndexOutOfBoundsException.
                val firstPrefix: String = firstFile.getName().substring(startIndex = 0, endIndex = FileNameFormat.prefixLength)
                val secondPrefix: String = secondFile.getName().substring(startIndex = 0, endIndex = FileNameFormat.prefixLength)
                return firstPrefix.compareTo(other = secondPrefix, ignoreCase = (false as kotlin.Boolean))
            }
            7 -> {
                // -1 sorts before every other value and ties with itself; other values sort
                // ascending by difference. For example, -1 against 4 gives -1, and 7 against 4
                // gives 3.
                val first: Int = o1 as Int
                val second: Int = o2 as Int
                if (first == -1) {
                    if (second == -1) {
                        return 0
                    }
                    else {
                        return -1
                    }
                }
                else {
                    if (second == -1) {
                        return 1
                    }
                    else {
                        return first - second
                    }
                }
            }
            8 -> {
                val first: Int = o1 as Int
                val second: Int = o2 as Int
                val config = Defaults.instance
                // Returns 0 for every pair, so a stable sort keeps the input order.
                return 0
            }
            9 -> {
                // These casts are unchecked, so a list holding other element types fails only
                // later, inside the kind-12 comparisons.
                val firstList: List<TrackCandidate> = o1 as List<TrackCandidate>
                val secondList: List<TrackCandidate> = o2 as List<TrackCandidate>
                // Both lists must be non-empty, or Collections.max throws NoSuchElementException.
                val firstPrimaryMax: TrackCandidate = java.util.Collections.max(firstList, MultiSortComparator(12))
                val secondPrimaryMax: TrackCandidate = java.util.Collections.max(secondList, MultiSortComparator(12))
                // The chain starts from comparePrimary on each list's kind-12 maximum, then adds
                // the list sizes, and finally the kind-13 maxima compared through kind 13.
                return CompareChain.fromResult(TrackCandidate.comparePrimary(firstPrimaryMax, secondPrimaryMax))
                    .compareInts(firstList.size, secondList.size)
                    .compareWith(
                        java.util.Collections.max(firstList, MultiSortComparator(13)),
                        java.util.Collections.max(secondList, MultiSortComparator(13)),
                        MultiSortComparator(13)
                    )
                    .result()
            }
            10 -> {
                val firstList: List<ScoredTrack> = o1 as List<ScoredTrack>
                val secondList: List<ScoredTrack> = o2 as List<ScoredTrack>
                // Uses ScoredTrack's natural ordering to find each list's top element; an empty
                // list throws NoSuchElementException.
                val firstMax: ScoredTrack = java.util.Collections.max(firstList)
                val secondMax: ScoredTrack = java.util.Collections.max(secondList)
                return firstMax.compareScore(secondMax)
            }
            11 -> {
                val firstList: List<ListedTrack> = o1 as List<ListedTrack>
                val secondList: List<ListedTrack> = o2 as List<ListedTrack>
                // Only each list's first element counts; an empty list throws
                // IndexOutOfBoundsException.
                return firstList.get(0).compareScore(secondList.get(0))
            }
            12 -> {
                val first: TrackCandidate = o1 as TrackCandidate
                val second: TrackCandidate = o2 as TrackCandidate
                return TrackCandidate.comparePrimary(first, second)
            }
            13 -> {
                val first: TrackCandidate = o1 as TrackCandidate
                val second: TrackCandidate = o2 as TrackCandidate
                return TrackCandidate.compareSecondary(first, second)
            }
            14 -> {
                val entry1: OrderedEntry = o1 as OrderedEntry
                val entry2: OrderedEntry = o2 as OrderedEntry
                return entry1.compareWith(entry2)
            }
            15 -> {
                val pageNumberSeparatorNumber1: SortablePair = o1 as SortablePair
                val pageNumberSeparatorNumber2: SortablePair = o2 as SortablePair
                // Compares the primary parts first, with Comparisons.compareKeys on the secondary
                // parts breaking ties.
                val primaryResult: Int = pageNumberSeparatorNumber1.primary.compareWith(pageNumberSeparatorNumber2.primary)
                if(primaryResult == 0){
                    return Comparisons.compareKeys(pageNumberSeparatorNumber1.secondary, pageNumberSeparatorNumber2.secondary)
                }else{
                    return primaryResult
                }
            }
            16 -> {
                val pageNumberSeparator1: SortablePair = o1 as SortablePair
                val pageNumberSeparator2: SortablePair = o2 as SortablePair
                // Reverses the precedence of kind 15: the secondary parts decide, and the primary
                // parts only break ties.
                val secondaryResult: Int = Comparisons.compareKeys(pageNumberSeparator1.secondary, pageNumberSeparator2.secondary)
                if(secondaryResult == 0){
                    return pageNumberSeparator1.primary.compareWith(pageNumberSeparator2.primary)
                }else{
                    return secondaryResult
                }
            }
            17 -> {
                val streak1: TimestampedReport = o1 as TimestampedReport
                val streak2: TimestampedReport = o2 as TimestampedReport
                // Same timestamp rule as kind 3, applied to TimestampedReport: later timestamps
                // sort first and null timestamps sort ahead.
                var res: Int = -1
                val l1: Long? = streak1.timestamp
                if(null != l1){
                    val l2: Long? = streak2.timestamp
                    if(null != l2){
                        if(l2>= l1){
                            if(l2.equals(l1)){
                                 res = 0
                            }else{
                                res = 1
                            }
                        }
                    }else{
                        res = 1
                    }
                }
                return res
            }
            18 -> {
                val entry1: ProtoEntry = o1 as ProtoEntry
                val entry2: ProtoEntry = o2 as ProtoEntry
                // ProtoKey.of is called for both entries on every comparison.
                val key1: ProtoKey = ProtoKey.of(entry1)
                val key2: ProtoKey = ProtoKey.of(entry2)
                return key1.compareWith(key2)
            }
            19 -> {
                val firstBytes: ByteArray = o1 as ByteArray
                val secondBytes: ByteArray = o2 as ByteArray
                // Shorter arrays sort first whatever their contents. Arrays of equal length
                // compare the first differing byte as a signed value; for example, [1, 2] against
                // [1, 5] gives 2 - 5 = -3. A negative byte sorts before a positive one.
                if (firstBytes.size == secondBytes.size) {
                    val length: Int = firstBytes.size
                    var index: Int = 0
                    while (index < length) {
                        val firstByte: Byte = firstBytes[index]
                        val secondByte: Byte = secondBytes[index]
                        if (firstByte != secondByte) {
                            return firstByte - secondByte
                        }
                        else {
                            index = index + 1
                        }
                    }
                    return 0
                }
                else {
                    return firstBytes.size - secondBytes.size
                }
            }
            20 -> {
                val modelFirst: TimedEvent = o1 as TimedEvent
                val modelSecond: TimedEvent = o2 as TimedEvent
                val timeFirst: Long = modelFirst.time
                val timeSecond: Long = modelSecond.time
                // Earlier time sorts first, and equal times fall back to compareWith. For example,
                // times 10 and 4 give 1.
                if (timeFirst - timeSecond == 0L) {
                    return modelFirst.compareWith(modelSecond)
                } else if (timeFirst >= timeSecond) {
                    return 1
                } else {
                    return -1
                }
            }
            21 -> {
                val first: Long = o1 as Long
                val second: Long = o2 as Long
                // Larger value sorts first.
                return second.compareTo(first)
            }
            22 -> {
                val pair1: SortEntry = o1 as SortEntry
                val pair2: SortEntry = o2 as SortEntry
                // Sorts ascending by position offset, then by key.
                val offsetResult: Int = pair1.position.offset.compareTo(pair2.position.offset)
                if (offsetResult == 0) {
                    return pair1.key.compareTo(pair2.key)
                }
                else {
                    return offsetResult
                }
            }
            23 -> {
                val holder1: ValueHolder = o1 as ValueHolder
                val holder2: ValueHolder = o2 as ValueHolder
                return Comparisons.compareKeys(holder1.value, holder2.value)
            }
            24 -> {
                val source1: SortKeySource = o1 as SortKeySource
                val source2: SortKeySource = o2 as SortKeySource
                // Both sources must also be SortKeyItem instances, or the second cast throws
                // ClassCastException.
                return (source1 as SortKeyItem).key.compareTo((source2 as SortKeyItem).key)
            }
            25 -> {
                val sample1: WeightedSample = o1 as WeightedSample
                val sample2: WeightedSample = o2 as WeightedSample
                // Sorts ascending by index; for example, 2 against 5 gives -3.
                return sample1.index - sample2.index
            }
            26 -> {
                val sample1: WeightedSample = o1 as WeightedSample
                val sample2: WeightedSample = o2 as WeightedSample
                // Sorts ascending by weight; Float.compare places NaN after every number and -0.0
                // before 0.0.
                return java.lang.Float.compare(sample1.weight, sample2.weight)
            }
            27 -> {
                val option1 = o1 as RankedOption
                val option2 = o2 as RankedOption
                // Higher secondScore sorts first, then ascending firstKey, then ascending
                // secondKey.
                val by = option2.secondScore.compareTo(option1.secondScore)
                return if (by == 0) {
                    val firstKey_by = option1.firstKey
                    val by = firstKey_by.compareTo(option2.firstKey)
                    if (by == 0) {
                        val secondKey_by = option1.secondKey
                        val by = secondKey_by.compareTo(option2.secondKey)
                        by
                    } else by
                } else by
            }
            28 -> {
                val option1: RankedOption = o1 as RankedOption
                val option2: RankedOption = o2 as RankedOption
                // Higher firstScore sorts first, then descending firstKey and descending
                // secondKey, since every step compares option2 against option1.
                val by: Int = option2.firstScore.compareTo(option1.firstScore)
                return if (by == 0) {
                    val firstKey_by = option2.firstKey
                    val by: Int = firstKey_by.compareTo(option1.firstKey)
                    if (by == 0) {
                        val secondKey_by = option2.secondKey
                        val by: Int = secondKey_by.compareTo(option1.secondKey)
                        by
                    } else by
                } else by
            }
            else -> {
                // Reached by any kind other than 0 through 28.
                val item1: VersionedItem = o1 as VersionedItem
                val item2: VersionedItem = o2 as VersionedItem
                return item1.version.compareWith(item2.version)
            }
        }
    }

}
