package com.miralix.godog.data.entity.localized

import android.os.Parcel
import android.os.Parcelable
import android.text.Html
import android.text.Spanned
import com.google.firebase.firestore.Exclude
import java.util.Locale

/**
 * A text stored once per app language (en, ru), as the content documents hold it. toString gives
 * the one for the current locale, falling back to English where Russian is missing.
 */
open class Localized(open var en: String = "", open var ru: String = "") : Parcelable {

    override fun toString(): String = if (Locale.getDefault().language == "ru" && ru.isNotEmpty()) ru else en

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(en)
        parcel.writeString(ru)
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR = creator(::Localized)

        /** Reads en then ru, the order writeToParcel writes them. */
        fun <T : Localized> creator(create: (String, String) -> T) = object : Parcelable.Creator<T> {
            override fun createFromParcel(parcel: Parcel): T = create(parcel.readString()!!, parcel.readString()!!)

            override fun newArray(size: Int): Array<T?> = arrayOfNulls<Localized>(size) as Array<T?>
        }
    }
}
