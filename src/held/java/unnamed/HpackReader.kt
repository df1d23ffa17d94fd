/*
 * Decodes HPACK primitives from a buffered source: prefix-coded integers, optionally Huffman-coded
 * strings, and header names looked up in the static table or a byte-bounded dynamic table. The
 * dynamic table fills its array from the end toward index 0, so the newest entry sits just after
 * nextHeaderIndex and the oldest is in the last slot.
 */
package unnamed

import java.io.IOException

class HpackReader constructor(
  source: Source
) {

  private val headerList = mutableListOf<HeaderEntry>()

  internal val source = source.buffer()

  private var maxDynamicTableSize = 4096

  private var dynamicTable = arrayOfNulls<HeaderEntry>(8)

  private var nextHeaderIndex = dynamicTable.size - 1

  /**
   * Walks from the last slot (oldest) toward nextHeaderIndex, dropping entries until
   * bytesToRecover is covered. It then shifts the survivors right by the evicted count so the live
   * block still ends at the last slot. Returns the number dropped; zero or negative input drops
   * none.
   */
  private fun evictEntries(bytesToRecover: Int) : Int {
    var bytesToRecover = bytesToRecover
    var entriesToEvict = 0
    if (bytesToRecover > 0) {
      var j = dynamicTable.size-1
      while (j >= nextHeaderIndex && bytesToRecover > 0) {
        val evicted = dynamicTable[j]!!
        bytesToRecover -= evicted.size
        dynamicTableSize -= evicted.size
        dynamicTableCount--
        entriesToEvict++
        j--
      }
      System.arraycopy(dynamicTable, nextHeaderIndex + 1, dynamicTable,
        nextHeaderIndex + 1 + entriesToEvict, dynamicTableCount)
      nextHeaderIndex += entriesToEvict
    }
    return entriesToEvict
  }

  private fun getHeader(index: Int) : ByteString {
    if (index in (0..StaticTable.table.size - 1))
      return StaticTable.table[index].name
    // Indices past the static table count from the newest dynamic entry: with a static table of
    // size S, index S maps to slot nextHeaderIndex + 1.
    val dynamicTableIndex = nextHeaderIndex + 1 + (index - StaticTable.table.size)
    if (dynamicTableIndex in (0..dynamicTable.size - 1))
      return dynamicTable[dynamicTableIndex]!!.name

    throw IOException("Header index too large ${index + 1}")
  }

  private fun insertHeader(entry: HeaderEntry) {
    headerList.add(entry)
    val delta = entry.size
    // An entry larger than the whole budget cannot fit, so the table is emptied and the entry is
    // not stored.
    if (delta > maxDynamicTableSize) {
      dynamicTable.fill(null)
      nextHeaderIndex = dynamicTable.size-1
      dynamicTableCount = 0
      dynamicTableSize = 0
      return
    }

    evictEntries(dynamicTableSize + delta - maxDynamicTableSize)

    val insertedCount = dynamicTableCount + 1;
    // A full table has nextHeaderIndex at -1; copying into the upper half of a doubled array keeps
    // newest-to-oldest order and frees the lower half.
    if (insertedCount > dynamicTable.size) {
      val newTable = arrayOfNulls<HeaderEntry>(dynamicTable.size * 2)
      System.arraycopy(dynamicTable, 0, newTable, dynamicTable.size, dynamicTable.size)
      nextHeaderIndex = dynamicTable.size - 1
      dynamicTable = newTable
    }

    dynamicTable[nextHeaderIndex--] = entry
    dynamicTableCount++
    dynamicTableSize += delta
  }

  private fun readByteString() : ByteString {
    val firstByte = source.readByte()
    // The high bit flags Huffman coding; the other 7 bits begin the length.
    val huffmanDecoded = firstByte and 0x80 == 0x80
    val length = readInt(firstByte.toInt() and 0xff, prefixMask = 127).toLong()

    if (huffmanDecoded) {
      val reader = Buffer()
      Huffman.decode(source, length, reader)
      return reader.readByteString(reader.size)
    } else {
      return source.readByteString(length)
    }
  }

  private fun readInt(firstByte: Int, prefixMask: Int) : Int {
    val prefix = firstByte and prefixMask;

    // A prefix below the mask is the whole value. Otherwise 7-bit groups follow, least significant
    // first: with mask 127, bytes 0x7F, 0x81, 0x01 give 127 + 1 + (1 shl 7) = 256.
    if (prefix < prefixMask) {
      return prefix
    }

    var result = prefixMask;
    var shift = 0
    while (true) {
      if (shift > 28) {
        throw IOException("HPACK integer too large")
      }
      val b = source.readByte()
      if (b and 0x80 != 0x00) {
        result = addIntChunk(result, (b and 0x7F), shift)
      } else {
        result = addIntChunk(result, (b and 0xff), shift)  // Last byte.
        return result
      }
      shift += 7
    }
  }

  private fun addIntChunk(result: Int, chunk: Int, shift: Int) : Int {
    // Summed as Long so a value past Int.MAX_VALUE is rejected instead of wrapping.
    val sum = result.toLong() + (chunk.toLong() shl shift)
    if (sum > Int.MAX_VALUE) {
      throw IOException("HPACK integer too large")
    }
    return sum.toInt()
  }

  var dynamicTableSize = 0
    private set

  var dynamicTableCount = 0
    private set
}
