/*
 * Holds an instant as whole seconds plus nanoseconds, built from the two fields or from a
 * java.util.Date. Values are ordered by seconds, then by nanoseconds, and equality uses the same
 * comparison. They are written to a Parcel as a long and then an int, and CREATOR reads them back.
 */
package unnamed

import android.os.Parcel
import android.os.Parcelable
import java.util.Date

class TimestampValue : Comparable<TimestampValue>, Parcelable {

    val seconds: Long
    val nanoseconds: Int

    /**
     * A Date at -1500 ms becomes seconds -2 and nanoseconds 500000000, so nanoseconds always stay
     * non-negative.
     */
    constructor(date: Date) : this(date.nanosecondsOnly(), date.secondsOnly())

    constructor(nanoseconds: Int, seconds: Long) {
        // The range check runs before either field is assigned.
        PredictionStore.validateRange(nanoseconds, seconds)

        this.nanoseconds = nanoseconds
        this.seconds = seconds
    }

    fun compareWith(timestamp: TimestampValue): Int {
        // Nanoseconds matter only when seconds tie, so (5 s, 999 ns) sorts before (6 s, 0 ns).
        val fields = arrayOf<(TimestampValue) -> Comparable<*>?>({ it.seconds }, { it.nanoseconds })
        for (field in fields) {
            val comparison = compareValues(field(this), field(timestamp))
            if (comparison != 0)
                return comparison
        }
        return 0
    }

    override fun compareTo(p: TimestampValue): Int = compareWith(p)

    override fun describeContents(): Int = 0

    override fun equals(any: Any?): Boolean {
        return any === this || (any is TimestampValue && compareWith(any) == 0)
    }

    override fun hashCode(): Int {
        // Mixes the low and high 32 bits of seconds with the nanoseconds, so equal timestamps
        // always hash equally.
        return ((seconds.toInt() * 1369 + (seconds shr 32).toInt()) * 37
                + nanoseconds)
    }

    override fun toString(): String = "Timestamp(seconds=$seconds, nanoseconds=$nanoseconds)"

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // The reader behind CREATOR must read the fields in this same order: seconds first, then
        // nanoseconds.
        dest.writeLong(seconds)
        dest.writeInt(nanoseconds)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<TimestampValue> = ParcelCreator(14)

        private fun Date.secondsOnly(): Long {
            val a = this.time / 1000
            // Kotlin's % keeps the sign of time, so dates before 1970 give a negative remainder.
            // At most 999 × 1000000 keeps it within Int.
            var nanos = (this.time % 1000 * 1000000).toInt()
            return if (nanos < 0) a - 1 else a
        }

        private fun Date.nanosecondsOnly(): Int {
            val nanos = (this.time % 1000 * 1000000).toInt()
            return if (nanos < 0) nanos + 1000000000 else nanos
        }
    }
}
