/*
 * Suspending login step run in a coroutine. It reads ANDROID_ID and calls the login API on the
 * caller's dispatcher. It then switches to the main dispatcher to either store the session or
 * report failure.
 */
package unnamed

import android.content.Context
import android.provider.Settings
import com.jallenia.webbrowse.net.getApi
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Logs this device in. The token is kept in UserSession and the "user_token" prefs; onSuccess or
 * onFailure then runs on the main thread.
 */
class LoginTask(
    private val onSuccess: () -> Unit,
    private val onFailure: () -> Unit,
    continuation: Any?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val context = AppHolder.appContext()
        // orEmpty turns a null ANDROID_ID into an empty string, so the API is still called.
        val deviceId = Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID).orEmpty()
        // A thrown error, a code other than 200 or missing data all give null, which ends in
        // onFailure.
        val user = runCatching { getApi().login(deviceId) }.getOrNull()?.takeIf { it.code == 200 }?.data
        withContext(Dispatchers.Main) {
            val token = user?.token
            // A null or empty token counts as failure even when the call itself succeeded.
            if (token.isNullOrEmpty()) {
                onFailure()
            } else {
                UserSession.bean = user
                UserSession.token = token
                context.getSharedPreferences("user_token", Context.MODE_PRIVATE).edit().putString("user_token", token).apply()
                onSuccess()
            }
        }
    }
}
