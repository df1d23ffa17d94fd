/*
 * Parcels the selected id and then the DogFlow's name, and CREATOR reads them back in that order;
 * a missing name makes readString()!! throw.
 */
package unnamed

import android.os.Parcel
import android.os.Parcelable

data class Input(
    val selectedId: String?,
    val dogFlow: DogFlow
): Parcelable {
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(selectedId)
        dest.writeString(dogFlow.name)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = createParcel { Input(it.readString(), enumValueOf(it.readString()!!)) }
    }
}
