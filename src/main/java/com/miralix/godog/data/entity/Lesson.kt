/*
 * Holds one lesson record, mapped from Firestore documents through default constructor values and
 * PropertyName annotations, and flattens it to and from an Android Parcel. writeToParcel and
 * createFromParcel must handle the same fields in the same order, because the parcel carries no
 * field names. Nested Step objects and the LessonProgress are written inline by their own
 * writeToParcel and read back through their CREATOR. Localized values go through writeParcelable
 * and readParcelable. Equality uses super.equals plus id, and hashing uses id alone.
 */
package com.miralix.godog.data.entity

import android.os.Parcel
import android.os.Parcelable
import com.miralix.godog.data.entity.localized.Localized
import com.miralix.godog.data.entity.localized.ThumbnailImagesURL
import com.miralix.godog.data.entity.subcollection.LessonProgress
import com.google.firebase.firestore.PropertyName

/**
 * Lesson is training of one exact skill with one exact Dog
 */
class Lesson(
    override var documentId: String = "",
    val id: String = "",

    /*Even if value is saved as '.heic', getThumbnailImageURLForAndroid() returns it as '.jpg'*/
    private val thumbnailImageURL: String = "",

    @get:PropertyName("section_id") @set:PropertyName("section_id")
    var sectionId: String = "",
    val sectionOrder: Int = 0,
    val order: Int = 0,
    val activityPoints: Int = 0,
    val repetitionsCount: Int = 0,
    @get:PropertyName("isReady")
    val isReady: Boolean = true,
    val name: Localized = Localized(),
    val section: Localized = Localized(),
    val lessonDescription: Localized = Localized(),
    val videoUrl: Localized = Localized(),
    val steps: List<Step> = emptyList(),
    val tips: List<Localized> = emptyList(),
    /**
     * Determine if the lesson is unlocked for training for exact item
     */
    var isUnlocked: Boolean = false,

    /**
     * Progress of this lesson for the particular item
     */
    var lessonProgress: LessonProgress = LessonProgress()

) : BaseEntity(documentId), Parcelable {

    fun getThumbnailImageURL() = thumbnailImageURL
    /**
     * Swaps every '.heic' occurrence for '.jpg', so 'a/b.heic' becomes 'a/b.jpg'; a URL without
     * '.heic' comes back unchanged.
     */
    fun getThumbnailImageURLForAndroid() = thumbnailImageURL.replace(".heic", ".jpg")

    /**
     * Two lessons are equal only when their runtime classes match, BaseEntity's equals agrees and
     * their ids match; progress, unlock state and content fields are ignored.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false
        if (!super.equals(other)) return false

        other as Lesson

        if (id != other.id) return false

        return true
    }

    /**
     * Hashes id only, which stays consistent with equals because equal lessons always share an id.
     */
    override fun hashCode(): Int {
        return id.hashCode()
    }

    /**
     * One training step whose parcel layout is a Localized written with its class name, then the
     * thumbnail block written raw, then the two animation keys.
     */
    class Step(
        var stepDescription: Localized = Localized(),
        var thumbnailImagesURL: ThumbnailImagesURL = ThumbnailImagesURL(),
        var animationStartKey: Float = 0f,
        var animationEndKey: Float = 0f
    ) : Parcelable {

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeParcelable(stepDescription, flags)
            // Written without a class header, so the reader must call ThumbnailImagesURL.CREATOR
            // directly rather than readParcelable.
            thumbnailImagesURL.writeToParcel(parcel, flags)
            parcel.writeFloat(animationStartKey)
            parcel.writeFloat(animationEndKey)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<Step> {
            override fun createFromParcel(parcel: Parcel): Step {
                return Step(
                    parcel.readParcelable<Localized>(Step::class.java.classLoader)!!,
                    ThumbnailImagesURL.CREATOR.createFromParcel(parcel),
                    parcel.readFloat(),
                    parcel.readFloat()
                )
            }

            override fun newArray(size: Int): Array<Step?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * The order of writes here is the wire format that CREATOR.createFromParcel reads back;
     * adding, removing or reordering a write without the matching read shifts every later field.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(documentId)
        parcel.writeString(id)
        parcel.writeString(thumbnailImageURL)
        parcel.writeString(sectionId)
        parcel.writeInt(sectionOrder)
        parcel.writeInt(order)
        parcel.writeInt(activityPoints)
        parcel.writeInt(repetitionsCount)
        // Booleans go out as 1 or 0 ints, and the reader treats any nonzero value as true.
        parcel.writeInt(if (isReady) 1 else 0)
        parcel.writeParcelable(name, flags)
        parcel.writeParcelable(section, flags)
        parcel.writeParcelable(lessonDescription, flags)
        parcel.writeParcelable(videoUrl, flags)
        // Each list is prefixed by its size so the reader knows how many elements follow; for
        // example, three steps write 3 followed by three Step blocks.
        parcel.writeInt(steps.size)
        steps.forEach { it.writeToParcel(parcel, flags) }
        parcel.writeInt(tips.size)
        tips.forEach { parcel.writeParcelable(it, flags) }
        parcel.writeInt(if (isUnlocked) 1 else 0)
        lessonProgress.writeToParcel(parcel, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Lesson> {
        override fun createFromParcel(parcel: Parcel): Lesson {

            // The !! assertions throw if a string or Localized reads back as null, so the writer
            // must never put a null in these slots.
            val documentIdParcel = parcel.readString()!!
            val id = parcel.readString()!!
            val thumbnailImageUrl = parcel.readString()!!
            val sectionId = parcel.readString()!!
            val sectionOrder = parcel.readInt()
            val order = parcel.readInt()
            val activityPoints = parcel.readInt()
            val repetitionsCount = parcel.readInt()
            val isReady = parcel.readInt() != 0
            val name = parcel.readParcelable<Localized>(Lesson::class.java.classLoader)!!
            val section = parcel.readParcelable<Localized>(Lesson::class.java.classLoader)!!
            val lessonDescription =
                parcel.readParcelable<Localized>(Lesson::class.java.classLoader)!!
            val videoUrl = parcel.readParcelable<Localized>(Lesson::class.java.classLoader)!!

            val stepsSize = parcel.readInt()
            val steps = mutableListOf<Step>()
            // With a size of 0 the range 1..0 is empty, and no Step is read.
            for (i in 1..stepsSize) steps.add(Step.createFromParcel(parcel))

            val tipsSize = parcel.readInt()
            val tips = mutableListOf<Localized>()
            for (i in 1..tipsSize) tips.add(
                parcel.readParcelable<Localized>(Lesson::class.java.classLoader)!!
            )

            val isUnlocked = parcel.readInt() != 0
            val lessonProgress = LessonProgress.CREATOR.createFromParcel(parcel)

            return Lesson(
                documentIdParcel, id, thumbnailImageUrl, sectionId,
                sectionOrder, order, activityPoints, repetitionsCount, isReady, name,
                section, lessonDescription, videoUrl, steps, tips, isUnlocked, lessonProgress
            )
        }

        override fun newArray(size: Int): Array<Lesson?> {
            return arrayOfNulls(size)
        }
    }
}
