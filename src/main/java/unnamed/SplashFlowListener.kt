package unnamed

/** What StartupManager drives on the splash screen. */
interface SplashFlowListener {
    fun startSplashFlow()

    fun onPaused()

    fun markResumed()

    fun trackLaunch()
}
