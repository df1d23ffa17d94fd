package unnamed

/**
 * Decides when the rate prompt (RateAppDialogFragment) comes up. Asked for from settings it always
 * comes; by itself it comes once a run after its trigger: back on the lessons list once a second
 * article screen has been opened ([RateAppDialogFragment.launchCount]), after a reminder was
 * created and after a lesson's status was changed.
 */
object RateDialog {
    /** The triggers whose prompt has come up by itself in this run. */
    private val shown = HashSet<RateDialogSource>()

    /** The prompt for [source] over [activity], or null when it is not due. */
    fun createIfNeeded(activity: BaseActivity, source: RateDialogSource): RateDialogLauncher? {
        val due = when (source) {
            RateDialogSource.SettingsRateUs -> return RateDialogLauncher(activity, source)
            RateDialogSource.ClosesTheSecondArticle -> RateAppDialogFragment.launchCount >= 2
            RateDialogSource.CreateReminder, RateDialogSource.ChangesLessonStatus -> true
        }
        return if (due && shown.add(source)) RateDialogLauncher(activity, source) else null
    }
}
