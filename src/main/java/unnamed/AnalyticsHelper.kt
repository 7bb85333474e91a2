package unnamed

/** Attributes sent with the launch event. */
object AnalyticsHelper {
    val eventAttributes: Map<String, String>
        get() = mapOf("channel" to AdConfig.appChannel, "version" to AdConfig.appVersion)
}
