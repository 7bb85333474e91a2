/*
 * Runs the app's main screen: a two-page ViewPager2 (home and mine) kept in step with a bottom
 * navigation bar, a floating red ball, and a startup task chain. initVar fills TaskChain's queue
 * and registers this activity as listener; executeTask answers the PRIVACY step with an agreement
 * dialog; onTaskChainFinished then asks for location and either opens a startup page or offers to
 * open a copied URL. Selecting a page shows an interstitial ad at most once per page, and onResume
 * clears those flags after a return from background. pageIndex and adShownStates are the state
 * shared by these paths.
 */
package com.jallenia.webbrowse.ui.main

import android.Manifest
import android.annotation.SuppressLint
import android.content.ClipboardManager
import android.content.Intent
import android.os.Bundle
import android.os.SystemClock
import android.text.TextUtils
import android.view.View
import androidx.core.content.res.ResourcesCompat
import androidx.viewpager2.widget.ViewPager2
import com.browser.fr.R
import com.jallenia.ad.SQAdBridge
import com.jallenia.ad.SQAdManager
import com.jallenia.ad.util.MMKVUtil
import com.jallenia.startover_lib.redpacket.dialog.QQClearDialog
import com.jallenia.startover_lib.taskchain.TaskType
import com.jallenia.webbrowse.databinding.ActivityMainBinding
import com.jallenia.webbrowse.dialog.AgreementDialog
import com.jallenia.webbrowse.swipebackfragment.SwipeBackActivity
import com.jallenia.webbrowse.ui.activity.BrowseActivity
import com.jallenia.webbrowse.ui.adapter.FragmentAdapter
import com.jallenia.webbrowse.ui.fragment.Main2Fragment
import com.jallenia.webbrowse.ui.fragment.Main3Fragment
import com.jallenia.webbrowse.ui.fragment.MineFragment
import com.google.android.material.navigation.NavigationBarView
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import unnamed.AdBridgeHolder
import unnamed.AdManager
import unnamed.CommonHelper
import unnamed.GoHomeEvent
import unnamed.LaunchConfig
import unnamed.LocationPermissionCallback
import unnamed.MainTaskHandler
import unnamed.PermissionChecks
import unnamed.PermissionLists
import unnamed.PermissionRequester
import unnamed.PermissionTipDialog
import unnamed.RedPacketHost
import unnamed.RedPacketHostDefaults
import unnamed.StartupPageOpener
import unnamed.TaskChain
import unnamed.TaskChainHooks
import unnamed.TaskChainListener
import unnamed.SnackbarPresenter
import unnamed.ToastUtils
import unnamed.ViewClickDispatcher
import unnamed.config
import unnamed.loge

class MainActivity : SwipeBackActivity<ActivityMainBinding>(), RedPacketHost by RedPacketHostDefaults(),
    TaskChainListener {
    /**
     * Last page passed to showAdForPage; onResume re-shows the ad for it and initView opens the
     * pager on it.
     */
    private var pageIndex:Int = initialPage

    companion object{
        const val initialPage = 0
    }

    private lateinit var mFragmentAdapter: FragmentAdapter

    /**
     * elapsedRealtime of the last back press that showed the exit toast; onBackPressed compares
     * against it.
     */
    private var lastBackPressTime: Long = 0

    // 标记每个页面是否已经展示过广告
    private var adShownStates = arrayListOf(0, 0, 0, 0) // 每个页面对应的广告展示状态

    /**
     * Created on first showAdForPage; a separate instance from the bridges set on TaskChain and
     * AdBridgeHolder.
     */
    private  val adBridgeLazy = lazy { SQAdBridge(this)}//广告

    // 请求定位信息
    internal fun requestLocationForFragments() {
        if (mFragmentAdapter.itemCount > 0) {
            // Both casts are tried on the adapter's position-0 fragment, so whichever type it has
            // gets the location request and the other cast yields null.
            val fragment = mFragmentAdapter.createFragment(0)
            val mainFragment = fragment as? Main2Fragment
            mainFragment?.requestAMapLocation()
            val main3Fragment = fragment as? Main3Fragment
            main3Fragment?.requestAMapLocation()
        }
    }

    @SuppressLint("HardwareIds")
    override fun initView() {
        swipeBackLayout?.setEnableGesture(false)

        // 已同意隐私政策且权限已授予时初始化
        if (MMKVUtil.get("isAgreePolicy", false) as Boolean) {
            val permissions = ArrayList<String>()
            permissions.addAll(PermissionLists.asList(LaunchConfig.launchStyle.permissions))
            if (PermissionChecks.isGranted(this, permissions)) {
                AdManager.getAdManager().initSdk(this)
            }
        }

        //初始化fragments
        mFragmentAdapter = FragmentAdapter(this)
        val homeFragment = Main3Fragment()
        val homeArguments = Bundle()
        homeArguments.putInt(
            "TYPE_KEY",
            0
        )
        homeFragment.arguments = homeArguments
        // Home goes to position 0 and Mine to position 1, matching the test_1 and test_3 menu
        // items below.
        mFragmentAdapter.addFragment(homeFragment, 0,111L)

        val fragmentMine = MineFragment()
        val mineArguments = Bundle()
        mineArguments.putInt(
            "TYPE_KEY",
            1
        )
        fragmentMine.arguments = mineArguments
        mFragmentAdapter.addFragment(
            fragmentMine,
            1,
            222L
        )


        // Swiping is off, so pages change only through the bottom bar, GoHomeEvent or
        // setCurrentItem; a limit equal to the item count keeps both pages alive.
        mDataBinding.viewPager.isUserInputEnabled = false
        mDataBinding.viewPager.offscreenPageLimit = mFragmentAdapter.itemCount
        mDataBinding.viewPager.adapter = mFragmentAdapter
        mDataBinding.viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                //显示广告
                showAdForPage(position)
                // Off the home page the ball is removed from layout (GONE); on home, initRedBall
                // decides whether it shows.
                if (position != 0){
                    mDataBinding.ivRed.clearAnimation()
                    mDataBinding.ivRed.visibility = View.GONE
                } else initRedBall()

                if(position == 0){
                    // The id check stops the nav listener and this callback from setting each
                    // other again in a loop.
                    if (mDataBinding.bottomNavigation.selectedItemId != R.id.test_1) {
                        mDataBinding.bottomNavigation.selectedItemId = R.id.test_1
                    }
                }else if (position == 1){
                    if (mDataBinding.bottomNavigation.selectedItemId != R.id.test_3) {
                        mDataBinding.bottomNavigation.selectedItemId = R.id.test_3
                    }
                }
            }
        })
        mDataBinding.bottomNavigation.inflateMenu(R.menu.main_bottom_menu)
        mDataBinding.bottomNavigation.labelVisibilityMode = NavigationBarView.LABEL_VISIBILITY_LABELED
        mDataBinding.bottomNavigation.setOnItemSelectedListener {item ->
            when(item.itemId){
                R.id.test_1 ->{
                    if(mFragmentAdapter.itemCount > 0){
                        mDataBinding.viewPager.setCurrentItem(0,false)
                    }
                }
                R.id.test_3 ->{
                    if(mFragmentAdapter.itemCount > 1){
                        mDataBinding.viewPager.setCurrentItem(1,false)
                    }
                }

            }
            // Returning true lets the bar mark the tapped item as selected.
            true
        }

        mDataBinding.viewPager.setCurrentItem(pageIndex)

    }


    override fun getLayoutId(): Int {
        return R.layout.activity_main
    }

    override fun initVar() {
        CommonHelper.currentActivity = this

        //初始化任务链
        val taskChain = mutableListOf<TaskType>()
        // 在这里添加你的任务
        val isAgreePolicy = MMKVUtil.get("isAgreePolicy", false) as Boolean
        // Channel "004" counts as signed here, while initRedBall treats the same channel as not
        // signed.
        val oneSignValid = if (config.channel == "004") true else (MMKVUtil.get("isOneSign_KEY", false) as? Boolean ?: false)
        // Example: not agreed and signed gives INTERSTITIAL_1 PRIVACY INTERSTITIAL_3; already
        // agreed gives only INTERSTITIAL_1.
        taskChain.add(TaskType.INTERSTITIAL_1)

        if (!isAgreePolicy) {
            taskChain.add(TaskType.PRIVACY)
            if (oneSignValid) {
                taskChain.add(TaskType.INTERSTITIAL_3)
            }
        }
        // 步骤 2：构建任务链
        val queue = TaskChain.taskQueue
        // Cleared first so tasks left in the shared queue from an earlier run are not run again.
        queue.clear()

        // Listener and handler are set before start so the chain's callbacks reach this activity.
        TaskChain.listener = this
        TaskChain.adBridge = SQAdBridge(this)
        // Only used to build the log line of the task order.
        val builder = StringBuffer()
        taskChain.forEach {
            queue.offer(it)
            builder.append("${it.name} ")
        }
        loge("TaskChain","你的任务顺序为：$builder")
        TaskChainHooks.handler = MainTaskHandler(this)
        // 步骤 3：启动链
        TaskChain.start(this)
    }

    override fun initDataObserver() {}

    // 显示广告
    private fun showAdForPage(index: Int) {
        pageIndex = index
        // The flag is set before the ad starts, so reselecting the page never shows a second ad
        // until onResume resets it; no ad is shown before the policy is agreed.
        if(MMKVUtil.get("isAgreePolicy", false) as Boolean) {
            // 是否已经展示过广告
            if (adShownStates[index] == 0) {
                adShownStates[index] = 1
                adBridgeLazy.value.startInterstitial(this)
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // After returning from background every page is eligible again and the current page shows
        // an ad right away.
        if (SQAdManager.isFromBack()) {
            adShownStates[0] = 0
            adShownStates[1] = 0
            adShownStates[2] = 0
            adShownStates[3] = 0
            showAdForPage(pageIndex)
        }
    }

    override fun onTaskChainFinished() {
        if (!PermissionChecks.isGranted(this,PermissionLists.asList(
                arrayOf(
                    Manifest.permission.ACCESS_FINE_LOCATION,
                    Manifest.permission.ACCESS_COARSE_LOCATION
                )
            ))) {
            // The tip dialog is passed to the callback along with this activity while the system
            // permission request runs.
            val dialog = PermissionTipDialog.show(this, "读取位置信息是为了定位更精确，提供天气等区域化的服务")
            PermissionRequester.request(this, arrayOf(
                Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION
            ), LocationPermissionCallback(dialog, this))

        } else {
            // 已经有权限，直接请求定位
            requestLocationForFragments()
        }

        // isNormal defaults to true, so the startup page opens only when startupOpenPage is on and
        // isNormal was saved as false; saving true afterwards keeps it from opening on the next
        // finish.
        val isNormal = MMKVUtil.get("isNormal", true) as Boolean
        if (MMKVUtil.get("startupOpenPage", true) as Boolean && !isNormal) {
            val startupPageOpener = StartupPageOpener(this)
            // This scope is not tied to the activity lifecycle.
            CoroutineScope(Dispatchers.Main).launch {
                startupPageOpener()
            }
            MMKVUtil.save("isNormal", true)
        } else if (MMKVUtil.get("quicklyOpenCopyUrl", true) as Boolean) {
            // 读取剪贴板中的网址，提示是否打开
            val clipboardManager = getSystemService(CLIPBOARD_SERVICE) as ClipboardManager
            var content: String
            if (clipboardManager.hasPrimaryClip() && clipboardManager.primaryClip != null) {
                // With no text, toString on the null gives the string "null", which fails the URL
                // prefix check below.
                content = clipboardManager.primaryClip?.getItemAt(0)?.text.toString()
                if (TextUtils.isEmpty(content)) {
                    content = ""
                }
            } else {
                content = ""
            }
            if (content.startsWith("http://") || content.startsWith("https://")) {
                val lastCopied = MMKVUtil.get("isCopy_KEY", "") as String
                // The last offered URL is stored, so copying the same link prompts only once; it
                // is saved whether or not the user taps Open.
                if (lastCopied != content) {
                    val tip = SnackbarPresenter(mDataBinding.viewPager)
                    tip.duration = 0
                    tip.bottomMargin = CommonHelper.dp2px(100, this)
                    tip.backgroundColor = ResourcesCompat.getColor(resources, com.jallenia.ad.R.color.white, null)
                    tip.message = "是否打开复制网址"
                    tip.messageColor = ResourcesCompat.getColor(resources, com.jallenia.ad.R.color.black, null)
                    val actionColor = ResourcesCompat.getColor(resources, R.color.update_default_theme_color, null)
                    val openListener = View.OnClickListener {
                        BrowseActivity.start(this, content)
                    }
                    tip.actionText = "打开"
                    tip.actionTextColor = actionColor
                    tip.actionListener = openListener
                    tip.show()
                    MMKVUtil.save("isCopy_KEY", content)
                }
            }
        }
    }

    override fun initRedBall() {
        val showBall = mDataBinding.ivRed

        // The shared bridge is created only once, on the first call that finds it null.
        if (AdBridgeHolder.adBridge == null) {
            AdBridgeHolder.adBridge = SQAdBridge(this)
        }

        // Signed users see the animated ball on the home page. Others get INVISIBLE, which keeps the
        // ball's place in the layout.
        val oneSignValid = if (config.channel == "004") false else (MMKVUtil.get("isOneSign_KEY", false) as? Boolean ?: false)
        if (oneSignValid && mDataBinding.viewPager.currentItem == 0) {
            if (showBall.visibility != View.VISIBLE) {
                showBall.visibility = View.VISIBLE
            }
            AdBridgeHolder.startBallAnimation(showBall)

        } else {
            if (showBall.visibility != View.INVISIBLE) {
                showBall.visibility = View.INVISIBLE
            }
            // Stops any running animation on the ball.
            showBall.animation?.cancel()
        }

        // The click listener is replaced on every call, so only the newest one is active.
        showBall.setOnClickListener(ViewClickDispatcher(1, this))


    }

    override fun onBackPressed() {
        val currentTime = SystemClock.elapsedRealtime()
        // Example: press at 10000 ms with the last at 0 shows the toast and stores 10000; a press
        // at 11500 (1500 apart) finishes; a press at 12500 instead (2500 apart) shows the toast
        // again.
        if (currentTime - lastBackPressTime > 2000L) {
            // 第一次按下返回键
            ToastUtils.show("再按一次退出应用")
            lastBackPressTime = currentTime
        } else {
            // 第二次按下返回键
           finish()
        }
    }

    override fun onRedPacketDialogShow(viewLayout: View, dialogFragment: QQClearDialog) {
        val imageView = mDataBinding.ivRed
        var dropTarget: View = viewLayout
        val dropImage = viewLayout.findViewById<View?>(R.id.animation_must_any)
        val close = viewLayout.findViewById<View?>(R.id.bt_close_must_any)
        // The close button is hidden, so the flight animation ends the dialog.
        close?.visibility = View.GONE
        if (dropImage != null) {
            dropTarget = dropImage
        }
        // Posting waits for layout, so both screen positions are measured.
        dropTarget.post {
            // 红包飞向悬浮球后关闭弹窗
            val from = IntArray(2)
            val to = IntArray(2)
            dropTarget.getLocationOnScreen(from)
            imageView.getLocationOnScreen(to)
            // Translation is the gap in screen positions; from (100, 800) to (900, 200) moves by
            // (800, -600) while shrinking to 30%, then the dialog closes.
            dropTarget.animate()
                .translationX((to[0] - from[0]).toFloat())
                .translationY((to[1] - from[1]).toFloat())
                .scaleX(0.3f)
                .scaleY(0.3f)
                .setDuration(500L)
                .withEndAction { dialogFragment.dismiss() }
                .start()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only request 999 with RESULT_OK and data opens the browser; a missing "content" extra
        // becomes an empty URL.
        if (resultCode == RESULT_OK && requestCode == 999 && data != null) {
            val url = data.getStringExtra("content") ?: ""
            BrowseActivity.start(this, url.let { if (it.isEmpty()) "" else it })
        }
    }
    
    override fun executeTask(taskType: TaskType) {
        when(taskType){
            // Agreeing marks the privacy task complete so the chain can go on; other task types do
            // nothing here.
            TaskType.PRIVACY ->{
                val dialog = AgreementDialog(this)
                dialog.onAgree = {
                    TaskChain.complete(this@MainActivity, taskType)
                }
                dialog.show(supportFragmentManager, "agreement")
            }
            else -> {
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onGotoEvent(event: GoHomeEvent) {
        // Goes back to the home page only when another page is showing.
        if (mDataBinding.viewPager.currentItem != 0){
            mDataBinding.viewPager.setCurrentItem(0)
        }
    }
}
