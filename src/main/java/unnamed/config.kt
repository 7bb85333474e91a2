package unnamed

/** Build settings of the app. channel is the one source of the distribution channel (AdConfig and AnalyticsKeys read it). */
object config {
    const val channel: String = "001"
}
