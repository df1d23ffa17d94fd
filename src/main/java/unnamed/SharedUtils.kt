/*
 * Collects static helpers that share no state: building okio Options tries from byte strings,
 * checking an audio frame header against stream metadata, reading and checking Facebook access
 * tokens, restoring a SavedStateHandle from bundles, escaping bytes, and date and value helpers.
 * buildOptions prepares the input for writeTrie by sorting the strings, mapping each sorted
 * position to the caller's index, rejecting the empty string and duplicates, and dropping options
 * shadowed by an earlier prefix, then calls writeTrie once for the whole range. writeTrie calls
 * itself for each child node. matchesHeader reads its ParsableByteArray in a fixed order and calls
 * decodeRecordSize midway, which may read further bytes.
 */
package unnamed

import android.content.Context
import android.os.Bundle
import android.os.Parcelable
import com.facebook.FacebookException
import com.miralix.godog.data.entity.subcollection.WalkingSession
import java.time.Instant
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.ZoneId
import java.util.ArrayList
import java.util.Arrays
import java.util.Calendar
import java.util.Date
import java.util.HashMap
import java.util.LinkedHashMap
import org.json.JSONObject
import androidx.datastore.preferences.protobuf.ByteString as ByteSequence
import androidx.lifecycle.SavedStateHandle as StateBag
import com.facebook.AccessToken
import com.facebook.AccessTokenSource as TokenSource
import com.facebook.internal.Utility as StringUtils
import com.google.android.exoplayer2.extractor.FlacFrameReader
import com.google.android.exoplayer2.extractor.FlacStreamMetadata as Av1TrackConfigBox
import com.google.android.exoplayer2.util.ParsableByteArray
import com.google.android.exoplayer2.util.Util
import okio.Buffer as ByteBuffer2
import okio.ByteString
import okio.Options as ByteStringOptions

abstract class SharedUtils {
    abstract fun dispatch(target: Any)

    abstract fun apply(target: Any)

    companion object {
        // Writes the trie node for the sorted options byteStrings[from, to) as ints into buffer;
        // all of them share their first costBeforeSelecting bytes. A node is either a select node
        // (positive choice count, prefix index, peek bytes, one result per byte) or a scan node
        // (negated byte count, prefix index, bytes, one result). A result of zero or more is an
        // index taken from indexes. A negative result is the negated absolute int offset of a
        // child node, where byteStringOffset is the absolute int position at which buffer starts.
        @JvmStatic
        fun writeTrie(
            byteStringOffset: Long,
            buffer: ByteBuffer2,
            costBeforeSelecting: Int,
            byteStrings: ArrayList<ByteString>,
            from: Int,
            to: Int,
            indexes: ArrayList<Int>
        ) {
            // An empty range has no node to write, and a string shorter than costBeforeSelecting
            // cannot hold the prefix already consumed.
            require(from < to)
            for (i in from until to) {
                require(byteStrings[i].size >= costBeforeSelecting)
            }

            val firstByteString = byteStrings[from]
            val lastByteString = byteStrings[to - 1]

            var scanStart = from
            var scanByteString: ByteString
            var selectChoiceWithPeek: Int
            // When the first string is exactly the consumed prefix, it matches here without
            // reading more, so its index goes into the node header and scanning starts at the next
            // string; otherwise the header holds -1.
            if (costBeforeSelecting == firstByteString.size) {
                selectChoiceWithPeek = indexes[scanStart]
                scanStart++
                scanByteString = byteStrings[scanStart]
            } else {
                scanByteString = firstByteString
                selectChoiceWithPeek = -1
            }

            // Because the range is sorted, equal next bytes in the first scanned and last strings
            // mean every string between them has that byte too, so a scan node fits.
            if (scanByteString.get(costBeforeSelecting) != lastByteString.get(costBeforeSelecting)) {
                // The options differ at this position: write a select node with one choice per distinct byte.
                var selectChoiceCount = 1
                // Sorted order keeps equal bytes together, so counting changes between neighbours
                // counts distinct bytes; next bytes a, a, b, c give 3.
                for (i in scanStart + 1 until to) {
                    if (byteStrings[i - 1].get(costBeforeSelecting) != byteStrings[i].get(costBeforeSelecting)) {
                        selectChoiceCount++
                    }
                }

                // Offset of the child nodes: the ints written so far, plus 2 header ints,
                // plus 2 ints per choice.
                val selectByteStringOffset =
                    buffer.size / Int.SIZE_BYTES + byteStringOffset + 2 + selectChoiceCount * 2
                // Example for the offset above: an empty buffer at offset 0 with 3 choices puts
                // the first child at int 8, after 2 header ints, 3 peek ints and 3 result ints.
                buffer.writeInt(selectChoiceCount)
                buffer.writeInt(selectChoiceWithPeek)

                // Write the peek bytes.
                run {
                    var i = scanStart
                    while (i < to) {
                        val peekByte = byteStrings[i].get(costBeforeSelecting)

                        // Write each distinct byte once.
                        if (i == scanStart || peekByte != byteStrings[i - 1].get(costBeforeSelecting)) {
                            // Masking writes bytes 0x80 and above as 128 to 255 instead of
                            // negative values.
                            buffer.writeInt(peekByte.toInt() and 0xff)
                        }
                        i++
                    }
                }

                // Child nodes go into their own buffer so each result can hold its child's offset
                // before the child is written; the buffer is appended after all results.
                val selectNodeBuffer = ByteBuffer2()
                var i = scanStart
                while (i < to) {
                    // Write the keys for the select node in alphabetical order
                    // 1. find start and end where key char at costBeforeSelecting is equal
                    // 2. if start + 1 == end
                    // 3. write offset of existing key
                    // 4. else
                    // 5. write negative offset to new node of key with char equal
                    // 6. create and write new node to selectNodeBuffer
                    val scanByte = byteStrings[i].get(costBeforeSelecting)

                    // Find the end of this byte.
                    val scanByteStart = i + 1
                    // If no later string has a different byte, this group runs to the end of the
                    // range.
                    var scanByteEnd = to
                    for (j in scanByteStart until to) {
                        if (scanByte != byteStrings[j].get(costBeforeSelecting)) {
                            scanByteEnd = j
                            break
                        }
                    }

                    // Write the result: either the index of the matching option or a
                    // negative offset to a child trie node.
                    if (scanByteStart == scanByteEnd && costBeforeSelecting + 1 == byteStrings[i].size) {
                        // A lone string that ends right after this byte is a leaf, so its caller
                        // index is the result; option "ab" reached after consuming "a" is such a
                        // case.
                        buffer.writeInt(indexes[i])
                    } else {
                        // The child will start where selectNodeBuffer currently ends, counted from
                        // selectByteStringOffset; negating marks the value as an offset, not an
                        // index.
                        buffer.writeInt(((selectByteStringOffset + selectNodeBuffer.size / Int.SIZE_BYTES).toInt()) * -1) // Result is offset to next trie node.
                        // The child covers only this byte group and consumes one more byte.
                        writeTrie(
                            selectByteStringOffset, selectNodeBuffer, costBeforeSelecting + 1, byteStrings,
                            i, scanByteEnd, indexes
                        )
                    }
                    // The next group starts at the first string with a different byte.
                    i = scanByteEnd
                }

                // Write the select node.
                buffer.writeAll(selectNodeBuffer)
            } else {
                // Search for the longest common prefix.
                var scanByteCount = 0
                // Sorted order means the prefix shared by the first and last strings is shared by
                // every string between them; for "abc" and "abd" at cost 0 the loop counts 2.
                val maxScanLimit = minOf(scanByteString.size, lastByteString.size)
                var i = costBeforeSelecting
                while (i < maxScanLimit) {
                    if (scanByteString.get(i) != lastByteString.get(i)) break
                    scanByteCount++
                    i++
                }

                // The child node follows this node: 2 header ints, the prefix bytes
                // and one int for the result.
                val childNodeStartOffset = buffer.size / Int.SIZE_BYTES + byteStringOffset + 2 + scanByteCount + 1L
                // The count is stored negated to mark a scan node. For a 2-byte prefix in an empty
                // buffer at offset 0, the child starts at int 5: 2 header ints, 2 byte ints and 1
                // result int.
                buffer.writeInt(-scanByteCount)
                buffer.writeInt(selectChoiceWithPeek)

                i = costBeforeSelecting
                val scanLimit = costBeforeSelecting + scanByteCount
                while (i < scanLimit) {
                    buffer.writeInt(scanByteString.get(i).toInt() and 0xff)
                    i++
                }

                if (scanStart + 1 == to) {
                    // There's a single result remaining. It's the final result.
                    check(scanLimit == byteStrings[scanStart].size)
                    // The check above throws IllegalStateException if this string runs past the
                    // prefix; otherwise its caller index is the result.
                    buffer.writeInt(indexes[scanStart])
                } else {
                    // Write the child node.
                    val childNodeBuffer = ByteBuffer2()
                    // childNodeBuffer is still empty here, so the written value is just
                    // childNodeStartOffset negated.
                    buffer.writeInt((childNodeStartOffset + childNodeBuffer.size / Int.SIZE_BYTES).toInt() * -1)
                    // The child resumes at scanLimit, past the shared prefix, over the same range.
                    writeTrie(
                        childNodeStartOffset, childNodeBuffer, scanLimit, byteStrings, scanStart, to,
                        indexes
                    )
                    buffer.writeAll(childNodeBuffer)
                }
            }
        }

        @JvmStatic
        fun getCurrentAccessToken(): AccessToken? {
            // Returns whatever token the SDK currently holds, possibly null.
            return AccessToken.getCurrentAccessToken()
        }

        @JvmField
        val noDecision: Any = "NO_DECISION"
        @JvmField
        val nullValue: Any = "NULL"
        @JvmField
        val uninitialized: Any = "UNINITIALIZED"
        @JvmField
        val done: Any = "DONE"

        @JvmStatic
        fun isAccessTokenValid(): Boolean {
            val accessToken = AccessToken.getCurrentAccessToken()
            // A token counts as valid when present and the current time is not after its expiry,
            // so a token expiring at this very instant still passes.
            return accessToken != null && !Date().after(accessToken.expires)
        }

        @JvmStatic
        fun matchesHeader(
            ncvTag: ParsableByteArray,
            trunHeader: Av1TrackConfigBox,
            pid: Int,
            sampleInfo: FlacFrameReader.SampleNumberHolder
        ): Boolean {
            // Kept so the CRC-8 at the end covers the header from its first byte. The read
            // position is never restored, so it stays advanced whether the method returns true or
            // false.
            val frameStartPosition = ncvTag.position
            val frameHeader = ncvTag.readUnsignedInt()
            // The top 16 bits of the 4-byte header must equal pid, or parsing stops.
            val frameStartMarker = frameHeader ushr 16
            if (frameStartMarker != pid.toLong()) {
                return false
            }
            // The marker's low bit is bit 16 of the header and decides how sampleNumber is
            // computed below.
            val pictureIdEnable = (frameStartMarker and 1L) == 1L
            // The remaining fields come from bits 1-3, 4-7, 12-15 and 8-11 in that order, and bit
            // 0 must be clear.
            val codecBitRate = (frameHeader shr 1 and 7L).toInt()
            val codecSampleRate = (frameHeader shr 4 and 0xfL).toInt()
            val frameSize = (frameHeader shr 12 and 0xfL).toInt()
            val codecVersion = (frameHeader shr 8 and 0xfL).toInt()

            val lastFrameBit = (frameHeader and 1L) == 1L
            // Example: codecSampleRate 1 passes only with 2 channels, 9 also needs 2 channels, and
            // 11 to 15 always fail; codecBitRate 0 skips the lookup key comparison.
            val codecValid = ((codecSampleRate <= 7) && codecSampleRate == trunHeader.channels - 1 ||
                    (codecSampleRate in 8..10) && trunHeader.channels == 2) &&
                    (codecBitRate == 0 || codecBitRate == trunHeader.bitsPerSampleLookupKey) &&
                    !lastFrameBit

            if (!codecValid) return false

            val maxSampleRate = try {
                // A malformed number throws NumberFormatException, which ends the check with
                // false.
                ncvTag.readUtf8EncodedLong()
            } catch (e: NumberFormatException) {
                return false
            }
            // Example: a read value of 3 with maxBlockSizeSamples 4096 gives 12288 when the low marker
            // bit is clear.
            sampleInfo.sampleNumber = if (pictureIdEnable) maxSampleRate else maxSampleRate * trunHeader.maxBlockSizeSamples
            // This may read one or two more bytes, so it must run after the number above and
            // before the optional fields below.
            val blockSize = decodeRecordSize(frameSize, ncvTag)

            if (blockSize != -1 && blockSize <= trunHeader.maxBlockSizeSamples) {
                // codecVersion 0 needs no check; 1 to 11 must equal the lookup key; 12 reads one
                // byte in thousands, so 44 means 44000; 13 reads a 16-bit value as is and 14
                // multiplies it by 10; 15 fails.
                if (codecVersion != 0) {
                    if (codecVersion <= 11) {
                        if (codecVersion != trunHeader.sampleRateLookupKey) {
                            return false
                        }
                    } else {
                        val avifParseNoOutputColor = trunHeader.sampleRate
                        if (codecVersion == 12) {
                            if (ncvTag.readUnsignedByte() * 1000 != avifParseNoOutputColor) {
                                return false
                            }
                        } else if (codecVersion <= 14) {
                            val dc = ncvTag.readUnsignedShort()
                            val difference = if (codecVersion == 14) dc * 10 else dc
                            if (difference != avifParseNoOutputColor) return false
                        } else return false
                    }
                }

                // The checksum byte follows all optional fields; limit is its position, so the
                // CRC-8 covers every byte from the frame start up to but not including it.
                val firstByteChecksum = ncvTag.readUnsignedByte()
                val data = ncvTag.data
                val limit = ncvTag.position - 1

                val sampleIndex = Util.crc8(data, frameStartPosition, limit, 0)

                return firstByteChecksum == sampleIndex
            } else {
                return false
            }
        }

        @JvmStatic
        fun decodeRecordSize(
            frameSizeCode: Int,
            ncvTag: ParsableByteArray
        ): Int {
            // shl binds looser than minus, so code 3 gives 576 shl 1 = 1152 and code 9 gives 256
            // shl 1 = 512. Code 1 gives 192, codes 6 and 7 read an 8- or 16-bit value and add 1,
            // and code 0 gives -1.
            return when (frameSizeCode) {
                1 -> 192
                2, 3, 4, 5 -> 576 shl frameSizeCode - 2
                6 -> ncvTag.readUnsignedByte() + 1
                7 -> ncvTag.readUnsignedShort() + 1
                8, 9, 10, 11, 12, 13, 14, 15 -> 256 shl frameSizeCode - 8
                else -> -1
            }
        }

        @JvmStatic
        fun accessTokenFromJson(jsonObject: JSONObject): AccessToken {
            // Versions above 1 are rejected and all lower ones are read with the same keys; a
            // missing required key makes its get call throw JSONException.
            val version = jsonObject.getInt("version")
            if (version > 1) {
                throw FacebookException("Unknown AccessToken serialization format.")
            }
            val token = jsonObject.getString("token")
            val expiresAtMilliseconds = jsonObject.getLong("expires_at")
            val permissionsArray = jsonObject.getJSONArray("permissions")
            val declinedPermissionsArray = jsonObject.getJSONArray("declined_permissions")
            val expiredPermissionsArray = jsonObject.optJSONArray("expired_permissions")
            val lastRefreshMilliseconds = jsonObject.getLong("last_refresh")
            val source = jsonObject.getString("source")
            // The source name must match a TokenSource constant or valueOf throws
            // IllegalArgumentException.
            val tokenSource = TokenSource.valueOf(source)
            val applicationId = jsonObject.getString("application_id")
            val userId = jsonObject.getString("user_id")
            // A missing data access time becomes Date(0), missing expired_permissions an empty
            // list, and a missing graph_domain null.
            val dataAccessExpirationTime = jsonObject.optLong("data_access_expiration_time", 0)
            val dataAccessExpirationDate = Date(dataAccessExpirationTime)
            val graphDomain = jsonObject.optString("graph_domain", null)
            val permissions = StringUtils.jsonArrayToStringList(permissionsArray)
            val declinedPermissions = StringUtils.jsonArrayToStringList(declinedPermissionsArray)
            val expiredPermissions = if (expiredPermissionsArray == null) {
                ArrayList()
            } else {
                StringUtils.jsonArrayToStringList(expiredPermissionsArray)
            }
            return AccessToken(
                token,
                applicationId,
                userId,
                permissions,
                declinedPermissions,
                expiredPermissions,
                tokenSource,
                Date(expiresAtMilliseconds),
                Date(lastRefreshMilliseconds),
                dataAccessExpirationDate,
                graphDomain
            )
        }

        @JvmStatic
        fun sessionTitle(session: WalkingSession, context: Context): String {
            // Sessions with the default name are titled by their start time in the device's
            // default zone, formatted through the context; the others use their stored name.
            return if (session.hasDefaultName) {
                DurationFormatter.formatter.formatDateTime(session.startTimeInJavaTime.toLocalDateTime()).asString(context)
            } else {
                session.name
            }
        }

        @JvmStatic
        fun buildOptions(vararg byteStrings: ByteString): ByteStringOptions {
            // No options gives an empty Options that matches nothing.
            if (byteStrings.isEmpty()) {
                return ByteStringOptions.of()
            }

            // Sort the byte strings so the lexicographically smallest is first.
            val sortedList = ArrayList(byteStrings.asList())
            // ByteString order compares bytes as unsigned values and puts each prefix before the
            // strings that extend it, which the prefix pass and writeTrie rely on.
            sortedList.sort()

            // Collect IDs as we build the trie. The ID corresponding to a byte string is
            // that string's index in the unsorted array.
            val ids = ArrayList<Int>(byteStrings.size)
            // Placeholders let the loop below fill positions in any order.
            for (unused in byteStrings) ids.add(-1)

            var nextIndex = 0
            for (byteString in byteStrings) {
                val id = nextIndex++
                val index = sortedList.binarySearch(byteString)
                ids[index] = id
            }

            // After sorting the empty string would come first, so checking position 0 covers every
            // input.
            require(sortedList[0].size > 0) { "the empty byte string is not a supported option" }

            // Remove options that start with an option listed before them; that option always matches first.
            run {
                var prefixIndex = 0
                // Example: for options "ab","abc" the longer one (caller index 1) is removed
                // because "ab" always matches first; for "abc","ab" both stay, since "abc" is
                // listed first.
                while (prefixIndex < sortedList.size) {
                    val prefix = sortedList[prefixIndex]
                    var candidateIndex = prefixIndex + 1
                    while (candidateIndex < sortedList.size) {
                        val current = sortedList[candidateIndex]
                        if (!current.rangeEquals(0, prefix, 0, prefix.size)) break

                        // Equal length plus a matching prefix means an equal string, rejected with
                        // IllegalArgumentException.
                        require(current.size != prefix.size) { "duplicate option: $current" }

                        if (ids[candidateIndex] > ids[prefixIndex]) {
                            sortedList.removeAt(candidateIndex)
                            ids.removeAt(candidateIndex)
                        } else {
                            candidateIndex++
                        }
                    }
                    prefixIndex++
                }
            }

            val trieBytes = ByteBuffer2()
            // Builds the whole trie from offset 0 with no bytes consumed, over every remaining
            // option.
            writeTrie(0L, trieBytes, 0, sortedList, 0, sortedList.size, ids)

            // Every trie entry was written as a 4-byte int, so the byte size divided by 4 gives
            // the entry count, read back in order.
            val trieIntCount = (trieBytes.size / Int.SIZE_BYTES).toInt()
            val trie = IntArray(trieIntCount)
            var index = 0
            while (!trieBytes.exhausted()) {
                trie[index++] = trieBytes.readInt()
            }

            // The copy keeps the caller's order, so a trie index is the position in this array.
            // okio builds the same trie itself from the strings.
            val byteStringsCopy = Arrays.copyOf(byteStrings, byteStrings.size)
            return ByteStringOptions.of(*byteStringsCopy)
        }

        @JvmStatic
        fun startOfMonthMillis(today: Date, diffYear: Int, diffMonth: Int): Long {
            // Gives the first day of the month diffYear years and diffMonth months before today's
            // month, at midnight in the default time zone, since clear() unsets the time fields.
            // Month underflow relies on Calendar's lenient default: month index 1 minus 3 is -2,
            // which resolves to index 10 of the previous year.
            val from = Calendar.getInstance()
            from.time = today
            val newCalendar = Calendar.getInstance()
            newCalendar.clear()
            newCalendar[from[Calendar.YEAR] - diffYear, from[Calendar.MONTH] - diffMonth] = 1
            return newCalendar.timeInMillis
        }

        @JvmStatic
        fun restoreState(savedInstanceState: Bundle?, persistentState: Bundle?): StateBag {
            // Decode bundles
            if (savedInstanceState == null) {
                // Without saved state the persistent bundle's entries are copied into a plain map;
                // with neither bundle the handle starts empty.
                return if (persistentState == null) {
                    StateBag()
                } else {
                    val map = HashMap<String, Any?>()
                    for (key in persistentState.keySet()) {
                        map[key] = persistentState[key]
                    }
                    StateBag(map)
                }
            }
            // The class loader lets the bundle unparcel values of app classes; the !! throws if
            // the class has no loader.
            savedInstanceState.classLoader = StateBag::class.java.classLoader!!

            val keys: ArrayList<*>? = savedInstanceState.getParcelableArrayList<Parcelable>("keys")
            val values: ArrayList<Parcelable>? = savedInstanceState.getParcelableArrayList<Parcelable>("values")
            // Keys and values are parallel lists; a missing list or a size mismatch throws
            // IllegalStateException.
            check(keys != null && values != null && keys.size == values.size) {
                "Invalid bundle passed as restored state"
            }

            // A LinkedHashMap keeps the saved order; each key must be a String or the cast throws
            // ClassCastException.
            val orderedMap = LinkedHashMap<String, Any?>()
            var index = 0
            val len = keys.size
            while (index < len) {
                orderedMap[keys[index] as String] = values[index]
                index++
            }

            return StateBag(orderedMap)
        }

        @JvmStatic
        fun escapeBytes(byteString: ByteSequence): String {
            // Each byte yields at least one char, so the byte count is the minimum output length.
            val retVal = StringBuilder(byteString.size())
            for (i in 0 until byteString.size()) {
                val b = byteString.byteAt(i)

                when (b.toInt()) {
                    '\\'.code -> retVal.append("\\\\")
                    '\"'.code -> retVal.append("\\\"")
                    '\''.code -> retVal.append("\\\'")
                    '\u0007'.code -> retVal.append("\\a")
                    '\b'.code -> retVal.append("\\b")
                    12 -> retVal.append("\\f")
                    '\n'.code -> retVal.append("\\n")
                    '\r'.code -> retVal.append("\\r")
                    '\t'.code -> retVal.append("\\t")
                    11 -> retVal.append("\\v")
                    else -> {
                        // Bytes are signed, so 0x80 and above are negative and take the octal
                        // branch along with other non-printable values.
                        if (b >= 32 && b <= 126) {
                            retVal.append(b.toInt().toChar())
                        } else {
                            // Octal escape
                            retVal.append('\\')
                            // Three octal digits come from bits 6-7, 3-5 and 0-2, and the masks
                            // drop the sign-extended bits: byte 1 becomes \001 and byte -128
                            // becomes \200.
                            retVal.append('0' + (b.toInt() ushr 6 and 3))
                            retVal.append('0' + (b.toInt() ushr 3 and 7))
                            retVal.append('0' + (b.toInt() and 7))
                        }
                    }
                }
            }
            return retVal.toString()
        }

        @JvmStatic
        fun appendValue(result: Any?, value: Any?): Any? {
            var result = result
            // A null result returns value itself, an ArrayList result gets value appended in place
            // and is returned, and any other result is wrapped with value in a new list. Example:
            // null then "a" gives "a", adding "b" gives ["a","b"], and adding "c" extends that
            // same list. A first value that is itself an ArrayList is later extended in place.
            if (result == null) {
                result = value
            } else if (result is ArrayList<*>) {
                (result as ArrayList<Any?>).add(value)
            } else {
                val list: ArrayList<Any?> = ArrayList<Any?>(4)
                list.add(result)
                list.add(value)
                result = list
            }
            return result
        }

        @JvmStatic
        fun LocalDate.toInstant(): Instant {
            // This and the two conversions below use the device's default zone at call time, so
            // results shift if that zone changes.
            return atStartOfDay(ZoneId.systemDefault()).toInstant()
        }

        @JvmStatic
        fun Instant.toLocalDate(): LocalDate {
            return atZone(ZoneId.systemDefault()).toLocalDate()
        }

        @JvmStatic
        fun Instant.toLocalDateTime(): LocalDateTime {
            return atZone(ZoneId.systemDefault()).toLocalDateTime()
        }

        // Writes the map as a JSON object with string values; keys and values are not escaped.
        @JvmStatic
        fun appendJsonObject(builder: StringBuilder, map: HashMap<String, String?>) {
            // A comma goes before every entry but the first, an empty map yields {}, entries
            // follow HashMap iteration order, and a null value is written as bare null.
            builder.append("{")
            var first = true
            for (key in map.keys) {
                if (!first) {
                    builder.append(",")
                }
                val value = map[key]
                builder.append("\"")
                builder.append(key)
                builder.append("\":")
                if (value == null) {
                    builder.append("null")
                } else {
                    builder.append("\"")
                    builder.append(value)
                    builder.append("\"")
                }
                first = false
            }
            builder.append("}")
        }
    }
}
