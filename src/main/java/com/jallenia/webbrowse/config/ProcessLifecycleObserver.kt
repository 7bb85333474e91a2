/*
 * Turns lifecycle start and stop events into foreground and background callbacks on an optional
 * listener, while resume and pause events are received but do nothing.
 */
package com.jallenia.webbrowse.config

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.OnLifecycleEvent

class ProcessLifecycleObserver : LifecycleObserver {
    /**
     * Null until assigned, so events that arrive while it is null are dropped rather than queued.
     */
    var lifecycleListener :ForegroundListener ?= null

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    fun onResume(owner: LifecycleOwner){

    }

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    fun onPause(owner: LifecycleOwner){

    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    fun onStart(owner: LifecycleOwner){
        lifecycleListener?.onForeground()
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    fun onStop(owner: LifecycleOwner){
        lifecycleListener?.onBackground()
    }

    interface ForegroundListener {
        fun onForeground()

        fun onBackground()
    }
}
