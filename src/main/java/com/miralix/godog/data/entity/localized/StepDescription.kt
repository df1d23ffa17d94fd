/*
 * Holds a step description in English and Russian, serialized to a Parcel as two strings, en
 * first.
 */
package com.miralix.godog.data.entity.localized

import android.os.Parcel
import android.os.Parcelable

class StepDescription(override var en: String = "", override var ru: String = "") : Localized(en, ru),
    Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(en)
        parcel.writeString(ru)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<StepDescription> {
            override fun createFromParcel(parcel: Parcel): StepDescription {
                // Argument evaluation order makes the first read en and the second ru; a null
                // string fails at !!.
                return StepDescription(parcel.readString()!!, parcel.readString()!!)
            }

            override fun newArray(size: Int): Array<StepDescription?> {
                return arrayOfNulls(size)
            }
        }
    }
}
