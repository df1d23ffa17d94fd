package unnamed

import com.miralix.godog.activity.EnterDogNameActivity

/** Parameters of the dog name step's Next event: the dog flow and the name being returned. */
class AnalyticsBridge(private val activity: EnterDogNameActivity, val kind: Int) : (AnalyticsLogger) -> Unit {
    override fun invoke(logger: AnalyticsLogger) {
        logger.putString(EventParam.dogDataFlow, activity.intent.getSerializableExtra("flow").toString())
        logger.putString(EventParam.dogName, activity.resultIntent.getStringExtra("RESULT_NAME").orEmpty())
    }
}
