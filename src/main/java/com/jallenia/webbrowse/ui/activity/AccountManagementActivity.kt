package com.jallenia.webbrowse.ui.activity

import android.view.View
import com.jallenia.webbrowse.databinding.ActivityAccountManagementBinding
import com.jallenia.webbrowse.ui.base.BaseActivity
import com.uvllq.fr.R
import unnamed.ClickDispatcher
import unnamed.ToastUtils
import unnamed.UserSession

/** Account management: log out. */
class AccountManagementActivity : BaseActivity<ActivityAccountManagementBinding>() {
    override fun getLayoutId(): Int = R.layout.activity_account_management

    override fun initVar() {}

    override fun initView() {
        findViewById<View>(R.id.iv_back).setOnClickListener(ClickDispatcher(7, this))
        mDataBinding.logOutLayout.setOnClickListener { logOut() }
    }

    override fun initDataObserver() {}

    // Forgets the user in memory and the token and user saved for the next start.
    private fun logOut() {
        UserSession.token = null
        UserSession.bean = null
        getSharedPreferences("user_token", MODE_PRIVATE).edit().clear().apply()
        getSharedPreferences("user_info_bean_json", MODE_PRIVATE).edit().clear().apply()
        ToastUtils.show("已退出登录")
        finish()
    }
}
