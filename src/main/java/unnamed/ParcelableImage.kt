/*
 * Wraps a parcelable payload with a MIME type that defaults to "image/png". The parcel constructor
 * reads the type and then the payload, the same order in which writeToParcel writes them.
 */
package unnamed

import android.os.Parcel
import android.os.Parcelable
import kotlin.jvm.JvmField

class ParcelableImage : Parcelable {
    val mimeType: String?
    val payload: Parcelable?

    constructor(payload: Parcelable?) {
        this.mimeType = "image/png"
        this.payload = payload
    }

    constructor(parcel: Parcel) {
        mimeType = parcel.readString()
        payload = parcel.readParcelable(AppContextHolder.context.classLoader)
    }

    override fun describeContents(): Int {
        // The payload's flags are reported, or 0 when the payload is null.
        return payload?.describeContents() ?: 0
    }

    override fun writeToParcel(out: Parcel, i: Int) {
        out.writeString(mimeType)
        out.writeParcelable(payload, i)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ParcelableImage> = createParcel { ParcelableImage(it) }
    }
}
