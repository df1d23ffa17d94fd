/*
 * Parcelable wrapper for a RepetitionType, which it writes as the enum constant's name and reads
 * back by that name.
 */
package unnamed

import android.os.Parcel
import android.os.Parcelable

data class State(var type: RepetitionType) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<State> = createParcel { State(enumValueOf(it.readString()!!)) }
    }

    override fun writeToParcel(
        dest: Parcel,
        flags: Int,
    ) {
        dest.writeString(type.name)
    }

    override fun describeContents(): Int {
        return 0
    }
}
