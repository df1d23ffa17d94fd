/*
 * Localized text whose chosen language version is rendered as HTML.
 */
package com.miralix.godog.data.entity.localized

import android.os.Parcel
import android.os.Parcelable
import android.text.Html
import android.text.Spanned
import com.google.firebase.firestore.Exclude
import java.util.Locale

/** A localized HTML text, such as a health topic's description. */
class HtmlLocalized(en: String = "", ru: String = "") : Localized(en, ru) {
    /**
     * Parses toString on each read; Exclude keeps Firestore from storing this getter as a field.
     */
    @get:Exclude
    val formattedText: Spanned
        get() = Html.fromHtml(toString(), Html.FROM_HTML_MODE_COMPACT)

    companion object {
        @JvmField
        val CREATOR = creator(::HtmlLocalized)
    }
}
