/*
 * Holds a name in English and Russian that can be passed through Android Parcels.
 */
package com.miralix.godog.data.entity.localized

import android.os.Parcel
import android.os.Parcelable

class Name(override var en: String = "", override var ru: String = "") : Localized(en, ru), Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(en)
        parcel.writeString(ru)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<Name> {
            override fun createFromParcel(parcel: Parcel): Name {
                // The two reads bind to en and ru by position, so the write order must match; a
                // null read throws.
                return Name(parcel.readString()!!, parcel.readString()!!)
            }

            override fun newArray(size: Int): Array<Name?> {
                return arrayOfNulls(size)
            }
        }
    }
}
