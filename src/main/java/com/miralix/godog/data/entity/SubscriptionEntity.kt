/*
 * Stores one subscription: id, expiry as epoch seconds, a free-grant flag, a purchase-platform
 * flag and a type ordinal. isActive and typeEnum are derived views excluded from Firestore.
 * isActive is true for free grants, or when the expiry is strictly later than the current instant.
 * Parcel order is id, expirationDate, the two flags as 0 or 1, then type, and CREATOR reads it
 * back in that order. Equality and hashing use id only.
 */
package com.miralix.godog.data.entity

import android.os.Parcel
import android.os.Parcelable

import java.time.Instant

import com.google.firebase.firestore.Exclude as IgnoredProperty
import unnamed.valueIn

class SubscriptionEntity(
    var id: String = "",
    var expirationDate: Double = 0.0,
    var gotForFree: Boolean = false,
    var isGooglePlayPurchasePlatform: Boolean = false,
    var type: Int = -1,
) : Parcelable {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as SubscriptionEntity

        if (id != other.id) return false

        return true
    }

    override fun hashCode(): Int = id.hashCode()

    @get:IgnoredProperty
    val isActive: Boolean
        get() = gotForFree || Instant.ofEpochSecond(expirationDate.toLong())
            .compareTo(Instant.now()) > 0

    // Unknown ordinals map to null, null is stored as -1
    @get:IgnoredProperty
    @set:IgnoredProperty
    var typeEnum: Type?
        get() = type.valueIn(Type.values())
        set(value) {
            // Setting HEALTH stores 2; the stored ordinal depends on enum order, so reordering
            // constants changes what existing values mean.
            type = value?.ordinal ?: -1
        }

    enum class Type {
        FULL,
        LESSONS,
        HEALTH
    }

    override fun writeToParcel(p: Parcel, flags: Int) = p.run {
        writeString(id)
        writeDouble(expirationDate)
        writeInt(if (gotForFree) 1 else 0)
        writeInt(if (isGooglePlayPurchasePlatform) 1 else 0)
        writeInt(type)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<SubscriptionEntity> {
            // Arguments are read in exactly the order writeToParcel wrote them.
            override fun createFromParcel(parcel: Parcel) = SubscriptionEntity(
                id = parcel.readString()!!,
                expirationDate = parcel.readDouble(),
                gotForFree = parcel.readInt() != 0,
                isGooglePlayPurchasePlatform = parcel.readInt() != 0,
                type = parcel.readInt(),
            )
            override fun newArray(size: Int) = arrayOfNulls<SubscriptionEntity>(size)
        }

        fun newInstance(
            id: String,
            type: Type,
            expirationDate: Double,
            gotForFree: Boolean = false,
        ): SubscriptionEntity {
            // A paid subscription (gotForFree false) is marked as a Google Play purchase, while a
            // free grant is not.
            val isGooglePlayPurchasePlatform: Boolean = !gotForFree
            return SubscriptionEntity(
                id,
                expirationDate,
                gotForFree,
                isGooglePlayPurchasePlatform,
                type.ordinal
            )
        }
    }
}
