package com.jallenia.webbrowse.ui.activity

import android.view.View
import com.jallenia.webbrowse.databinding.ActivityClearInternetBinding
import com.jallenia.webbrowse.ui.base.BaseActivity
import com.uvllq.fr.R
import unnamed.ViewClickDispatcher

/** Clear traces: history, cache, web disk cache and cookies, as ticked. */
class ClearInternetActivity : BaseActivity<ActivityClearInternetBinding>() {
    override fun getLayoutId(): Int = R.layout.activity_clear_internet

    override fun initVar() {}

    override fun initView() {
        findViewById<View>(R.id.iv_back).setOnClickListener(ViewClickDispatcher(8, this))
        val clear = ClearCacheAction(this)
        findViewById<View>(R.id.tv_clear).setOnClickListener { clear() }
    }

    override fun initDataObserver() {}
}
