/*
 * Clears the browsing traces picked by four checkboxes on ClearInternetActivity. History and cache
 * are cleared by tasks launched on IO coroutines, while disk cache and cookies are cleared
 * directly through AgentWebConfig. Every box is then unchecked and a confirmation toast is shown.
 */
package com.jallenia.webbrowse.ui.activity

import com.just.agentweb.AgentWebConfig
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import unnamed.ClearCacheTask
import unnamed.ClearHistoryTask
import unnamed.ToastUtils

class ClearCacheAction(
    private val activity: ClearInternetActivity,
) : () -> Unit {
    override fun invoke() {
        val binding = activity.mDataBinding
        if (binding.historyBox.isChecked) {
            CoroutineScope(Dispatchers.IO).launch(
                block  = ClearHistoryTask(null)
            )
        }
        if (binding.cacheBox.isChecked) {
            CoroutineScope(Dispatchers.IO).launch(
                block = ClearCacheTask(null)
            )
        }
        if (binding.diskCacheBox.isChecked) {
            AgentWebConfig.clearDiskCache(activity)
        }
        if (binding.cookieBox.isChecked) {
            AgentWebConfig.removeAllCookies()
        }
        // Unchecking the boxes and showing the toast happen right away; they do not wait for the
        // IO coroutines above to finish.
        binding.historyBox.isChecked = false
        binding.cacheBox.isChecked = false
        binding.diskCacheBox.isChecked = false
        binding.cookieBox.isChecked = false
        ToastUtils.show("已清除痕迹")
    }
}
