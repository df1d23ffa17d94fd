/*
 * Parcels a reminder section type, its data, the dialog action and an optional existing Reminder.
 * writeToParcel writes the enums by name and delegates the data to ReminderData. It writes a 0 or
 * 1 flag ahead of the optional reminder, and CREATOR must read the fields back in exactly that
 * order.
 */
package unnamed

import android.os.Parcel
import android.os.Parcelable
import com.miralix.godog.data.entity.Reminder
import kotlinx.parcelize.parcelableCreator

data class ReminderEdit(
    @JvmField val sectionType: SectionType,
    @JvmField val reminderData: ReminderData,
    @JvmField val updateType: ReminderDialogAction,
    @JvmField val passedReminder: Reminder?
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Enums travel as their name strings, and SectionType.valueOf in CREATOR throws on any
        // name it does not recognise.
        dest.writeString(sectionType.name)
        reminderData.writeToParcel(dest, flags)
        dest.writeString(updateType.name)
        // The flag marks whether a Reminder follows: 0 means nothing else was written for it, and
        // the reader returns null unless it reads 1.
        if (passedReminder == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            passedReminder.writeToParcel(dest, flags)
        }
    }

    override fun toString(): String =
        "Edit(sectionType=$sectionType, reminderData=$reminderData, updateType=$updateType, passedReminder=$passedReminder)"

    companion object {
        @Suppress("UNCHECKED_CAST")
        @JvmField
        val CREATOR: Parcelable.Creator<ReminderEdit> = object : Parcelable.Creator<ReminderEdit> {
            // Reads back in writeToParcel's order.
            override fun createFromParcel(p: Parcel) = ReminderEdit(
                SectionType.valueOf(p.readString()!!), parcelableCreator<ReminderData>().createFromParcel(p),
                ReminderDialogAction.valueOf(p.readString()!!),
                if (p.readInt() == 1) parcelableCreator<Reminder>().createFromParcel(p) else null,
            )

            override fun newArray(size: Int) = arrayOfNulls<ReminderEdit>(size)
        }
    }
}
