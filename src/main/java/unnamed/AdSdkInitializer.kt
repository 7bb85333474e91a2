package unnamed

/** Result of starting the ad SDK. */
object AdSdkInitializer {
    interface AdInitListener {
        fun onSuccess()

        fun onError(error: String)
    }
}
