package unnamed

/**
 * Tag used in logging.
 */
object ConstraintTrackingTag {
    @JvmField
    val TAG: String = WorkLogger.tagWithPrefix("ConstraintTrkngWrkr")
}
