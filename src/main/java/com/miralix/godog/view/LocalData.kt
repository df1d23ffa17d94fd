package com.miralix.godog.view

import android.content.Context
import com.miralix.godog.data.entity.subcollection.LessonProgress
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/** Progress the user set on this device, kept in the "local_data" preferences. */
object LocalData {
    /** Stores [state] as the progress of lesson [lessonId] ("lessonProgress_<id>"). */
    suspend fun addLessonProgressState(context: Context, lessonId: String, state: LessonProgress.State) {
        withContext(Dispatchers.IO) {
            context.getSharedPreferences("local_data", Context.MODE_PRIVATE).edit()
                .putString("lessonProgress_$lessonId", state.name)
                .commit()
        }
    }
}
