package unnamed

import android.content.Intent

/** Open the lessons tab scrolled to the section with anchor [id]. */
class LessonScrollRequest(val id: String)
