/*
 * Holds an English and a Russian lesson description and lets them travel through Android Parcels
 * by writing both strings in a fixed order.
 */
package com.miralix.godog.data.entity.localized

import android.os.Parcel
import android.os.Parcelable

class LessonDescription(override var en: String = "", override var ru: String = "") : Localized(en, ru),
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
        val CREATOR = object : Parcelable.Creator<LessonDescription> {
            // Reads back in the order writeToParcel wrote, en then ru; a null string in the parcel
            // throws through !!.
            override fun createFromParcel(parcel: Parcel): LessonDescription {
                return LessonDescription(
                    parcel.readString()!!, parcel.readString()!!
                )
            }

            override fun newArray(size: Int): Array<LessonDescription?> {
                return arrayOfNulls(size)
            }
        }
    }
}
