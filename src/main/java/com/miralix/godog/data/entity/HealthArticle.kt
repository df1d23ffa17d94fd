/*
 * Models one health article as a Parcelable entity that sits under a parent document, passing both
 * ids to BaseSubCollectionEntity. Every constructor parameter has a default, so an article can be
 * built with no arguments.
 */
package com.miralix.godog.data.entity

import android.os.Parcelable
import com.miralix.godog.data.entity.localized.HtmlLocalized
import com.miralix.godog.data.entity.localized.Localized
import kotlinx.parcelize.Parcelize
import unnamed.SubCollection

@Parcelize
class HealthArticle(
    override var parentDocumentId: String = "",
    override var documentId: String = "",
    var largeThumbnailImageURL: String = "",
    var smallThumbnailImageURL: String = "",
    var order: Int = 0,
    var description: Localized = Localized(),
    var descriptionHTML: HtmlLocalized = HtmlLocalized(),
    var name: Localized = Localized()
) : BaseSubCollectionEntity(parentDocumentId, documentId), Parcelable {

    /**
     * Each article reports ARTICLES as its sub-collection type, whatever its fields hold.
     */
    override fun subCollectionType(): SubCollection {
        return SubCollection.ARTICLES
    }
}
