/*
 * Runs the splash screen as a chain of messages on mHandler. Message 100 checks whether the policy
 * was agreed and shows AgreementDialog if it was not. Message 1008 polls connectivity every 200 ms
 * until the device is online, then sends 1009. Message 1009 resolves a login token and opens
 * MainActivity. Message 1001 and onSplashTimeout load the splash ad instead, and the ad's callback
 * reaches the same login check at most once, guarded by splashDone. The token comes from
 * UserSession, then from saved preferences, and otherwise from a background LoginTask. On first
 * run, initView also caches an address in MMKV.
 */
package com.jallenia.webbrowse.ui.activity

import android.animation.ObjectAnimator
import android.content.Intent
import android.os.Message
import android.widget.TextView
import com.jallenia.ad.SQAdBridge
import com.jallenia.ad.util.MMKVUtil
import com.jallenia.webbrowse.bean.MyAddressBean
import com.jallenia.webbrowse.bean.UserBean
import com.jallenia.webbrowse.databinding.ActivitySplashBinding
import com.jallenia.webbrowse.dialog.AgreementDialog
import com.jallenia.webbrowse.net.getApi
import com.jallenia.webbrowse.ui.base.BaseActivity
import com.jallenia.webbrowse.ui.main.MainActivity
import com.didichuxing.doraemonkit.util.NetworkUtils
import com.google.gson.Gson
import com.gyf.immersionbar.ImmersionBar
import com.umeng.analytics.MobclickAgent
import com.uvllq.fr.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import unnamed.AgreementListener
import unnamed.AnalyticsKeys
import unnamed.AppHolder
import unnamed.LoginTask
import unnamed.SdkLauncher
import unnamed.SplashContract
import unnamed.UserBeanType
import unnamed.UserSession

class SplashActivity1 : BaseActivity<ActivitySplashBinding>(),
  SplashContract {

  companion object {
    const val INITIAL_FLAG = 0
  }

  // 开屏回调是否已处理
  private var splashDone = false
  /**
   * Kept so that loadSplashAd and onDestroy can cancel the infinite animation.
   */
  private var progressAnimator: ObjectAnimator? = null

  // adBridge：开屏广告桥接（布局中 splashAdContainer 为开屏容器）
  private val adBridge: Lazy<SQAdBridge> = lazy { SQAdBridge(this@SplashActivity1) }

  override fun reportLaunchEvent() {
    MobclickAgent.onEvent(AppHolder.instance.application(), "launch_splash", AnalyticsKeys.channel)
  }


  private fun loadSplashAd() {
    // 启动冷启开屏广告（可传 tryShowInsert 回调）
    adBridge.value.startColdLaunchSplash(
      activity = this,
      splashContainer = mDataBinding.splashAdContainer,
      tryShowInsert = {
        // 开屏回调后检查登录并跳转（只执行一次）
        if (!splashDone) {
          // Set before navigating, so a repeated ad callback cannot start MainActivity a second
          // time.
          splashDone = true
          checkLoginAndNavigate()
        }
      })

    // loadSplashAd runs again on every splash timeout, so the old animator is cancelled first and
    // only one animator drives the bar.
    if (progressAnimator != null && progressAnimator!!.isRunning) {
      progressAnimator!!.cancel()
    }

    // Fills the bar from 0 to 100 over 5 s and repeats forever, so it shows activity rather than
    // real progress.
    progressAnimator = ObjectAnimator.ofInt(mDataBinding.progressBar, "progress", 0, 100).apply {
      duration = 5000
      repeatCount = ObjectAnimator.INFINITE
      start()
    }
  }


  /**
   * A 100 message with arg1 == 1 skips the policy check and goes straight to the network check.
   * Otherwise the stored isAgreePolicy flag decides: an agreed user goes on to 1008, and any other
   * user gets the dialog, after which the flow continues only through its AgreementListener.
   */
  override fun handleMessage(msg: Message) {
    when (msg.what) {
      100 -> {
        val showError = msg.arg1 == 1
        if (showError) {
          mHandler.sendEmptyMessage(1008)
        } else {
          val isAgreePolicy = MMKVUtil.get("isAgreePolicy", false) as Boolean
          if (!isAgreePolicy) {
            val dialog = AgreementDialog(this@SplashActivity1)
            dialog.onAgree = AgreementListener(this)
            dialog.show(supportFragmentManager, "agreement")
          } else {
            mHandler.sendEmptyMessage(1008)
          }
        }
      }

      1008 -> {
        if (!NetworkUtils.isConnected()) {
          mDataBinding.statusText.text = "请检查网络连接！！"
          // Re-posts itself every 200 ms while offline, so the flow resumes on its own once the
          // device connects. The return stops 1009 from being sent early.
          mHandler.sendEmptyMessageDelayed(1008, 200)
          return
        }
        mDataBinding.statusText.text = "正在加载中..."
        mHandler.sendEmptyMessage(1009)
      }

      1001 -> {
        loadSplashAd()
      }

      1009 -> {
        checkLoginAndNavigate()
      }
      else -> {}
    }
  }

  /**
   * 检查登录状态并跳转页面
   */
  private fun checkLoginAndNavigate() {
    // 检查内存中的用户信息
    if (UserSession.token.isNullOrEmpty()) {
      // 尝试从本地SharedPreferences恢复
      val prefs = getSharedPreferences("user_token", MODE_PRIVATE)
      // The token is looked up in order: first the in-memory token, then the user_token
      // preference, then the token inside the saved user JSON. The first non-empty one wins.
      val savedToken = prefs.getString("user_token", "")
      if (!savedToken.isNullOrEmpty()) {
        // 恢复用户token
        UserSession.token = savedToken
      } else {
        // 尝试从JSON恢复用户信息
        val jsonPrefs = getSharedPreferences("user_info_bean_json", MODE_PRIVATE)
        val userInfoJson = jsonPrefs.getString("user_info_bean_json", "")
        if (!userInfoJson.isNullOrEmpty()) {
          // Parsed with the generic type from UserBeanType. If the JSON carries no token,
          // UserSession.token stays null and isLogin below is false.
          val userBean = Gson().fromJson<UserBean>(userInfoJson, UserBeanType().type)
          UserSession.bean = userBean
          UserSession.token = userBean?.token
        }
      }
    }

    val isLogin = !UserSession.token.isNullOrEmpty()
    if (isLogin) {
      // 已登录，跳转到主页
      startActivity(Intent(this, MainActivity::class.java))
      // finish takes the splash off the back stack, so pressing Back in MainActivity does not
      // return here.
      finish()
    } else {
      // 未登录时执行 LoginTask，成功后进入主页，失败时提示
      launch(
        Dispatchers.IO,
        block = LoginTask(
          {
            // Runs when LoginTask succeeds. The failure lambda only shows the network-error toast,
            // leaving the user on the splash.
            startActivity(Intent(this@SplashActivity1, MainActivity::class.java))
            finish()
          },
          { ShowNetworkErrorToast() },
          null
        )
      )
    }
  }

  override fun onPolicyAgreed() {
    SdkLauncher.policyAgreed = true
  }

  /** 发送启动消息，开始协议检查流程 */
  override fun postInitMessage() {
    // sendEmptyMessage leaves arg1 at 0, so this takes the policy-check branch of message 100.
    mHandler.sendEmptyMessage(100)
  }

  override fun getLayoutId(): Int {
    return R.layout.activity_splash
  }

  override fun initDataObserver() {
  }

  override fun initVar() {
    SdkLauncher.init(application, this)
  }

  override fun initView() {
    // 防止重复启动已存在的Activity
    if (!isTaskRoot && intent.hasCategory(Intent.CATEGORY_LAUNCHER) && intent.action == Intent.ACTION_MAIN) {
      // A MAIN/LAUNCHER intent on an activity that is not the task root means the app's task
      // already exists. Finishing here brings that task back instead of running a second splash.
      finish()
      return
    }
    // Only when MMKV has no cached address does a coroutine fetch one from the API.
    if (MMKVUtil.get("MMKV_ADDRESS", "") == "") {
      launch {
        val data = hashMapOf<String,String>()
        data["projectId"] = "2"
        data["appClient"] = "100009"
        data["version"] = "1.0.0"
        data["channel"] = AnalyticsKeys.channel
        // runCatching turns request exceptions into onFailure. Both a failure and a non-200 code
        // store a fixed Beijing MyAddressBean, so later readers such as WeatherLoader still find
        // an address.
        runCatching {
          getApi().getMyAddressList(data)
        }.onSuccess {
          if (it.code == 200) {
            MMKVUtil.save("MMKV_ADDRESS", it.data)
          }else{
            MMKVUtil.save("MMKV_ADDRESS", MyAddressBean("北京市",39.904989,116.405285,"北京市"))
          }
        }.onFailure {
          MMKVUtil.save("MMKV_ADDRESS", MyAddressBean("北京市",39.904989,116.405285,"北京市"))
        }
      }
    }else {
      MMKVUtil.get("MMKV_ADDRESS", "SB").toString()
    }
    ImmersionBar.with(this)
      .transparentStatusBar()
      .statusBarDarkFont(true)
      .init()
    // Any exception while building the title is swallowed, leaving the view as the layout set it.
    // The splash_title format is filled with the app name.
    try {
      val titleTv = findViewById<TextView>(R.id.tv_title_splash)
    val titlepref = getString(R.string.splash_title)
    titleTv.text = String.format(titlepref, getString(com.qq.e.R.string.app_name))
    } catch (e: Exception) {
    }
  }

  /**
   * A timeout reloads the splash ad, which also restarts the progress animator.
   */
  override fun onSplashTimeout() {
    loadSplashAd()
  }

  override fun onDestroy() {
    if (progressAnimator != null && progressAnimator!!.isRunning) {
      progressAnimator!!.cancel()
    }
    super.onDestroy()
    // Drops SdkLauncher's pending handler messages and cancels its splash and countdown timers
    // along with this activity.
    SdkLauncher.timers?.let {
      it.handler.removeCallbacksAndMessages(null)
      it.splashTimer?.cancel()
      it.countdownTimer?.cancel()
    }
  }
}
