/*
 * Localized picture URLs, parcelled through the shared Localized creator.
 */
package com.miralix.godog.data.entity.localized

import android.os.Parcel
import android.os.Parcelable
import android.text.Html
import android.text.Spanned
import com.google.firebase.firestore.Exclude
import java.util.Locale

/** A step's picture URL per language. */
class ThumbnailImagesURL(en: String = "", ru: String = "") : Localized(en, ru) {
    companion object {
        /**
         * JvmField exposes CREATOR as a static field, where Android's Parcelable reading looks for
         * it.
         */
        @JvmField
        val CREATOR = creator(::ThumbnailImagesURL)
    }
}
