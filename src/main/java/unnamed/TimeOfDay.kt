/*
 * Holds a time of day as hour, minute and second, parcelled as three ints.
 */
package unnamed

import android.os.Parcel
import android.os.Parcelable

class TimeOfDay(val hour: Int, val minute: Int, val second: Int) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(hour)
        dest.writeInt(minute)
        dest.writeInt(second)
    }

    fun toSeconds(): Long {
        // Example: 1:30:15 gives (60 + 30) * 60 + 15 = 5415; 60L makes the sum a Long.
        return (hour * 60 + minute) * 60L + second
    }

    companion object {
        @JvmField val CREATOR: Parcelable.Creator<TimeOfDay> = ParcelCreator(20)
    }
}
