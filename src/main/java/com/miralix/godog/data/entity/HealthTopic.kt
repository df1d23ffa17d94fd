/*
 * Holds one health topic, a Parcelable entity keyed only by its documentId, with localized texts
 * and its HealthArticle list, which defaults to empty.
 */
package com.miralix.godog.data.entity

import android.os.Parcelable
import com.miralix.godog.data.entity.localized.HtmlLocalized
import com.miralix.godog.data.entity.localized.Localized
import kotlinx.parcelize.Parcelize

/**
 * Parcelizing a topic also writes its articles, which relies on HealthArticle being Parcelable.
 */
@Parcelize
class HealthTopic(
        override var documentId: String = "",
        val description: HtmlLocalized = HtmlLocalized(),
        val moreAboutTitle: Localized = Localized(),
        val name: Localized = Localized(),
        val thumbnailImageURL: String = "",
        var order: Int = 0,
        var articles: List<HealthArticle> = emptyList()
) : BaseEntity(documentId), Parcelable
