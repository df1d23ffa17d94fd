package unnamed

import android.os.Parcel
import android.os.Parcelable
import java.time.LocalDate
import java.time.LocalTime

/**
 * Parcelable.Creator for the app's hand-written parcelables, picked by kind; each kind reads
 * the fields in the order its writeToParcel writes them.
 */
@Suppress("UNCHECKED_CAST")
class ParcelCreator<T>(private val kind: Int) : Parcelable.Creator<T> {
    override fun createFromParcel(parcel: Parcel): T = when (kind) {
        20 -> TimeOfDay(parcel.readInt(), parcel.readInt(), parcel.readInt())
        24 -> RemoveSectionAction(SectionType.valueOf(parcel.readString()!!))
        26 -> DateTimeState(
            parcel.readInt() != 0, parcel.readInt() != 0,
            parcel.readSerializable() as LocalDate, parcel.readSerializable() as LocalTime
        )
        else -> throw IllegalArgumentException("No parcelable of kind $kind")
    } as T

    override fun newArray(size: Int): Array<T> = when (kind) {
        20 -> arrayOfNulls<TimeOfDay>(size)
        24 -> arrayOfNulls<RemoveSectionAction>(size)
        26 -> arrayOfNulls<DateTimeState>(size)
        else -> arrayOfNulls<Any>(size)
    } as Array<T>
}
