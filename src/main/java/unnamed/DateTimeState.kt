/*
 * Holds a mutable date and time together with two flags, one for whether the date part is expanded
 * and one for whether a time is included, and writes all four into a Parcel as two 0/1 ints
 * followed by the date and the time as Serializable values.
 */
package unnamed

import android.os.Parcel
import android.os.Parcelable
import java.time.LocalDate
import java.time.LocalTime

data class DateTimeState(
    var isDateExpanded: Boolean,
    var isTimeIncluded: Boolean,
    var date: LocalDate,
    var time: LocalTime
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<DateTimeState> = ParcelCreator(26)
    }

    override fun toString(): String {
        return "State(isDateExpanded=$isDateExpanded, isTimeIncluded=$isTimeIncluded, date=$date, time=$time)"
    }

    override fun describeContents() = 0

    override fun writeToParcel(
        dest: Parcel,
        flags: Int
    ) {
        // Whatever reads the parcel must take the values in this same order: two ints, then the
        // date, then the time.
        dest.writeInt(if (isDateExpanded) 1 else 0)
        dest.writeInt(if (isTimeIncluded) 1 else 0)
        dest.writeSerializable(date)
        dest.writeSerializable(time)
    }
}
