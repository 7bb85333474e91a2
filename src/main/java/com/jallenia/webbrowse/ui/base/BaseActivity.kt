package com.jallenia.webbrowse.ui.base

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Message
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel

/**
 * Base of the app's screens: binds getLayoutId(), then runs initVar, initView and initDataObserver.
 * Messages sent through mHandler arrive in handleMessage on the main thread.
 */
abstract class BaseActivity<VB : ViewDataBinding> : AppCompatActivity(), CoroutineScope by MainScope() {
    lateinit var mDataBinding: VB

    /** True when the screen was recreated (a night mode switch), until it is next paused: it starts up no second time. */
    var recreated = false

    val mHandler: Handler = Handler(Looper.getMainLooper()) { msg ->
        handleMessage(msg)
        true
    }

    abstract fun getLayoutId(): Int

    abstract fun initVar()

    abstract fun initView()

    abstract fun initDataObserver()

    open fun handleMessage(msg: Message) {}

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        recreated = savedInstanceState != null
        mDataBinding = DataBindingUtil.setContentView(this, getLayoutId())
        initVar()
        initView()
        initDataObserver()
    }

    override fun onPause() {
        super.onPause()
        recreated = false
    }

    override fun onDestroy() {
        mHandler.removeCallbacksAndMessages(null)
        cancel()
        super.onDestroy()
    }
}
