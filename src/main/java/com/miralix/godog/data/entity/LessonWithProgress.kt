/*
 * Pairs a Lesson with a separate LessonProgress and parcels them back to back. The full Lesson
 * layout comes first, including its own lessonProgress, then this progress. createFromParcel reads
 * them in that same order.
 */
package com.miralix.godog.data.entity

import android.os.Parcel
import android.os.Parcelable
import com.miralix.godog.data.entity.subcollection.LessonProgress

class LessonWithProgress(val lesson: Lesson, val progress: LessonProgress) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        lesson.writeToParcel(parcel, flags)
        progress.writeToParcel(parcel, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<LessonWithProgress> {
        override fun createFromParcel(parcel: Parcel): LessonWithProgress {
            return LessonWithProgress(
                Lesson.createFromParcel(parcel),
                LessonProgress.CREATOR.createFromParcel(parcel)
            )
        }

        override fun newArray(size: Int): Array<LessonWithProgress?> {
            return arrayOfNulls(size)
        }
    }
}
