package unnamed

import android.os.Message

/** What SdkTimers and AgreementListener drive on SplashActivity1. */
interface SplashContract {
    fun reportLaunchEvent()

    fun handleMessage(msg: Message)

    fun onPolicyAgreed()

    fun postInitMessage()

    fun onSplashTimeout()
}
