/*
 * Holds a dog's points progress for one day as a stored subcollection entity that can also be
 * passed between Android components as a Parcelable. The day is kept as start and end epoch
 * seconds in Doubles, and these are exposed as Instants so the current time can be checked against
 * the range. createDailyProgress builds a record spanning the current UTC day, and mergeFields
 * names the stored fields. writeToParcel and Creator must write and read the same seven values in
 * the same order.
 */
package com.miralix.godog.data.entity.subcollection

import android.os.Parcel
import android.os.Parcelable
import com.miralix.godog.data.entity.BaseSubCollectionManagedEntity
import java.time.Instant
import java.time.temporal.ChronoUnit
import unnamed.SubCollection

class DailyProgress(
        override var documentId: String = "",
        override var parentDocumentId: String = "",
        var currentPoints: Long = 0,
        var dogId: String = "",
        var startDate: Double = 0.0,
        var endDate: Double = 0.0,
        var targetPoints: Long = 0) : BaseSubCollectionManagedEntity(parentDocumentId, documentId), Parcelable {
    /**
     * Fractional seconds are dropped by toLong, so a startDate of 100.9 becomes second 100.
     */
    val startDateJavaTime: Instant
        get() = Instant.ofEpochSecond(startDate.toLong())

    val endDateJavaTime: Instant
        get() = Instant.ofEpochSecond(endDate.toLong())

    fun isToday(): Boolean {
        val now = System.currentTimeMillis()
        // Both ends are inclusive and compared in milliseconds; the end second counts whole, so a
        // range ending at second 86399 runs to its last millisecond.
        return now in startDateJavaTime.toEpochMilli() until endDateJavaTime.plusSeconds(1).toEpochMilli()
    }

    override fun mergeFields() = mutableListOf("currentPoints", "dogId", "endDate", "startDate", "targetPoints")

    override fun subCollectionType() = SubCollection.DAILY_PROGRESS

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // This requires an exact class match, so an instance of a subclass never equals a
        // DailyProgress.
        if (DailyProgress::class.java != other?.javaClass) return false
        if (!super.equals(other)) return false

        other as DailyProgress

        if (documentId != other.documentId) return false
        if (parentDocumentId != other.parentDocumentId) return false
        if (currentPoints != other.currentPoints) return false
        if (dogId != other.dogId) return false
        if (startDate != other.startDate) return false
        if (endDate != other.endDate) return false
        return targetPoints == other.targetPoints
    }

    // Only the base entity takes part in the hash.
    override fun hashCode(): Int = super.hashCode()

    /**
     * The write order must match the constructor argument order used by Creator.createFromParcel,
     * because reordering either side shifts every later value.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(documentId)
        parcel.writeString(parentDocumentId)
        parcel.writeLong(currentPoints)
        parcel.writeString(dogId)
        parcel.writeDouble(startDate)
        parcel.writeDouble(endDate)
        parcel.writeLong(targetPoints)
    }

    override fun describeContents() = 0

    class Creator : Parcelable.Creator<DailyProgress> {
        override fun createFromParcel(parcel: Parcel): DailyProgress {
            return DailyProgress(
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readLong(),
                    parcel.readString()!!,
                    parcel.readDouble(),
                    parcel.readDouble(),
                    parcel.readLong())
        }

        override fun newArray(size: Int) = arrayOfNulls<DailyProgress?>(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<DailyProgress> = Creator()

        // Spans the current day, from its first second to its last.
        fun createDailyProgress(targetPoints: Long, dogId: String): DailyProgress {
            // Truncating an Instant to DAYS cuts it to midnight UTC. At epoch second 100000 this
            // gives 86400, and the end below becomes 172800 minus one nanosecond, whose
            // epochSecond is 172799.
            val today = Instant.now().truncatedTo(ChronoUnit.DAYS)
            val startDate = today.epochSecond.toDouble()
            val tomorrow = Instant.now().plus(1, ChronoUnit.DAYS).truncatedTo(ChronoUnit.DAYS).minusNanos(1)
            val endDate = tomorrow.epochSecond.toDouble()
            // documentId stays empty and currentPoints starts at 0, and the dog id doubles as the
            // parent document id.
            return DailyProgress(
                    dogId = dogId,
                    parentDocumentId = dogId,
                    startDate = startDate,
                    endDate = endDate,
                    targetPoints = targetPoints
            )
        }
    }
}
