package unnamed

/** Ad settings of the app: the channel and version sent with the ad switch request, and its answer. */
object AdConfig {
    const val appChannel = config.channel
    const val appVersion = "1.0.0"
    const val splashAdClosedKey = "splash_ad_closed"

    @Volatile
    var adEnabled = false

    @Volatile
    var adSdkInitialized = false
}
