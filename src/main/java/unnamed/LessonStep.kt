/*
 * Immutable course item for one lesson step, with a video clip bounded by start and end times.
 */
package unnamed

public data class LessonStep (
    public val text: String,
    public val index: Long,
    public val videoUrl: String,
    public val startInMillis: Float,
    public val endInMillis: Float,
) : CourseItem()
