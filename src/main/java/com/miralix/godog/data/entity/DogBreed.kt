/*
 * Holds one breed entry with an id, a numeric energy type and a localized name, and it can be
 * passed in a Parcel. writeToParcel writes documentId, energyType and name, and CREATOR reads them
 * back in that order.
 */
package com.miralix.godog.data.entity

import android.content.Context
import android.os.Parcel
import android.os.Parcelable
import com.miralix.godog.R
import com.miralix.godog.data.entity.localized.Localized

class DogBreed(
    override var documentId: String = "",
    var energyType: Long = 0L,
    var name: Localized = Localized()
) : BaseEntity(documentId), Parcelable {

    /**
     * energyType is mapped through BreedEnergyType.getByOrdinal on each access, so nothing is
     * cached.
     */
    val energyCoefficient: BreedEnergyType
        get() = BreedEnergyType.getByOrdinal(energyType)

    /**
     * The displayed text is whatever Localized's toString produces.
     */
    override fun toString(): String {
        return name.toString()
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(documentId)
        dest.writeLong(energyType)
        // The name is written as a nested parcelable, so the reader needs a class loader, and a
        // null read makes the !! throw.
        dest.writeParcelable(name, flags)
    }

    companion object {
        const val NONE_BREAD_ID = "none"

        @JvmField
        val CREATOR = object : Parcelable.Creator<DogBreed> {
            override fun createFromParcel(parcel: Parcel): DogBreed {
                return DogBreed(
                    parcel.readString()!!,
                    parcel.readLong(),
                    parcel.readParcelable<Localized>(DogBreed::class.java.classLoader)!!
                )
            }

            override fun newArray(size: Int): Array<DogBreed?> {
                return arrayOfNulls(size)
            }
        }

        /**
         * Builds a fresh breed under NONE_BREAD_ID with energy type 3, and both localized values
         * use the same other-breed string.
         */
        fun getNoneBread(context: Context): DogBreed {
            return DogBreed(
                NONE_BREAD_ID,
                energyType = 3L,
                name = Localized(
                    context.getString(R.string.other_breed),
                    context.getString(R.string.other_breed)
                )
            )
        }
    }
}
