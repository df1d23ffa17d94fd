/*
 * Records a dog's progress on one lesson as a stored subcollection entity that is also Parcelable.
 * State and steps display mode are stored as plain ints under the Firestore names state and
 * stepsDisplayMode. stateEnum and displayMode translate those ints to and from enums, falling back
 * to DEFAULT and PAGES for unknown values. newLessonProgress builds a fresh record for the current
 * user's current dog, and the parcel writer and Creator share one fixed field order.
 */
package com.miralix.godog.data.entity.subcollection

import android.content.Context
import android.os.Parcel
import android.os.Parcelable
import com.miralix.godog.R
import com.miralix.godog.data.entity.BaseSubCollectionManagedEntity
import com.miralix.godog.data.entity.Lesson
import com.miralix.godog.data.entity.User
import unnamed.DogDataManager
import com.google.firebase.firestore.PropertyName
import unnamed.SubCollection

class LessonProgress(
        override var documentId: String = "",
        override var parentDocumentId: String = "",
        var currentRepetition: Int = 0,
        var id: String = "",
        var lessonID: String = "",
        @get:PropertyName("state")
        @set:PropertyName("state")
        var stateInt: Int = 0,
        @get:PropertyName("stepsDisplayMode")
        @set:PropertyName("stepsDisplayMode")
        var stepsModeInt: Int = 0) : BaseSubCollectionManagedEntity(parentDocumentId, documentId), Parcelable {
    // Read from stateInt, which is the stored value.
    var stateEnum: State = State.DEFAULT
        get() = State.get(stateInt) ?: State.DEFAULT
        set(value) {
            field = value
            // Writing the int keeps the stored value in step with the enum, since the getter reads
            // only stateInt.
            stateInt = value.int
        }
    // Read from stepsModeInt, which is the stored value.
    var displayMode: DisplayMode = DisplayMode.PAGES
        get() = DisplayMode.get(stepsModeInt) ?: DisplayMode.PAGES
        set(value) {
            field = value
            stepsModeInt = value.int
        }

    /**
     * These entries use the Firestore keys from the PropertyName annotations, not the Kotlin
     * property names stateInt and stepsModeInt.
     */
    override fun mergeFields(): MutableList<String> =
            mutableListOf("currentRepetition", "id", "lessonID", "stepsDisplayMode", "state")

    override fun subCollectionType() = SubCollection.LESSONS_PROGRESS

    /**
     * The order must match the constructor arguments read back in Creator.createFromParcel.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(documentId)
        parcel.writeString(parentDocumentId)
        parcel.writeInt(currentRepetition)
        parcel.writeString(id)
        parcel.writeString(lessonID)
        parcel.writeInt(stateInt)
        parcel.writeInt(stepsModeInt)
    }

    override fun describeContents() = 0

    enum class State(val int: Int) {
        DEFAULT(0),
        IN_PROGRESS(1),
        DONE(2),
        SKILL(3);

        // Scales maxProgress by this state's position among all states.
        fun getProgress(maxProgress: Float): Float {
            val states = values()
            // This uses declaration order, not the int codes. With four states and maxProgress
            // 100, IN_PROGRESS gives 100 / 3 * 1 ≈ 33.3 and SKILL gives 100.
            return maxProgress / (states.size - 1) * states.indexOf(this)
        }

        /**
         * Maps each state to a fixed string value for analytics.
         */
        fun toAnalyticsProperty(): String {
            return when (this) {
                DEFAULT -> "notStarted"
                IN_PROGRESS -> "inProgress"
                DONE -> "completed"
                SKILL -> "skill"
            }
        }

        fun toLocalizedCharSequence(context: Context): CharSequence {
            return when (this) {
                DEFAULT -> context.getString(R.string.not_learned)
                IN_PROGRESS -> context.getString(R.string.in_progress)
                DONE -> context.getString(R.string.learned)
                SKILL -> context.getString(R.string.skill)
            }
        }

        companion object {
            /**
             * Searches linearly over all values and returns null when no state has that code,
             * which stateEnum turns into DEFAULT.
             */
            fun get(value: Int): State? = State.values().firstOrNull { it.int == value }
        }
    }

    enum class DisplayMode(val int: Int) {
        PAGES(0),
        LIST(1);

        companion object {
            /**
             * Returns null for an unknown code, which displayMode turns into PAGES.
             */
            fun get(value: Int): DisplayMode? = DisplayMode.values().firstOrNull { it.int == value }
        }
    }

    class Creator : Parcelable.Creator<LessonProgress> {
        override fun createFromParcel(parcel: Parcel): LessonProgress {
            return LessonProgress(
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readInt(),
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readInt(),
                    parcel.readInt()
            )
        }

        override fun newArray(size: Int) = arrayOfNulls<LessonProgress?>(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<LessonProgress> = Creator()

        fun newLessonProgress(lesson: Lesson): LessonProgress {
            val user: User? = DogDataManager.userSource.value
            // Throws a NullPointerException if no user is loaded or the user has no current dog.
            val currentDogId = user?.currentDogId!!
            // The id joins the dog and lesson ids, so dog d1 and lesson sit give d1_sit.
            // documentId stays empty, and state and display mode start at their zero codes.
            return LessonProgress(
                    parentDocumentId = currentDogId,
                    id = currentDogId + "_" + lesson.id,
                    lessonID = lesson.id)
        }
    }
}
