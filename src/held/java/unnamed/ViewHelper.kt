/*
 * Groups static helpers behind an abstract class whose instance members are left to subclasses.
 * The helpers turn a Drawable into a pooled bitmap resource, locate an entry through a
 * memory-mapped table directory, and extract a 33-bit timestamp from a fixed-layout packet. Others
 * are small XmlPullParser and reflection lookups, plus caching of a database wrapper in a holder.
 * Each helper works from its arguments alone, apart from the volatile component slots, the shared
 * fallback pool, the canvas lock and App.instance.
 */
package unnamed

import android.app.Application
import android.database.sqlite.SQLiteDatabase
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.drawable.Animatable
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.widget.EditText

import androidx.coordinatorlayout.widget.CoordinatorLayout

import com.miralix.godog.App

import java.io.IOException
import java.nio.Buffer
import java.nio.ByteOrder
import java.nio.MappedByteBuffer

import org.xmlpull.v1.XmlPullParser
import org.xmlpull.v1.XmlPullParserException

abstract class ViewHelper {
    companion object {
        /**
         * Volatile, so a value set on one thread is seen by readers on other threads without
         * locking.
         */
        @Volatile
        @JvmField
        var instance: SchedulerComponent? = null

        @Volatile
        @JvmField
        var sSharedSchedulerComponent: SchedulerComponent? = null

        /**
         * Wraps bitmaps that were not taken from the caller's pool, such as a BitmapDrawable's own
         * bitmap, in drawableToResource.
         */
        @JvmField
        val pool = NoOpBitmapPool(6)

        @JvmField
        val stateRegistered = NamedSymbol("STATE_REG", 4)
        @JvmField
        val stateCompleted = NamedSymbol("STATE_COMPLETED", 4)
        @JvmField
        val stateCancelled = NamedSymbol("STATE_CANCELLED", 4)
        @JvmField
        val noResult = NamedSymbol("NO_RESULT", 4)
        @JvmField
        val paramClause0 = NamedSymbol("PARAM_CLAUSE_0", 4)

        /**
         * Chooses the bitmap from the drawable's current state. A BitmapDrawable lends its own
         * bitmap, and a non-bitmap Animatable yields null. Any other drawable is drawn into a
         * bitmap acquired from bitmapPool. Int.MIN_VALUE as a requested size means use the
         * intrinsic size, so the conversion fails with a warning and a null bitmap when the
         * matching intrinsic dimension is not positive.
         */
        @JvmStatic
        fun drawableToResource(
            bitmapPool: ReusableBitmapPool,
            drawable: Drawable,
            outWidth: Int,
            outHeight: Int
        ): PooledBitmapResource? {
            var outWidth = outWidth
            var outHeight = outHeight
            val returnResource: PooledBitmapResource?
            val current = drawable.current
            var result: Bitmap? = null
            // Set when the bitmap comes from the given pool.
            var isRecyclable = false

            if (current is BitmapDrawable) {
                result = current.bitmap
            } else if (current !is Animatable) {
                if (outWidth == Int.MIN_VALUE && current.intrinsicWidth <= 0) {
                    if (Log.isLoggable("DrawableToBitmap", Log.WARN)) {
                        Log.w(
                            "DrawableToBitmap",
                            "Unable to draw " + current + " to Bitmap with Target.SIZE_ORIGINAL because the Drawable has no intrinsic width"
                        )
                    }
                } else if (outHeight != Int.MIN_VALUE || current.intrinsicHeight > 0) {
                    // Positive intrinsic dimensions override the requested ones; a request of
                    // 100x100 with intrinsic 48 by -1 yields a 48x100 bitmap.
                    if (current.intrinsicWidth > 0) {
                        outWidth = current.intrinsicWidth
                    }
                    if (current.intrinsicHeight > 0) {
                        outHeight = current.intrinsicHeight
                    }

                    // Drawing is serialised by the shared CanvasLocks lock, which the finally
                    // block releases even if draw throws.
                    val lock = CanvasLocks.bitmapDrawableLock
                    lock.lock()
                    result = bitmapPool.acquire(outWidth, outHeight, Bitmap.Config.ARGB_8888)
                    try {
                        val canvas = Canvas(result!!)
                        current.setBounds(0, 0, outWidth, outHeight)
                        current.draw(canvas)
                        canvas.setBitmap(null)
                    } finally {
                        lock.unlock()
                    }
                } else {
                    if (Log.isLoggable("DrawableToBitmap", Log.WARN)) {
                        Log.w(
                            "DrawableToBitmap",
                            "Unable to draw " + current + " to Bitmap with Target.SIZE_ORIGINAL because the Drawable has no intrinsic height"
                        )
                    }
                }
                // Also reached on the two warning branches, where result stays null.
                isRecyclable = true
            }

            // A bitmap borrowed from a BitmapDrawable, or the null from an Animatable, is wrapped
            // with pool rather than bitmapPool.
            returnResource = PooledBitmapResource.obtain(if (isRecyclable) bitmapPool else pool, result)
            return returnResource
        }

        @JvmStatic
        fun requireNonNull(obj: Any?, message: String) {
            if (obj == null) {
                throw NullPointerException(message)
            }
        }

        @JvmStatic
        fun getApplication(): Application = App.instance

        /**
         * Walks a table directory in a duplicate of the buffer, so the caller's position and byte
         * order stay unchanged. It skips 4 bytes and reads an unsigned 16-bit record count,
         * rejecting counts above 100. It then skips 6 bytes and scans 16-byte records of tag,
         * skipped word, offset and skipped word. Inside the matching table, 12 bytes are skipped
         * before an unsigned 32-bit count of 12-byte entries: tag, offset relative to that table,
         * and length. IOException is thrown when no record or entry matches.
         */
        @JvmStatic
        @Throws(IOException::class)
        fun readMetadata(buffer: MappedByteBuffer): FontMetadataTable {
            val apkBuffer = buffer.duplicate().also {
                it.order(ByteOrder.BIG_ENDIAN)
            }

            (apkBuffer as Buffer).position(apkBuffer.position() + 4)
            val centralDirectoryRecordCount = apkBuffer.short.toInt() and 0xFFFF // table count

            if (centralDirectoryRecordCount > 100) {
                throw IOException("Cannot read metadata.")
            }

            (apkBuffer as Buffer).position(apkBuffer.position() + 6)

            var centralDirOffset: Long = -1

            // Look up the offset of the 'meta' table.
            for (i in 0 until centralDirectoryRecordCount) {
                val header = apkBuffer.int

                (apkBuffer as Buffer).position(apkBuffer.position() + 4)

                // This value is later used as the matching table's absolute position in the
                // buffer.
                val length = apkBuffer.int.toLong() and 0xFFFFFFFFL

                (apkBuffer as Buffer).position(apkBuffer.position() + 4)

                if (1835365473 == header) {
                    centralDirOffset = length
                    break
                }
            }

            if (centralDirOffset == -1L) {
                throw IOException("Cannot read metadata.")
            }

            // Move to the 'meta' table, then to its data map count.
            (apkBuffer as Buffer).position(apkBuffer.position() + (centralDirOffset - apkBuffer.position()).toInt())
            (apkBuffer as Buffer).position(apkBuffer.position() + 12)

            // Read as unsigned, so a count with the top bit set is not negative when compared with
            // the Int counter below.
            val cdCount = apkBuffer.int.toLong() and 0xFFFFFFFFL
            var pairCount = 0
            while (pairCount < cdCount) {
                val id = apkBuffer.int
                val offsetv2or3 = apkBuffer.int.toLong() and 0xFFFFFFFFL
                val lenv2or3 = apkBuffer.int
                // Data map tagged 'Emji' or 'emji'.
                if (1164798569 == id || 1701669481 == id) {
                    // Entry offsets are relative to the table start; entry offset 40 in a table at
                    // 2000 moves the position to 2040.
                    val offsetv2or3A = offsetv2or3 + centralDirOffset
                    (apkBuffer as Buffer).position(offsetv2or3A.toInt())

                    val sourceStamp = FontMetadataTable()

                    // The entry's contents are little-endian, unlike the directory read above.
                    apkBuffer.order(ByteOrder.LITTLE_ENDIAN)

                    // The first int, read without moving, is added to the current position to get
                    // the stored record position; data at 1000 holding 12 gives 1012.
                    val size = apkBuffer.getInt(apkBuffer.position())
                    val ma = apkBuffer.position() + size

                    // The returned table keeps this little-endian duplicate itself, sharing the
                    // mapped content.
                    sourceStamp.buffer = apkBuffer
                    sourceStamp.position = ma

                    // The int stored at that record is subtracted from its position to give
                    // vtableStart; 1012 holding 6 gives 1006, and the short stored there becomes
                    // vtableSize.
                    val size2v2or3 = ma - apkBuffer.getInt(ma)

                    sourceStamp.vtableStart = size2v2or3

                    sourceStamp.vtableSize = apkBuffer.getShort(size2v2or3)

                    return sourceStamp
                }

                pairCount++
            }
            throw IOException("Cannot read metadata.")
        }

        /**
         * Reads a 4-byte header at position and returns the 33-bit field from the adaptation data.
         * Every failure returns the same negative sentinel: fewer than 5 bytes left, bit 23 set,
         * or a 13-bit id from bits 8 to 20 that differs from pid. The other failures are a clear
         * adaptation bit 5, an adaptation length below 7, fewer than 7 bytes left, or a clear flag
         * bit 0x10.
         */
        @JvmStatic
        fun readPacketTimestamp(
            packet: PacketReader,
            position: Int,
            pid: Int
        ): Long {
            packet.setPosition(position)
            if (packet.bytesLeft() < 5) {
                return -9223372036854775807L
            }

            val tsPacketHeader: Int = packet.readInt()
            if ((tsPacketHeader and 0x800000) != 0) {
                return -9223372036854775807L
            }

            val packetPid = (tsPacketHeader and 0x1FFF00) shr 8
            if (packetPid != pid) {
                return -9223372036854775807L
            }

            val adaptationFieldExists = (tsPacketHeader and 0x20) != 0

            // Short-circuiting consumes the length byte and then the flags byte only as earlier
            // checks pass; 7 bytes left before the flags byte leaves 6 for the read below.
            if (adaptationFieldExists
                && packet.readUnsignedByte() >= 7 && packet.bytesLeft() >= 7
                && (packet.readUnsignedByte() and 0x10) == 0x10
            ) {
                val data = ByteArray(6)
                packet.readBytes(data, 0, data.size)
                // 33-bit value spread over the first five bytes.
                val pcrBaseMsb = data[0].toLong() and 0xFF
                val pcrBaseLsb = data[1].toLong() and 0xFF
                val pcrBaseMid = data[2].toLong() and 0xFF
                val pcrBaseMidLsb = data[3].toLong() and 0xFF
                val pcrBaseMidMsb = data[4].toLong() and 0xFF
                // Example: bytes 00 00 00 01 80 give (1 shl 1) or (0x80 shr 7) = 3; the sixth byte
                // is read but not used.
                val pcrBase = (pcrBaseMsb shl 25
                        or (pcrBaseLsb shl 17)
                        or (pcrBaseMid shl 9)
                        or (pcrBaseMidLsb shl 1)
                        or (pcrBaseMidMsb shr 7))
                return pcrBase
            }
            return -9223372036854775807L
        }

        /**
         * Matches on the attribute name only, ignoring namespace, and returns the first hit or
         * null when none matches.
         */
        @JvmStatic
        fun findAttributeValue(parser: XmlPullParser, name: String): String? {
            for (i in 0 until parser.attributeCount) {
                if (parser.getAttributeName(i) == name) {
                    return parser.getAttributeValue(i)
                }
            }
            return null
        }

        /**
         * Both tag checks inspect the current event without advancing the parser.
         */
        @JvmStatic
        @Throws(XmlPullParserException::class)
        fun isEndTagNamed(parser: XmlPullParser, name: String): Boolean =
            (parser.eventType == XmlPullParser.END_TAG) && parser.name == name

        @JvmStatic
        @Throws(XmlPullParserException::class)
        fun isStartTagNamed(parser: XmlPullParser, name: String): Boolean =
            (parser.eventType == XmlPullParser.START_TAG) && parser.name == name

        /**
         * Reuses the wrapper cached in refHolder while it wraps a database equal to database;
         * otherwise a new wrapper replaces it, so the holder keeps one wrapper at a time.
         */
        @JvmStatic
        fun getOrCreateDatabaseHelper(refHolder: DatabaseHolder, database: SQLiteDatabase): SQLiteDatabaseWrapper {
            var helper = refHolder.db as SQLiteDatabaseWrapper?
            if (helper == null || helper.delegate != database) {
                helper = SQLiteDatabaseWrapper(database)
                refHolder.db = helper
            }
            return helper
        }

        /**
         * Input type 0 is InputType.TYPE_NULL, so false means the field accepts no typed input.
         */
        @JvmStatic
        fun hasInputType(editText: EditText): Boolean {
            return editText.inputType != 0
        }

        /**
         * Both class helpers cast to ClassRefImpl and so require refs of that type.
         */
        @JvmStatic
        fun getJavaClass(z: KotlinClassRef<*>) = (z as ClassRefImpl).toJavaClass()

        /**
         * Maps a primitive class to its boxed class by name, e.g. int to java.lang.Integer and
         * void to java.lang.Void; non-primitive classes come back unchanged.
         */
        @JvmStatic
        fun getBoxedClass(z: KotlinClassRef<*>): Class<*> {
            val jClass = (z as ClassRefImpl).toJavaClass()
            return when {
                !jClass.isPrimitive -> jClass
                jClass.name == "boolean" -> Boolean::class.javaObjectType
                jClass.name == "char" -> Char::class.javaObjectType
                jClass.name == "byte" -> Byte::class.javaObjectType
                jClass.name == "short" -> Short::class.javaObjectType
                jClass.name == "int" -> Int::class.javaObjectType
                jClass.name == "float" -> Float::class.javaObjectType
                jClass.name == "long" -> Long::class.javaObjectType
                jClass.name == "double" -> Double::class.javaObjectType
                jClass.name == "void" -> Void::class.java
                else -> jClass
            }
        }
    }

    /**
     * Subclasses supply the layout, scroll and binding behaviour; the static helpers above never
     * call these members.
     */
    abstract fun setTarget(target: Any?)
    abstract fun setMargin(params: ViewGroup.MarginLayoutParams, leftMargin: Int)
    abstract fun setMargins(params: ViewGroup.MarginLayoutParams, leftMargin: Int, rightMargin: Int)
    abstract fun getMarginStart(params: ViewGroup.MarginLayoutParams): Int
    abstract fun getMarginEnd(params: ViewGroup.MarginLayoutParams): Int
    abstract fun getScrollRange(): Int
    abstract fun getScrollOffset(): Int
    abstract fun getPadding(): Int
    abstract fun getHeight(): Int
    abstract fun getChildOffset(child: View): Int
    abstract fun getChildCount(layout: CoordinatorLayout): Int
    abstract fun isFlinging(velocityY: Float): Boolean
    abstract fun reset()
    abstract fun shouldSnap(consumeY: Float, offset: Float): Boolean
    abstract fun getMaxScroll(): Int
    abstract fun canDismiss(child: View, scroll: Float): Boolean
    abstract fun getFraction(downState: Int): Float
    abstract fun isTargetView(view: View): Boolean
    abstract fun bind(target: BindableView, state: ViewState)
    abstract fun applyState(state: ViewState)
}
