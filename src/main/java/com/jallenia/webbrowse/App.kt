package com.jallenia.webbrowse

import android.app.Application
import unnamed.AppHolder

/** The app's Application: holds itself for the code that reaches it statically. */
class App : Application() {
    override fun onCreate() {
        super.onCreate()
        AppHolder.app = this
    }
}
