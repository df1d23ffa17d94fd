package com.miralix.godog.data.entity

import android.os.Parcelable
import com.google.firebase.firestore.Exclude
import kotlinx.parcelize.Parcelize

/**
 * The users/{uid} document: the signed-in account's profile, current dog, purchased lesson packs
 * and subscriptions. documentId is the auth uid.
 */
@Parcelize
class User(
    override var documentId: String = "",
    var name: String = "",
    var email: String = "",
    var anonymous: Boolean = false,
    var avatarURL: String = "",
    var currentDogId: String = "",
    var isWalking: Boolean = false,
    var purchasedLessonId: List<String> = emptyList(),
    var subscriptions: List<SubscriptionEntity> = emptyList(),
) : BaseManagedEntity(documentId), Parcelable {

    @get:Exclude
    val isAnonymous: Boolean
        get() = anonymous

    /** Replaces any subscription of the same type, so each type is held once. */
    fun setSubscriptionData(id: String, type: SubscriptionEntity.Type, expirationDate: Double, gotForFree: Boolean = false) {
        subscriptions = subscriptions.filter { it.typeEnum != type } +
            SubscriptionEntity.newInstance(id, type, expirationDate, gotForFree)
    }

    fun revokeSubscription(type: SubscriptionEntity.Type) {
        subscriptions = subscriptions.filter { it.typeEnum != type }
    }

    // FULL covers both lessons and health.
    fun hasLessonsSubscription() = hasActive(SubscriptionEntity.Type.LESSONS)

    fun hasHealthSubscription() = hasActive(SubscriptionEntity.Type.HEALTH)

    private fun hasActive(type: SubscriptionEntity.Type) =
        subscriptions.any { it.isActive && (it.typeEnum == type || it.typeEnum == SubscriptionEntity.Type.FULL) }

    /** A section with no product is free; others need their pack bought or a lessons subscription. */
    fun isSectionUnlocked(section: Section) =
        section.productId.isEmpty() || section.productId in purchasedLessonId || hasLessonsSubscription()

    override fun mergeFields(): List<String> =
        listOf("name", "email", "anonymous", "avatarURL", "currentDogId", "walking", "purchasedLessonId", "subscriptions")

    companion object {
        fun newUser(id: String, anonymous: Boolean, name: String?) =
            User(documentId = id, anonymous = anonymous, name = name ?: "")
    }
}
