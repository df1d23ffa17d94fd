/*
 * Carries an IntentSender, an optional Intent, a request code and flags through a Parcel.
 * writeToParcel fixes the field order, so any reader has to take the fields back in that same
 * order.
 */
package unnamed

import android.content.Intent
import android.content.IntentSender
import android.os.Parcel
import android.os.Parcelable

class IntentSenderParcel(
    @JvmField val intentSender: IntentSender,
    @JvmField val intent: Intent?,
    @JvmField val requestCode: Int,
    @JvmField val flags: Int
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, i: Int) {
        // The field order is the wire format: intentSender, then intent (which may be null), then
        // requestCode, then flags.
        dest.writeParcelable(intentSender, i)
        dest.writeParcelable(intent, i)
        dest.writeInt(requestCode)
        dest.writeInt(flags)
    }

    companion object {
        /**
         * The creator is a shared ParcelCreator built from a number and then cast, so the compiler
         * does not check its element type.
         */
        @Suppress("UNCHECKED_CAST")
        @JvmField
        val CREATOR: Parcelable.Creator<IntentSenderParcel> =
            ParcelCreator(18) as Parcelable.Creator<IntentSenderParcel>
    }
}
