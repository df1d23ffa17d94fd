/*
 * Holds an expanded flag and a LocalDate and makes them Parcelable; writeToParcel and CREATOR must
 * handle the two fields in the same order.
 */
package unnamed

import android.os.Parcel
import android.os.Parcelable

import java.time.LocalDate

data class DateSelectionState(
    var isDateExpanded: Boolean,
    var date: LocalDate
) : Parcelable {

    /**
     * The flag goes first as an int, 1 for true and 0 for false, then the date as a Serializable.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(if (isDateExpanded) 1 else 0)
        parcel.writeSerializable(date)
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is DateSelectionState) return false

        if (isDateExpanded != other.isDateExpanded) return false
        if (date != other.date) return false

        return true
    }

    /**
     * Combines the same two fields that equals compares, so equal states always hash equal.
     */
    override fun hashCode(): Int {
        var result = isDateExpanded.hashCode()
        result = 31 * result + date.hashCode()
        return result
    }

    override fun toString(): String {
        return "State(isDateExpanded=$isDateExpanded, date=$date)"
    }

    companion object {
        @Suppress("UNCHECKED_CAST")
        @JvmField
        val CREATOR: Parcelable.Creator<DateSelectionState> =
            object : Parcelable.Creator<DateSelectionState> {
                // Reads the int first, so any value other than 1 becomes false, then the
                // serialized date; changing the order on either side breaks restoring.
                override fun createFromParcel(parcel: Parcel) =
                    DateSelectionState(parcel.readInt() == 1, parcel.readSerializable() as LocalDate)

                override fun newArray(size: Int) = arrayOfNulls<DateSelectionState>(size)
            }
    }
}
