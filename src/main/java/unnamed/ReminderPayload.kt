/*
 * Parcels a dog name with a reminder, writing the name first and then the reminder's fields;
 * CREATOR reads them back in that order.
 */
package unnamed

import android.os.Parcel
import android.os.Parcelable
import com.miralix.godog.data.entity.Reminder
import kotlinx.parcelize.parcelableCreator

data class ReminderPayload(val dogName: String, val reminder: Reminder) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(dogName)
        reminder.writeToParcel(dest, flags)
    }

    companion object {
        @JvmField val CREATOR: Parcelable.Creator<ReminderPayload> =
            createParcel { ReminderPayload(it.readString()!!, parcelableCreator<Reminder>().createFromParcel(it)) }
    }
}
