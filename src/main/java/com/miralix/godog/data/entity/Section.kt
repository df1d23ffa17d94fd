/*
 * Holds one course section (its lessons, price, unlock flag and linked article ids), maps to
 * Firestore fields and can be passed between Android components as a Parcelable. Equality and
 * hashing combine the superclass result with id only, so sections differing only in lessons, price
 * or name count as equal. writeToParcel and CREATOR.createFromParcel must keep the same field
 * order: documentId, id, sku, productId, order, name, lessons (count then each), isUnlocked as 0
 * or 1, price, articlesIds (count then each long).
 */
package com.miralix.godog.data.entity

import android.content.Context
import android.os.Parcel
import android.os.Parcelable

import com.miralix.godog.data.entity.localized.Localized

import unnamed.ContentItem
import unnamed.ContentItemLookup
import com.google.firebase.firestore.PropertyName as PropertyKey

data class Section(
    override var documentId: String = "",
    val id: String = "",
    var sku: String = "",
    @get:PropertyKey("product_id")
    @set:PropertyKey("product_id")
    var productId: String = "",
    val order: Int = 0,
    val name: Localized = Localized(),
    var lessons: List<Lesson> = emptyList(),
    var isUnlocked: Boolean = true,
    var price: String = "",
    val articlesIds: List<Long> = emptyList()
) : BaseEntity(documentId), Parcelable {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false
        if (!super.equals(other)) return false

        other as Section

        // Only id is compared beyond super.equals; hashCode below uses the same fields, so equal
        // sections hash alike.
        if (id != other.id) return false

        return true
    }

    /**
     * Each id goes to ContentItemLookup.find with the given context and an empty lambda; null
     * results are dropped, so the list can be shorter than articlesIds.
     */
    fun getArticles(context: Context): List<ContentItem> =
        articlesIds.mapNotNull { ContentItemLookup.find(it, context) { } }

    override fun hashCode(): Int {
        var result = super.hashCode()
        result = 31 * result + id.hashCode()
        return result
    }

    override fun toString(): String {
        return "Section(documentId=$documentId, id=$id, sku=$sku, productId=$productId, order=$order, name=$name, " +
                "lessons=$lessons, isUnlocked=$isUnlocked, price=$price, articlesIds=$articlesIds)"
    }

    companion object CREATOR : Parcelable.Creator<Section> {
        override fun createFromParcel(parcel: Parcel): Section = Section(
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readInt(),
            parcel.readParcelable<Localized>(Section::class.java.classLoader) as Localized,
            ArrayList<Lesson>().apply {
                // Reads the count written by writeToParcel before the lessons.
                val size = parcel.readInt()
                for (i in 0 until size) {
                    // Lessons are written inline with Lesson.writeToParcel rather than
                    // writeParcelable, so they are read back directly through Lesson.CREATOR.
                    add(Lesson.CREATOR.createFromParcel(parcel))
                }
            },
            parcel.readInt() != 0,
            parcel.readString()!!,
            ArrayList<Long>().apply {
                val size = parcel.readInt()
                for (i in 0 until size) {
                    add(parcel.readLong())
                }
            }
        )

        override fun newArray(size: Int): Array<Section?> = arrayOfNulls(size)
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = dest.run {
        writeString(documentId)
        writeString(id)
        writeString(sku)
        writeString(productId)
        writeInt(order)
        writeParcelable(name, flags)
        lessons.let {
            writeInt(it.size)
            // Writing each lesson inline here must stay matched by the CREATOR loop that reads
            // lessons.
            it.forEach { lesson -> lesson.writeToParcel(this, flags) }
        }
        writeInt(if (isUnlocked) 1 else 0)
        writeString(price)
        articlesIds.let {
            writeInt(it.size)
            it.forEach { id -> writeLong(id) }
        }
    }

}
