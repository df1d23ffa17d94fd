/*
 * A record of three nullable strings and two longs that goes into an Android Parcel, with CREATOR
 * supplied as a shared ParcelCreator.
 */
package unnamed

import android.os.Parcel
import android.os.Parcelable

class ParcelableRecord : Parcelable {
    var name: String? = null
    var title: String? = null
    var path: String? = null
    var startTime = 0L
    var endTime = 0L

    override fun describeContents() = 0

    /**
     * Writes the three strings and then the two longs; a reader must take them back in this same
     * order.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(name)
        dest.writeString(title)
        dest.writeString(path)
        dest.writeLong(startTime)
        dest.writeLong(endTime)
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<ParcelableRecord> = ParcelCreator(27)
    }
}
