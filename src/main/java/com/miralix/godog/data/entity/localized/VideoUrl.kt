/*
 * Holds a video URL per language, English and Russian, and flattens both into a Parcel in a fixed
 * order.
 */
package com.miralix.godog.data.entity.localized

import android.os.Parcel
import android.os.Parcelable

class VideoUrl(override var en: String = "", override var ru: String = "") : Localized(en,ru), Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(en)
        parcel.writeString(ru)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<VideoUrl> {
            override fun createFromParcel(parcel: Parcel): VideoUrl {
                // Strings are consumed in the same en-then-ru order they were written; any null
                // read throws.
                return VideoUrl(parcel.readString()!!, parcel.readString()!!)
            }

            override fun newArray(size: Int): Array<VideoUrl?> {
                return arrayOfNulls(size)
            }
        }
    }
}
