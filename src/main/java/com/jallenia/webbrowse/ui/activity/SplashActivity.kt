/*
 * Runs the app's splash screen: it loops a progress bar and checks connectivity, polling until the
 * network is up. Once online it fetches the ad switch, which decides the next step. With ads on,
 * it initializes the ad SDK and hands off to StartupManager. With ads off, it shows the agreement
 * dialog on first use, or hands off directly. The SplashFlowListener hooks then either load a
 * splash ad or run ActivityRunnable(2, this), reading the AdConfig flags that proceedToMain set,
 * so the config response must arrive before startSplashFlow does useful work.
 */
package com.jallenia.webbrowse.ui.activity

import android.animation.ObjectAnimator
import android.content.Intent
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import com.bytedance.sdk.openadsdk.AdSlot
import com.bytedance.sdk.openadsdk.TTAdConfig
import com.bytedance.sdk.openadsdk.TTAdSdk
import com.bytedance.sdk.openadsdk.mediation.ad.MediationAdSlot
import com.jallenia.ad.util.MMKVUtil
import com.jallenia.weather.util.LoadingUtils
import com.jallenia.webbrowse.bean.MyAddressBean
import com.jallenia.webbrowse.databinding.ActivitySplashBinding
import com.jallenia.webbrowse.dialog.AgreementDialog
import com.jallenia.webbrowse.net.getAdApi
import com.jallenia.webbrowse.ui.base.BaseActivity
import com.didichuxing.doraemonkit.util.NetworkUtils
import com.gyf.immersionbar.ImmersionBar
import com.umeng.analytics.MobclickAgent
import com.uvllq.fr.R
import java.util.Timer
import kotlinx.coroutines.launch
import unnamed.ActivityRunnable
import unnamed.AdConfig
import unnamed.AdSdkInitializer
import unnamed.AdSdkStartCallback
import unnamed.AnalyticsHelper
import unnamed.AppDispatchers
import unnamed.AppHolder
import unnamed.FlagHolder
import unnamed.SplashNetworkCheckTask
import unnamed.ProgressUpdateListener
import unnamed.SplashAdLoadCallback
import unnamed.SplashAdLoader
import unnamed.SplashFallbackRequestInfo
import unnamed.SplashFlowListener
import unnamed.StartupManager

/**
 * 启动页（闪屏）
 * 	•	请求广告开关配置
 * 	•	开启广告时初始化广告 SDK，否则按需弹出隐私协议弹窗
 * 	•	加载开屏广告
 */
class SplashActivity:BaseActivity<ActivitySplashBinding>(), SplashFlowListener {
    companion object {
        const val defaultCode: Int = 0
    }

    /**
     * Kept as a field so initView can cancel a still-running animator before replacing it, and
     * onDestroy can stop it.
     */
    private var progressAnimator: ObjectAnimator? = null
    /**
     * Counts up only in the ad listener's onSuccess; loadSplashAd stops requesting ads once it
     * reaches 2.
     */
    private var adRetryCount = 0
    var splashAdContainer: FrameLayout? = null
    /**
     * Set only when the device starts offline; onDestroy cancels it so the polling task stops with
     * the activity.
     */
    var loadTimer: Timer? = null
    /**
     * Reused across repeated config responses so an existing dialog is shown again instead of a
     * second one being created.
     */
    private var agreementDialog: AgreementDialog? = null

    override fun getLayoutId(): Int = R.layout.activity_splash

    override fun initVar() {
    }

    override fun initView() {
        // A launcher intent arriving while this activity is not the task root means the app is
        // already running, so the splash finishes and the existing task comes forward instead of
        // restarting startup.
        if (!isTaskRoot && intent.hasCategory(Intent.CATEGORY_LAUNCHER) && 
            intent.action == Intent.ACTION_MAIN) {
            finish()
            return
        }
        // Writes this fixed default address on every launch, replacing whatever was stored under
        // MMKV_ADDRESS.
        MMKVUtil.save("MMKV_ADDRESS", MyAddressBean("北京市", 39.904989, 116.405285, "北京市"))
        ImmersionBar.with(this)
            .transparentStatusBar()  //透明状态栏
            .fullScreen(true)
            .init()
        // Title formatting errors are swallowed so a missing view or format mismatch cannot stop
        // startup.
        try {
            val titleView = findViewById<TextView>(R.id.tv_title_splash)
            titleView.text = String.format(getString(R.string.splash_title), getString(R.string.app_name))
        } catch (e: Exception) {
        }

        // Re-armed here so markResumed sets StartupManager.splashResumed once per initView.
        isFirstRun = true
        if (progressAnimator?.isRunning == true) {
            progressAnimator?.cancel()
        }
        // Animates progress from 0 to 100 over 5000 ms and repeats without end, so the bar refills
        // about every 5 seconds until cancelled.
        progressAnimator = ObjectAnimator.ofInt(mDataBinding.progressBar, "progress", 0, 100)
        progressAnimator!!.duration = 5000
        progressAnimator!!.repeatCount = ObjectAnimator.INFINITE
        progressAnimator!!.addUpdateListener(ProgressUpdateListener(this, 0))
        progressAnimator!!.start()

        // 初始化开屏广告容器
        splashAdContainer = findViewById<View>(R.id.splash_ad_container) as FrameLayout

        // The connectivity result goes into a FlagHolder, which is handed to the check task, so
        // the task and this method share one object.
        val networkConnected = FlagHolder()
        networkConnected.value = NetworkUtils.isConnected()

        if (!networkConnected.value) {
            LoadingUtils.showLoadingDialog(this, "网络请求中")
            
            // 使用 Timer 轮询网络状态
            loadTimer = Timer()
            val checkTask = SplashNetworkCheckTask(
                networkConnected,
                this
            )
            // Timer runs the task on its own thread, first immediately and then every 200 ms,
            // until loadTimer is cancelled.
            loadTimer?.schedule(checkTask, 0, 200)
        } else {
            proceedToMain()
        }
    }

    override fun initDataObserver() {}

    /**
     * 请求广告开关配置，请求失败时重新请求
     */
    fun proceedToMain() {
        // Sends the ad-switch request with the fixed argument "4" plus the app channel and version
        // from AdConfig.
        launch(AppDispatchers.launchDispatcher) {
            runCatching {
                getAdApi().adOpen("4", AdConfig.appChannel, AdConfig.appVersion)
            }.onSuccess { response ->
                run {
                    // Any code other than 200 starts up with ads off.
                    AdConfig.adEnabled = response.code == 200 && response.data.stauts
                    if (AdConfig.adEnabled) {
                        // 只初始化广告相关
                        if (!AdConfig.adSdkInitialized) {
                            // Both callbacks start StartupManager, so a failed SDK init still lets
                            // startup continue.
                            val initListener = object : AdSdkInitializer.AdInitListener {
                                override fun onSuccess() {
                                    StartupManager.start(application, this@SplashActivity)
                                }

                                override fun onError(error: String) {
                                    StartupManager.start(application, this@SplashActivity)
                                }
                            }
                            if (AdConfig.adEnabled && !AdConfig.adSdkInitialized) {
                                TTAdSdk.init(
                                    application,
                                    TTAdConfig.Builder().appId("YOUR_PANGLE_APP_ID").debug(false).useMediation(true)
                                        .supportMultiProcess(true).build()
                                )
                                // The SDK start result reaches initListener through
                                // AdSdkStartCallback.
                                TTAdSdk.start(AdSdkStartCallback(initListener))
                            }
                        } else {
                            StartupManager.start(application, this@SplashActivity)
                        }
                    } else {
                        // 未同意过协议时弹出协议弹窗
                        val hasShown = MMKVUtil.get("has_show_agreement", false) as Boolean
                        // The flag defaults to false and is set to true only by
                        // AgreementAcceptAction, so the dialog appears until the user agrees.
                        if (!hasShown) {
                            agreementDialog?.let {
                                // Calling show only when the dialog is not already showing keeps
                                // the same fragment from being added twice.
                                if (!it.isShowing) {
                                    it.show(supportFragmentManager, "agreement")
                                }
                            } ?: run {
                                agreementDialog = AgreementDialog(this@SplashActivity).apply {
                                    onAgree = AgreementAcceptAction(this@SplashActivity)
                                }
                                agreementDialog?.show(supportFragmentManager, "agreement")
                            }
                        } else {
                            StartupManager.start(application, this@SplashActivity)
                        }
                    }
                }
            }.onFailure {
                // A failed request calls proceedToMain again, which launches a fresh coroutine and
                // request with no delay in between.
                proceedToMain()
            }
        }
    }

    override fun startSplashFlow() {
        // AdConfig.adEnabled is the value written by proceedToMain from the config response.
        if (AdConfig.adEnabled) {
            loadSplashAd()
        } else {
            runOnUiThread(ActivityRunnable(2, this))
        }
    }

    private fun loadSplashAd() {
        // With ads off, or after two onSuccess calls have raised adRetryCount to 2, the flow skips
        // loading and posts ActivityRunnable(2, this) to the UI thread.
        if (!AdConfig.adEnabled || adRetryCount >= 2) {
            runOnUiThread(ActivityRunnable(2, this))
            return
        }

        val adLoader = SplashAdLoader.instance
        val container = mDataBinding.splashAdContainer
        val adListener = object : SplashAdLoader.SplashAdListener {
            override fun onSuccess() {
                adRetryCount++
                loadSplashAd()
            }
            
            override fun onError(error: String) {
                runOnUiThread(ActivityRunnable(2, this@SplashActivity))
            }
        }
        if (AdConfig.adEnabled && AdConfig.adSdkInitialized) {
            // A stored true under splashAdClosedKey goes down the same path as a load error, so no
            // ad request is made.
            val splashAdClosed = MMKVUtil.get(AdConfig.splashAdClosedKey, false) as Boolean
            if (splashAdClosed) {
                adListener.onError("close")
            } else {
                val adNative = TTAdSdk.getAdManager().createAdNative(this)
                val adSlot = AdSlot.Builder()
                    .setCodeId("YOUR_SPLASH_AD_CODE_ID")
                    .setImageAcceptedSize(0, 0)
                    .setMediationAdSlot(
                        MediationAdSlot.Builder()
                            .setSplashPreLoad(true)
                            .setMediationSplashRequestInfo(SplashFallbackRequestInfo())
                            .build()
                    )
                    .build()
                // The load times out after 10000 ms; the callback receives the listener, loader,
                // activity and ad container.
                adNative.loadSplashAd(adSlot, SplashAdLoadCallback(adListener, adLoader, this, container), 10000)
            }
        } else {
            // An uninitialized SDK is handled like a closed splash ad, through the listener's
            // error path.
            adListener.onError("close")
        }
    }

    override fun onPaused() {
    }
    
    private var isFirstRun = true
    
    override fun markResumed() {
        // Acts only on the first resume after initView, so later resumes leave
        // StartupManager.splashResumed untouched.
        if (isFirstRun) {
            StartupManager.splashResumed = true
            isFirstRun = false
        }
    }

    override fun onDestroy() {
        // The infinite progress animation is cancelled before teardown; otherwise it would keep
        // updating a destroyed view.
        if (progressAnimator?.isRunning == true) {
            progressAnimator?.cancel()
        }
        super.onDestroy()
        loadTimer?.cancel()
        // Pending main-thread messages, the network check and both worker timers are cleared, so
        // nothing from the splash flow fires after this activity is gone.
        StartupManager.worker?.let { worker ->
            worker.mainHandler().removeCallbacksAndMessages(null)
            worker.countdownTimer?.cancel()
            worker.timeoutTimer?.cancel()
        }
    }

    override fun trackLaunch() {
        // Logs "launch_splash" with the shared event attributes, using the application from
        // AppHolder rather than this activity as the context.
        MobclickAgent.onEvent(AppHolder.provider.getApplication(), "launch_splash", AnalyticsHelper.eventAttributes)
    }

    /**
     * 同意隐私政策回调
     */
    inner class AgreementAcceptAction(
        private val activity: SplashActivity
    ) : () -> Unit {
        override fun invoke() {
            // Consent is saved before the dialog closes and startup begins, so later launches go
            // straight to StartupManager.
            MMKVUtil.save("has_show_agreement", true)
            agreementDialog?.dismiss()
            StartupManager.start(activity.application, activity)
        }
    }
}
