package unnamed

/** Values reported with analytics events. */
object AnalyticsKeys {
    const val channel = config.channel
}
