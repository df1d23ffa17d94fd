/*
 * Parcelable value that holds a fragment class name, its optional arguments, an optional default
 * state and a skip flag. Equality and hashing cover all four fields.
 */
package unnamed

import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable

class InputData(
    val className: String,
    val argumentsOfFragment: Bundle?,
    val defaultState: Int?,
    val skipCollapsed: Boolean
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is InputData) return false

        if (className != other.className) return false
        // Bundle does not override equals, so this compares bundle references, not their contents.
        if (argumentsOfFragment != other.argumentsOfFragment) return false
        if (defaultState != other.defaultState) return false
        if (skipCollapsed != other.skipCollapsed) return false

        return true
    }

    override fun hashCode(): Int {
        var result = className.hashCode()
        // Null fields hash as 0, so a missing bundle or state still gives a stable hash.
        result = 31 * result + (argumentsOfFragment?.hashCode() ?: 0)
        result = 31 * result + (defaultState?.hashCode() ?: 0)
        result = 31 * result + skipCollapsed.hashCode()
        return result
    }

    override fun toString(): String {
        return "InputData(" +
            "className=$className, " +
            "argumentsOfFragment=$argumentsOfFragment, " +
            "defaultState=$defaultState, " +
            "skipCollapsed=$skipCollapsed" +
            ")"
    }

    /**
     * Fields are written in a fixed order that CREATOR reads back in the same order, so changing
     * one side requires changing the other.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(className)
        dest.writeBundle(argumentsOfFragment)
        // A null state is written as a single 0; otherwise a 1 marker precedes the value.
        val state = defaultState
        if (state == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(state)
        }
        // The flag is stored as an int, so true is written as 1 and false as 0.
        dest.writeInt(if (skipCollapsed) 1 else 0)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<InputData> = createParcel {
            // For defaultState 5, the marker 1 is read and then 5; a marker 0 yields null and
            // reads no value. Any nonzero final int counts as true.
            InputData(it.readString()!!, it.readBundle(InputData::class.java.classLoader), if (it.readInt() == 0) null else it.readInt(), it.readInt() != 0)
        }
    }
}
