package com.jallenia.webbrowse

import android.app.Application
import androidx.appcompat.app.AppCompatDelegate
import androidx.lifecycle.ProcessLifecycleOwner
import com.jallenia.ad.SQAdManager
import com.jallenia.ad.util.MMKVUtil
import com.jallenia.webbrowse.config.ProcessLifecycleObserver
import unnamed.AppHolder

/** The app's Application: holds itself for the code that reaches it statically. */
class App : Application() {
    override fun onCreate() {
        super.onCreate()
        AppHolder.app = this
        // the night mode chosen in the web settings dialog
        AppCompatDelegate.setDefaultNightMode(MMKVUtil.get("nightPattern", AppCompatDelegate.MODE_NIGHT_NO) as Int)
        ProcessLifecycleOwner.get().lifecycle.addObserver(ProcessLifecycleObserver().apply { lifecycleListener = SQAdManager })
    }
}
