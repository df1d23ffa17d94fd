/*
 * Keeps shared state for sending transformed events: success and retry status codes, an attempt
 * counter, and the target config set by configure.
 */
package unnamed

object CapiWebRequests {

    val successCodes = hashSetOf(200, 202)
    val retryCodes = hashSetOf(503, 504, 429)

    private const val consoleLogTag = "CAPITransformerWebRequests"

    var attemptCount = 0
    lateinit var transformedEvents: MutableList<Any>

    lateinit var config: TransformerConfig

    //Configures Capi web requests to get ready for sending events
    fun configure(datasetID: String, url: String, accessKey: String) {
        Logger.log(
            LoggingBehavior.APP_EVENTS, consoleLogTag,
            " \n\nCloudbridge Configured: " +
                    "\n================" +
                    "\ndatasetID: %s" +
                    "\nurl: %s" +
                    "\naccessKey: %s\n\n", datasetID, url, "***"
        )

        // configure must run before config or transformedEvents is read, as both are lateinit;
        // each call also empties the event list.
        config = TransformerConfig(datasetID, url, accessKey)
        transformedEvents = mutableListOf()
    }
}
