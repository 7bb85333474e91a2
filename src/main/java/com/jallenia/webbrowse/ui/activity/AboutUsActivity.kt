package com.jallenia.webbrowse.ui.activity

import android.view.View
import com.jallenia.webbrowse.databinding.ActivityAboutUsBinding
import com.jallenia.webbrowse.ui.base.BaseActivity
import com.uvllq.fr.R
import unnamed.ClickDispatcher2

/** The app's name and version. */
class AboutUsActivity : BaseActivity<ActivityAboutUsBinding>() {
    override fun getLayoutId(): Int = R.layout.activity_about_us

    override fun initVar() {}

    override fun initView() {
        mDataBinding.tvAppVersion.text = "V" + packageManager.getPackageInfo(packageName, 0).versionName
        findViewById<View>(R.id.iv_back).setOnClickListener(ClickDispatcher2(6, this))
    }

    override fun initDataObserver() {}
}
