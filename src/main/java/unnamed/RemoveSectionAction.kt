/*
 * A parcelable value for removing one section, whose equality and hash depend only on sectionType.
 */
package unnamed

import android.os.Parcel
import android.os.Parcelable

class RemoveSectionAction(
    val sectionType: SectionType
) : Parcelable {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is RemoveSectionAction) return false
        return sectionType == other.sectionType
    }

    override fun hashCode(): Int {
        return sectionType.hashCode()
    }

    override fun toString(): String {
        return "Remove(sectionType=$sectionType)"
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Only the enum constant's name is written, so the matching reader must read back exactly
        // one string.
        dest.writeString(sectionType.name)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        /**
         * Android finds this static field by name when rebuilding instances from a parcel.
         */
        @JvmField val CREATOR: Parcelable.Creator<RemoveSectionAction> = ParcelCreator<RemoveSectionAction>(24)
    }
}
