/*
 * Renders a one-dimensional pattern into a BarcodeMatrix and gathers view and data helpers that
 * share static state. create checks the contents and reads an optional margin hint. It then asks
 * the subclass's encodePattern for one boolean per module and paints each true module as a
 * full-height block. The alpha and view-flag helpers keep their fallback state in companion
 * fields, so a failure seen once changes the path of every later call from any instance. The
 * companion also holds a recursive tagged value writer, stream copying, emulator detection, icon
 * tinting for text input buttons, Parcel unmarshalling, hex formatting and run filling.
 */
package unnamed

import android.app.Activity
import android.content.Intent
import android.content.res.ColorStateList
import android.database.Cursor
import android.graphics.PorterDuff
import android.graphics.Typeface
import android.os.Build
import android.os.Parcel
import android.os.Parcelable
import android.util.Log
import android.view.View
import android.widget.ImageView

import androidx.work.impl.WorkDatabase

import com.google.android.material.internal.CheckableImageButton
import com.google.android.material.textfield.TextInputLayout
import com.miralix.godog.activity.MainActivity

import java.io.ByteArrayOutputStream
import java.io.IOException
import java.io.InputStream
import java.io.OutputStream
import java.lang.reflect.Field
import java.util.Arrays
import java.util.EnumMap

/**
 * Subclasses supply the pattern encoder and the comparison and event hooks. create and the alpha
 * and flag helpers are shared, and getDefaultMargin can be overridden to change the side margin
 * used when no margin hint is given.
 */
abstract class ViewBarcodeUtils : EventFactory {
    /**
     * Returns the pattern that create draws: index i maps to the i-th block from the left, and
     * true means that block is painted.
     */
    abstract fun encodePattern(
        contents: String
    ): BooleanArray

    abstract fun setTypefaceStyle(tf2: Typeface?, style: Boolean)
    abstract fun onEntryMoved(db: EntryNode, edgeStub: EntryNode)
    override fun create(
        contents: String,
        format: Int,
        hints: EnumMap<EncodeHint, *>?
    ): BarcodeMatrix {
        // Empty contents are rejected before encodePattern runs, so subclasses never receive an
        // empty string from here.
        if (contents.isEmpty()) {
            throw IllegalArgumentException("Found empty contents")
        }
        var sidesMargin = getDefaultMargin()
        // hints may be null, in which case the default margin is used. The margin value is parsed
        // from its toString, so a value that is not an integer
        // throws NumberFormatException.
        if (hints != null && hints.containsKey(EncodeHint.MARGIN)) {
            sidesMargin = hints[EncodeHint.MARGIN]!!.toString().toInt()
        }
        val code = encodePattern(contents)
        // Width is at least 200 pixels and never narrower than pattern plus margin. Example: 67
        // modules and margin 10 give max(200, 77) = 200, while 250 modules and margin 10 give 260.
        var outputWidth = Math.max(200, code.size + sidesMargin)
        // Height is always 200, and each painted block spans all of it.
        val outputHeight = Math.max(1, 200)
        // Integer scale per module, at least 1 because the width is never below code.size +
        // sidesMargin. Example: 200 / 77 = 2, so the drawn pattern is 134 pixels and leftPadding
        // is (200 - 134) / 2 = 33. Pixels left over from the integer division are split between
        // both sides.
        val multiple = outputWidth / (code.size + sidesMargin)
        val leftPadding = (outputWidth - code.size * multiple) / 2
        val output = BarcodeMatrix(outputWidth, outputHeight)
        var inputX = 0
        var outputX = leftPadding
        // inputX walks the pattern while outputX advances by multiple per module, so false modules
        // leave a gap of that width. In the example above, module 0 starts at x = 33 and module 1
        // at x = 35.
        while (inputX < code.size) {
            if (code[inputX]) {
                output.setRegion(outputX, 0, multiple, outputHeight)
            }
            inputX++
            outputX += multiple
        }
        return output
    }

    abstract fun handleCode(code: Int)
    abstract fun onUncaughtException(db: EntryNode, thread: Thread)
    abstract fun compareLinks(
        context: MergeContext?,
        db: EntryNode,
        edgeStub: EntryNode
    ): Boolean

    abstract fun compareTypedValues(
        context: MergeContext?,
        db: NodeValue,
        edgeStub: NodeValue
    ): Boolean

    abstract fun compareObjectValues(
        context: MergeContext?,
        db: Any?,
        edgeStub: Any?
    ): Boolean

    /**
     * Margin, counted in module widths, that create adds to the pattern length when hints carry no
     * MARGIN entry.
     */
    open fun getDefaultMargin(): Int {
        return 10
    }

    /**
     * Reads alpha through AlphaCompat until that call throws NoSuchMethodError once. From then on
     * every instance reads view.alpha directly, because the flag is a shared companion field.
     */
    open fun getAlphaCompat(view: View): Float {
        if (alphaApiAvailable) {
            try {
                return AlphaCompat.getAlpha(view)
            } catch (e: NoSuchMethodError) {
                alphaApiAvailable = false
            }
        }
        return view.alpha
    }

    /**
     * Same fallback as getAlphaCompat, and a failure in either method switches both of them to the
     * plain view.alpha property.
     */
    open fun setAlphaCompat(view: View, alpha: Float) {
        if (alphaApiAvailable) {
            try {
                AlphaCompat.setAlpha(view, alpha)
                return
            } catch (e: NoSuchMethodError) {
                alphaApiAvailable = false
            }
        }
        view.alpha = alpha
    }

    /**
     * Writes into the View's private mViewFlags field by reflection. The field is looked up only
     * on the first call, and later calls reuse the cached Field.
     */
    open fun setViewFlags(view: View, flags: Int) {
        if (!viewFlagsFieldFetched) {
            try {
                viewFlagsField = View::class.java.getDeclaredField("mViewFlags")
                viewFlagsField!!.isAccessible = true
            } catch (e: NoSuchFieldException) {
                Log.i("ViewUtilsApi19", "fetchViewFlagsField: ")
            }
            // Marked as fetched even when the lookup failed, so a missing field is not searched
            // for again and viewFlagsField stays null.
            viewFlagsFieldFetched = true
        }
        // With no field the call does nothing. An IllegalAccessException during the write is
        // likewise swallowed, leaving the view's flags unchanged.
        if (viewFlagsField != null) {
            try {
                val start = viewFlagsField!!.getInt(view)
                // clear bits 0xc of the current flags before adding the new ones
                viewFlagsField!!.setInt(view, flags or (start and 0xc.inv()))
            } catch (ignored: IllegalAccessException) {
            }
        }
    }

    companion object {
        @JvmField
        var alphaApiAvailable: Boolean = true

        @JvmField
        var viewFlagsFieldFetched = false

        @JvmField
        var viewFlagsField: Field? = null

        /**
         * Framework attribute IDs for the root element of a vector drawable. The arrays below list
         * the IDs for group, path, clip-path, drawable and animator elements, each in a fixed
         * order.
         */
        @JvmField
        val vectorAttrs: IntArray = intArrayOf(
            android.R.attr.name,
            android.R.attr.tint,
            android.R.attr.height,
            android.R.attr.width,
            android.R.attr.alpha,
            android.R.attr.autoMirrored,
            android.R.attr.tintMode,
            android.R.attr.viewportWidth,
            android.R.attr.viewportHeight
        )

        @JvmField
        val groupAttrs: IntArray = intArrayOf(
            android.R.attr.name,
            android.R.attr.pivotX,
            android.R.attr.pivotY,
            android.R.attr.scaleX,
            android.R.attr.scaleY,
            android.R.attr.rotation,
            android.R.attr.translateX,
            android.R.attr.translateY
        )

        @JvmField
        val pathAttrs: IntArray = intArrayOf(
            android.R.attr.name,
            android.R.attr.fillColor,
            android.R.attr.pathData,
            android.R.attr.strokeColor,
            android.R.attr.strokeWidth,
            android.R.attr.trimPathStart,
            android.R.attr.trimPathEnd,
            android.R.attr.trimPathOffset,
            android.R.attr.strokeLineCap,
            android.R.attr.strokeLineJoin,
            android.R.attr.strokeMiterLimit,
            android.R.attr.strokeAlpha,
            android.R.attr.fillAlpha,
            android.R.attr.fillType
        )

        @JvmField
        val clipPathAttrs: IntArray = intArrayOf(android.R.attr.name, android.R.attr.pathData, android.R.attr.fillType)

        @JvmField
        val drawableAttrs: IntArray = intArrayOf(android.R.attr.drawable)

        @JvmField
        val animatorAttrs: IntArray = intArrayOf(android.R.attr.name, android.R.attr.animation)

        @JvmField
        val noOwner: PackagePrefixSocketMatcher = PackagePrefixSocketMatcher("NO_OWNER", 4)

        @JvmStatic
        fun newValueBuilder(): ValueBuilder {
            return ValueBuilder(false)
        }

        // each value is written as a type tag followed by its contents
        @JvmStatic
        fun writeValue(value: ProtoValue, encoder: TrustDelegate) {
            // Dispatches on the ordinal of the value's type case, and each branch first writes a
            // numeric type tag. An ordinal outside 0..10 throws IllegalArgumentException naming
            // the type.
            when (ContentHelper.ordinalOf(value.getValueTypeCase())) {
                // This kind carries no payload, only its tag.
                0 -> encoder.writeLong(5)
                1 -> {
                    encoder.writeLong(10)
                    // Booleans are written as 1 or 0 after the tag.
                    encoder.writeLong(if (value.getBooleanValue()) 1L else 0L)
                }

                2 -> {
                    encoder.writeLong(15)
                    // Integers are widened to double and share tag 15 with non-NaN doubles, so the
                    // integer 3 and the double 3.0 produce the same output.
                    encoder.writeDouble(value.getIntegerValue().toDouble())
                }

                3 -> {
                    val r = value.getDoubleValue()
                    // NaN gets its own tag and no payload, which keeps it apart from numeric
                    // values.
                    if (r.isNaN()) {
                        encoder.writeLong(13)
                    } else {
                        encoder.writeLong(15)
                        // Both 0.0 and -0.0 compare equal to -0.0 here, so either zero is written
                        // as 0.0 and the two encode identically.
                        encoder.writeDouble(if (r != -0.0) r else 0.0)
                    }
                }

                4 -> {
                    val timestamp = value.getTimestampValue()
                    encoder.writeLong(20)
                    encoder.writeLong(timestamp.A().toLong())
                    encoder.writeLong(timestamp.z().toLong())
                }

                5 -> {
                    val str = value.getStringValue()
                    encoder.writeLong(25)
                    encoder.writeString(str)
                    // The trailing 2 closes the string. Strings, bytes, arrays and maps all end
                    // with this marker.
                    encoder.writeLong(2L)
                }

                6 -> {
                    encoder.writeLong(30)
                    encoder.writeBytes(value.getBytesValue())
                    encoder.writeLong(2L)
                }

                7 -> {
                    val reference = value.getReferenceValue()
                    encoder.writeLong(37)
                    val path = ValueParser.parsePath(reference)
                    val size = path.segments.size
                    // segments before index 5 are not written
                    for (i in 5 until size) {
                        val segment = path.getSegment(i)
                        encoder.writeLong(60)
                        encoder.writeString(segment)
                    }
                }

                8 -> {
                    val geoPoint = value.getGeoPointValue()
                    encoder.writeLong(45)
                    // Latitude is written first, then longitude, both as doubles.
                    encoder.writeDouble(geoPoint.getLatitude().toDouble())
                    encoder.writeDouble(geoPoint.getLongitude().toDouble())
                }

                9 -> {
                    val arrayValue = value.getArrayValue()
                    encoder.writeLong(50)
                    // Elements are written recursively in list order. Example: an array holding
                    // the integer 1 gives 50, 15, 1.0, 2.
                    for (v in arrayValue.getValuesList() as List<ProtoValue>) {
                        writeValue(v, encoder)
                    }
                    encoder.writeLong(2L)
                }

                10 -> {
                    val defaultValue = ValueTypes.DEFAULT_VALUE
                    val typeMarker = value.getMapValue().getFieldsMap()["__type__"]
                    // A map whose __type__ field equals MAX_TYPE_VALUE is written as the single
                    // value Int.MAX_VALUE, with no entries and no closing marker.
                    if (ValueTypes.MAX_TYPE_VALUE == typeMarker) {
                        encoder.writeLong(Int.MAX_VALUE.toLong())
                        return
                    }
                    val mapValue = value.getMapValue()
                    encoder.writeLong(55)
                    // Each entry is written as a key under tag 25 followed by its value, in the
                    // map's iteration order. Example: {"a": true} gives 55, 25, "a", 10, 1, 2.
                    for ((key, fieldValue) in mapValue.getFieldsMap() as Map<String, ProtoValue>) {
                        encoder.writeLong(25)
                        encoder.writeString(key)
                        writeValue(fieldValue, encoder)
                    }
                    encoder.writeLong(2L)
                }

                else -> throw IllegalArgumentException("unknown index value type " + HashUtils.typeName(value.getValueTypeCase()))
            }
        }

        @JvmStatic
        fun runQuery(db: WorkDatabase, sqLiteQuery: SqlQuery): Cursor {
            return db.n(sqLiteQuery, null)
        }

        @JvmStatic
        @Throws(IOException::class)
        fun InputStream.copyStream(out: OutputStream, bufferSize: Int): Long {
            val buffer = ByteArray(bufferSize)
            var count = this.read(buffer)
            var n = 0L
            while (count >= 0) {
                out.write(buffer, 0, count)
                n += count
                count = this.read(buffer)
            }
            return n
        }

        @JvmStatic
        @Throws(IOException::class)
        fun InputStream.readAllBytes(): ByteArray {
            // Starts the buffer at 8192 bytes, or at the stream's available() estimate if that is
            // larger. The ByteArrayOutputStream grows as needed, so the estimate only affects the
            // first allocation.
            val baos = ByteArrayOutputStream(Math.max(8192, this.available()))
            this.copyStream(baos, 8192)
            return baos.toByteArray()
        }

        @JvmStatic
        fun getRootViewSafe(activity: Activity?): View? {
            if (CrashGuard.isDisabled(ViewBarcodeUtils::class.java)) {
                return null
            }
            if (activity == null) {
                return null
            }
            try {
                return activity.window?.decorView?.rootView
            } catch (e: Exception) {
                return null
            } catch (t: Throwable) {
                CrashGuard.handleThrowable(t, ViewBarcodeUtils::class.java)
            }
            return null
        }

        @JvmStatic
        val isEmulator: Boolean
            get() {
                val fp: String = Build.FINGERPRINT
                return if (StringUtils.startsWith(fp, "generic", false) ||
                    StringUtils.startsWith(fp, "unknown", false) ||
                    Build.MODEL.contains("google_sdk", false) ||
                    Build.MODEL.contains("Emulator", false) ||
                    Build.MODEL.contains("Android SDK built for x86", false) ||
                    Build.MANUFACTURER.contains("Genymotion", false) ||
                    StringUtils.startsWith(Build.BRAND, "generic", false) &&
                    StringUtils.startsWith(Build.DEVICE, "generic", false)
                ) {
                    true
                } else "google_sdk" == Build.PRODUCT
            }

        @JvmStatic
        fun tintIconButton(
            textInputLayout: TextInputLayout,
            innerTextInputLayout: CheckableImageButton,
            colorStateList: ColorStateList?,
            porterDuffMode: PorterDuff.Mode?
        ) {
            var icon = innerTextInputLayout.drawable
            if (icon != null) {
                // mutate gives the icon its own state, so tinting does not change other users of
                // the same drawable.
                icon = icon.mutate()
                if (colorStateList != null && colorStateList.isStateful) {
                    val textInputLayoutDrawableState = textInputLayout.drawableState
                    val textInputLayoutStateSize = textInputLayoutDrawableState.size
                    val innerTextInputLayoutDrawableState = innerTextInputLayout.drawableState
                    // Layout states come first and button states follow. Example: layout [focused]
                    // and button [enabled, pressed] give [focused, enabled, pressed]. The list's
                    // color for that set, or its default color if no entry matches, becomes a
                    // single-color tint.
                    val drawableState = Arrays.copyOf(
                        textInputLayoutDrawableState,
                        textInputLayoutDrawableState.size + innerTextInputLayoutDrawableState.size
                    )
                    System.arraycopy(
                        innerTextInputLayoutDrawableState,
                        0,
                        drawableState,
                        textInputLayoutStateSize,
                        innerTextInputLayoutDrawableState.size
                    )
                    TintHelper.setTintList(
                        icon,
                        ColorStateList.valueOf(
                            colorStateList.getColorForState(
                                drawableState,
                                colorStateList.defaultColor
                            )
                        )
                    )
                } else {
                    TintHelper.setTintList(icon, colorStateList)
                }
                if (porterDuffMode != null) {
                    TintHelper.setTintMode(icon, porterDuffMode)
                }
            }
            // Identity check: the drawable is replaced only when mutate returned a different
            // object, and with no icon nothing is set.
            if (innerTextInputLayout.drawable !== icon) {
                innerTextInputLayout.setImageDrawable(icon)
            }
        }

        @JvmStatic
        fun tintIconOnState(
            textInputLayout: TextInputLayout,
            innerTextInputLayout: CheckableImageButton,
            colorStateList: ColorStateList?
        ) {
            val icon = innerTextInputLayout.drawable
            if (innerTextInputLayout.drawable == null ||
                colorStateList == null ||
                !colorStateList.isStateful
            ) {
                return
            }
            val textInputLayoutDrawableState = textInputLayout.drawableState
            val innerTextInputLayoutDrawableState = innerTextInputLayout.drawableState
            val textInputLayoutStateSize = textInputLayoutDrawableState.size
            val drawableState = Arrays.copyOf(
                textInputLayoutDrawableState,
                textInputLayoutDrawableState.size + innerTextInputLayoutDrawableState.size
            )
            System.arraycopy(
                innerTextInputLayoutDrawableState,
                0,
                drawableState,
                textInputLayoutStateSize,
                innerTextInputLayoutDrawableState.size
            )
            val color = colorStateList.getColorForState(drawableState, colorStateList.defaultColor)
            val iconWrapped = icon!!.mutate()
            TintHelper.setTintList(
                iconWrapped,
                ColorStateList.valueOf(color)
            )
            innerTextInputLayout.setImageDrawable(iconWrapped)
        }

        @JvmStatic
        fun toScaleType(value: Int): ImageView.ScaleType {
            return when (value) {
                0 -> ImageView.ScaleType.FIT_XY
                1 -> ImageView.ScaleType.FIT_START
                2 -> ImageView.ScaleType.FIT_CENTER
                3 -> ImageView.ScaleType.FIT_END
                5 -> ImageView.ScaleType.CENTER_CROP
                6 -> ImageView.ScaleType.CENTER_INSIDE
                else -> ImageView.ScaleType.CENTER
            }
        }

        @JvmStatic
        fun unmarshallParcelable(
            bytes: ByteArray?,
            creator: Parcelable.Creator<*>
        ): Parcelable2? {
            val result: Parcelable2?
            Preconditions2.checkNotNull(creator)
            val parcel: Parcel = Parcel.obtain()
            // A null array throws NullPointerException here, and otherwise the whole array is
            // unmarshalled.
            parcel.unmarshall(bytes!!, 0, bytes.size)
            // unmarshall leaves the position at the end of the data, so it is reset to 0 before
            // the creator reads.
            parcel.setDataPosition(0)
            // The result must be a Parcelable2, or the cast throws ClassCastException.
            result = creator.createFromParcel(parcel) as Parcelable2?
            parcel.recycle()
            return result
        }

        @JvmStatic
        fun restartIntoMainActivity(activity: BaseActivity) {
            activity.startActivity(Intent(activity, MainActivity::class.java))
            activity.finishAffinity()
        }

        @JvmStatic
        fun updateClickability(nextBtn: CheckableImageButton, onLongClick: View.OnLongClickListener?) {
            val tags = TagStore.viewTags
            val hasClick = nextBtn.hasOnClickListeners()
            val clickable = hasClick || onLongClick != null
            nextBtn.isFocusable = clickable
            nextBtn.isClickable = hasClick
            nextBtn.setPressable(hasClick)
            nextBtn.isLongClickable = onLongClick != null
            nextBtn.importantForAccessibility =
                if (!clickable) View.IMPORTANT_FOR_ACCESSIBILITY_NO else View.IMPORTANT_FOR_ACCESSIBILITY_YES
        }

        @JvmStatic
        fun toHex(bytes: ByteArray): String {
            val hashStr = StringBuffer()
            for (b in bytes) {
                hashStr.append(String.format("%02x", b))
            }
            return hashStr.toString()
        }

        @JvmStatic
        fun fillRuns(array: BooleanArray, index: Int, runArray: IntArray, firstState: Boolean): Int {
            var black = firstState
            var pos = index
            var length = 0
            for (run in runArray) {
                for (j in 0 until run) {
                    array[pos++] = black
                }
                length += run
                black = !black
            }
            return length
        }
    }
}
