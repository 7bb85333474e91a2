package com.jallenia.webbrowse

import android.app.Application
import androidx.lifecycle.ProcessLifecycleOwner
import com.jallenia.ad.SQAdManager
import com.jallenia.webbrowse.config.ProcessLifecycleObserver
import unnamed.AppHolder

/** The app's Application: holds itself for the code that reaches it statically. */
class App : Application() {
    override fun onCreate() {
        super.onCreate()
        AppHolder.app = this
        ProcessLifecycleOwner.get().lifecycle.addObserver(ProcessLifecycleObserver().apply { lifecycleListener = SQAdManager })
    }
}
