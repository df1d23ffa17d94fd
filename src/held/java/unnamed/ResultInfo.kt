/*
 * A parcelable result record holding an H90 code, an optional message and title, three optional
 * parcelable parts and two optional string maps. writeToParcel and the Parcel constructor must
 * keep exactly the same field order, because the reads are positional. CREATOR comes from RD(26).
 */
package unnamed

import android.os.Parcel
import android.os.Parcelable

class ResultInfo : Parcelable {
    @JvmField val code: H90
    @JvmField val message: String?
    @JvmField val title: String?
    @JvmField val origin: G90?
    @JvmField val extra: R0?
    @JvmField val attachment: hb?
    @JvmField var extras: Map<String, String>? = null
    @JvmField var extraMap: HashMap<String, String>? = null

    /**
     * Delegates with a null attachment.
     */
    constructor(g: G90?, code: H90, r: R0?, s: String?, s1: String?) : this(g, code, r, null, s, s1)

    constructor(g: G90?, code: H90, r: R0?, hVar: hb?, s: String?, s1: String?) {
        this.code = code
        extra = r
        attachment = hVar
        message = s
        title = s1
        origin = g
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, i: Int) {
        dest.apply {
            writeString(code.name)
            writeParcelable(extra, i)
            writeParcelable(attachment, i)
            writeString(message)
            writeString(title)
            writeParcelable(origin, i)
            // Both maps are written with hQ0.f0 and read back with hQ0.Z in the same order;
            // changing one side desynchronizes every later read.
            hQ0.f0(this, extras)
            hQ0.f0(this, extraMap)
        }
    }

    constructor(parcel: Parcel) {
        val name = parcel.readString()
        // A null name is read as "error", and valueOf throws IllegalArgumentException for any name
        // with no matching H90 constant.
        code = H90.valueOf(name ?: "error")
        extra = parcel.readParcelable(R0::class.java.classLoader)
        attachment = parcel.readParcelable(hb::class.java.classLoader)
        message = parcel.readString()
        title = parcel.readString()
        origin = parcel.readParcelable(G90::class.java.classLoader)
        extras = hQ0.Z(parcel)
        extraMap = hQ0.Z(parcel)
    }

    companion object {
        @Suppress("UNCHECKED_CAST")
        @JvmField
        val CREATOR: Parcelable.Creator<ResultInfo> = RD(26) as Parcelable.Creator<ResultInfo>
    }
}
