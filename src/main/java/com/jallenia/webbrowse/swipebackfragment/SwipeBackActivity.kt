package com.jallenia.webbrowse.swipebackfragment

import android.os.Bundle
import androidx.databinding.ViewDataBinding
import com.jallenia.webbrowse.ui.base.BaseActivity
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

/**
 * A BaseActivity whose content sits in a SwipeBackLayout (swipe from the left edge to close). A
 * screen with @Subscribe methods is registered with EventBus while it lives; initRedBall runs on
 * every resume.
 */
abstract class SwipeBackActivity<VB : ViewDataBinding> : BaseActivity<VB>() {
    val swipeBackLayout: SwipeBackLayout? by lazy { SwipeBackLayout(this) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        swipeBackLayout?.attachToActivity(this)
        if (javaClass.methods.any { it.isAnnotationPresent(Subscribe::class.java) }) {
            EventBus.getDefault().register(this)
        }
    }

    /** Sets up the floating red-packet ball of screens that have one. */
    open fun initRedBall() {}

    override fun onResume() {
        super.onResume()
        initRedBall()
    }

    override fun onDestroy() {
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
        super.onDestroy()
    }
}
