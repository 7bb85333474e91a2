/*
 * Shows the home weather screen, made of a fixed list of eight rows, a title bar and a
 * pull-to-refresh layout, and fills it from the view model's LiveData. A cached JSON copy is shown
 * first. loadPlaceData then picks one source: a manually selected place, a location passed in or
 * fetched from AMap, or a locally stored place when location permission is missing. That loader
 * runs again on every resume, on WeatherDataRefreshEvent and from the companion's static
 * callbacks, which take the fragment as an argument. LocalPlaceManager's locationPlaceId and
 * selectPlace are shared state that decide the branch, and they are reset here when they match.
 */
package com.jallenia.weather.ui.weather.fragment

import android.annotation.SuppressLint
import android.app.Dialog
import android.media.SoundPool
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.text.TextUtils
import androidx.core.app.ActivityCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import com.amap.api.location.AMapLocation
import com.jallenia.weather.base.base.BaseFragment
import com.jallenia.weather.base.data.bean.HomeWeatherItemData
import com.jallenia.weather.base.data.bean.HomeWeatherTotalData
import com.jallenia.weather.base.util.AppUtil
import com.jallenia.weather.base.util.ViewUtil
import com.jallenia.weather.event.WeatherDataRefreshEvent
import com.jallenia.weather.manager.LocalPlaceManager
import com.jallenia.weather.ui.weather.adapter.HomeWeatherAdapter
import com.jallenia.weather.ui.weather.viewmodel.WeatherViewModel
import com.jallenia.weather.util.CacheUtil
import com.jallenia.weather.util.DialogHelper
import com.jallenia.weather.util.LoadingUtils
import com.jallenia.weather.util.LocationUtil
import com.jallenia.weather.util.MyAnimationUtils
import com.jallenia.weather.util.TimeUtil
import com.jallenia.weather.util.WeatherStatusUtil
import com.jallenia.webbrowse.ui.activity.AddCityActivity
import com.jallenia.webbrowse.databinding.FragmentNewWeatherBinding
import com.google.gson.Gson
import com.gyf.immersionbar.ImmersionBar
import com.permissionx.guolindev.PermissionX as PermissionHelper
import com.uvllq.fr.R
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import unnamed.AppHolder
import unnamed.CallbackForwarder
import unnamed.ClickDispatcher
import unnamed.PermissionRequester

class WeatherFragment : BaseFragment<WeatherViewModel, FragmentNewWeatherBinding>() {

    companion object {
        /**
         * Bundle key under which newInstance stores the location that initVar reads back.
         */
        const val AMAP_LOCATION = "amap_location"
        const val LAST_FORTY_TIME = "last_forty_time"
        /**
         * SharedPreferences key of the cached HomeWeatherTotalData JSON that loadData restores
         * before any fresh load.
         */
        const val CACHE_HOME_DATA = "cache_home_data"

        var isFirstLoadFeedAd = true

        /**
         * The location may be null; loadPlaceData then asks AMap for a fresh fix instead, if
         * permission is granted.
         */
        fun newInstance(mAMapLocation: AMapLocation?): WeatherFragment {
            return WeatherFragment().apply {
                arguments = Bundle().apply {
                    putParcelable(AMAP_LOCATION, mAMapLocation)
                }
            }
        }

        /** The title bar's clicks: back, location prompt, back to top, place title (city picker). */
        @JvmStatic
        fun handleClick(f: WeatherFragment, view: View) {
            // Dispatches on the view id, so any other view passed in does nothing.
            when (view.id) {
                R.id.iv_back -> f.requireActivity().finish()
                R.id.tv_location_status -> f.requestLocationPermission()
                R.id.ll_current_place -> f.startActivity(Intent(f.requireContext(), AddCityActivity::class.java))
                // Restores the top-of-list title bar (place name and icons shown, back-to-top
                // hidden) and jumps to the first row; the scroll listener also reuses this branch.
                R.id.tv_gototop -> {
                    ViewUtil.show(f.mDataBinding.llCurrentPlace)
                    ViewUtil.hide(f.mDataBinding.tvGototop)
                    ViewUtil.show(f.mDataBinding.ivSmartLot)
                    ViewUtil.show(f.mDataBinding.ivAccurate)
                    f.mDataBinding.recyclerView.scrollToPosition(0)
                }
            }
        }

        /** Pull to refresh. */
        @JvmStatic
        fun reloadPlaceDelayed(f: WeatherFragment) {
            f.loadPlaceData()
            // Turns the spinner off after 3000 ms whatever the load's outcome; loadEnded can turn
            // it off sooner.
            f.mDataBinding.refreshLayout.postDelayed({ f.mDataBinding.refreshLayout.isRefreshing = false }, 3000)
        }

        /** New located data: reloads the place like a refresh event; the lists themselves are not shown here. */
        @JvmStatic
        fun onLocationPermissionResult(
            f: WeatherFragment, showAll: Boolean, isAutoLocation: Boolean, weatherList: ArrayList<*>, locationList: ArrayList<*>
        ) {
            // Only auto-located results reload. An empty locationList gives a null location, so
            // loadPlaceData requests a new AMap fix when permission is granted.
            if (isAutoLocation) f.onEventMainThread(WeatherDataRefreshEvent(locationList.firstOrNull() as AMapLocation?))
        }
    }


    private var aMapLocation: AMapLocation? = null

    private lateinit var weatherAdapter: HomeWeatherAdapter
    /**
     * Placeholder rows the adapter is bound to; their count and positions are fixed in initVar.
     */
    private val weatherDataList = ArrayList<HomeWeatherItemData>()
    private var agreementDialog: Dialog? = null
    private var permissionLocationDialog: Dialog? = null
    private var noticeTaskDialog: Dialog? = null
    private var openVipDialog: Dialog? = null
    private var fortyWeatherTipDialog: Dialog? = null
    private var getGoldDialog: Dialog? = null
    private var openNotificationDialog: Dialog? = null
    /**
     * Assigned only by the totalWeatherData observer, so reading it before the first emission
     * throws.
     */
    private lateinit var weatherHomeBean: com.jallenia.weather.base.data.bean.WeatherHomeBean
    /**
     * Main-thread handler whose pending posts are all cleared in onDestroy.
     */
    private val handler = android.os.Handler(android.os.Looper.getMainLooper())
    private val gson by lazy { Gson() }


    //是否是从缓存数据中加载
    private var isFromCacheData = false
    var lastResumeDate = TimeUtil.currDayString
    private var soundPool: SoundPool? = null

    override fun getLayoutId() = R.layout.fragment_new_weather
    override fun regEvent(): Boolean {
        return true
    }

    override fun initVar() {
        arguments?.apply {
            aMapLocation = getParcelable(AMAP_LOCATION)
        }
        // Creates eight rows with positions 0 to 7. The totalWeatherData observer refreshes rows
        // 0, 2, 3, 5 and 6 by index, so these positions must stay in this order.
        repeat(8) {
            val weatherData = HomeWeatherItemData()
            weatherData.position = it
            weatherDataList.add(weatherData)
        }
    }

    override fun initView() {
        ImmersionBar.with(this).apply {
            titleBarMarginTop(mDataBinding.rlTop).init()
        }
        // 图标动画
        MyAnimationUtils.smartLot(mDataBinding.ivSmartLot, 2000)
        mDataBinding.refreshLayout.setColorSchemeResources(com.jallenia.ad.R.color.purple_700)
        // Shows the spinner at startup and forces it off after 3000 ms in case no load ends
        // sooner.
        mDataBinding.refreshLayout.isRefreshing = true
        mDataBinding.refreshLayout.postDelayed({
            mDataBinding.refreshLayout.isRefreshing = false
        }, 3000)
        // weatherAdapter is lateinit and assigned in here; the observers and onDestroy use it, so
        // they need this to have run first.
        initRecyclerView()
        initListener()
        mDataBinding.ivBack.setOnClickListener(ClickDispatcher(4, this))
    }


    override fun loadData() {
        // Starts the first-install location permission flow, which calls loadPlaceData itself when
        // permission is already held or newly granted.
        showAgreementDialog()
        //如果有缓存
        val homeData = CacheUtil.getSharedPreferences(CACHE_HOME_DATA)
        // A cached copy is shown at once; isFromCacheData marks it until the observer clears the
        // flag.
        if (!TextUtils.isEmpty(homeData)) {
            // Gson may return null here, hence the let guard before publishing.
            val totalBean = gson.fromJson(homeData, HomeWeatherTotalData::class.java)
            totalBean?.let {
                isFromCacheData = true
                mViewModel.totalWeatherData.value = it
            }
        }

        //是否是第一次启动APP
        if (CacheUtil.getSharedPreferencesBoolean("IS_FIRST", true)) {
            // The flag is written false before loading, so later launches take loadPlaceData. The
            // first launch loads a fixed default place given as longitude and latitude strings, a
            // name and a numeric code.
            CacheUtil.updateSharedPreferencesBoolean("IS_FIRST", false)
            mViewModel.loadAddressList("116.405285", "39.904989", "北京市", 110100)
        } else {
            loadPlaceData()
        }
    }

    @SuppressLint("SetTextI18n")
    override fun initDataObserver() {
        mViewModel.welfareData.observe(this) {
            // Only the second ongoing lottery entry is used, so lists of size 0 or 1 are ignored.
            if (it.ongoingLotteryVoList.size > 1) {
                weatherAdapter.setWelfarePhoneData(it.ongoingLotteryVoList[1])
            }
        }
        // 本地定位城市
        mViewModel.localLocationPlaceData.observe(this) {
            // A locally stored place is turned into an address-list load by its coordinates.
            mViewModel?.loadAddressList(it.lon, it.lat)
        }
        // 接口的所有数据
        mViewModel.totalWeatherData.observe(this) {
            // Sets the background animation from the realtime skycon and publishes the selected
            // place and realtime weather on LocalPlaceManager.
            weatherHomeBean = it.weatherHomeBean
            WeatherStatusUtil.setBgAnimationByStatus(
                mDataBinding.ivBgTop,
                mDataBinding.ivBgTopImg,
                weatherHomeBean.realtimeData.skycon
            )
            LocalPlaceManager.currentPlace = it.selectPlace
            LocalPlaceManager.currentRealTimeWeather = weatherHomeBean.realtimeData
            weatherAdapter.setWeatherTotalData(it)
            // Only rows 0, 2, 3, 5 and 6 are redrawn; rows 1, 4 and 7 are not refreshed by this
            // data.
            weatherAdapter.notifyItemChanged(0)
            weatherAdapter.notifyItemChanged(2)
            weatherAdapter.notifyItemChanged(3)
            weatherAdapter.notifyItemChanged(5)
            weatherAdapter.notifyItemChanged(6)
            // An areaId of 0 or below means no concrete area, so a fixed prompt asking for a
            // manual city choice replaces the name.
            if (it.selectPlace.areaId > 0) {
                mDataBinding.tvCurrentPlace.text = it.selectPlace.areaName
            } else {
                mDataBinding.tvCurrentPlace.text = "请手动选择城市"
            }
            // Any emission, cached or fresh, clears the cache flag.
            isFromCacheData = false
        }
        mViewModel.loadEnded.observe(this) { mDataBinding.refreshLayout.isRefreshing = false }
    }

    private fun initRecyclerView() {
        val layoutManager =
            LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false).apply {
                isSmoothScrollbarEnabled = true
            }
        mDataBinding.recyclerView.layoutManager = layoutManager
        weatherAdapter = HomeWeatherAdapter(childFragmentManager)
        weatherAdapter.setList(weatherDataList)
        mDataBinding.recyclerView.adapter = weatherAdapter
        (mDataBinding.recyclerView.itemAnimator as SimpleItemAnimator).supportsChangeAnimations =
            false
        // With change animations turned off, notifyItemChanged redraws rows without a cross-fade.
        // The view cache of 20 is larger than the eight rows, so rows that scroll off are kept
        // without rebinding.
        mDataBinding.recyclerView.setItemViewCacheSize(20)
        mDataBinding.recyclerView.setHasFixedSize(true)
        // Past the first row the title bar offers "back to top" in place of the place name.
        mDataBinding.recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                // away turns true once row 0 is no longer the first visible row.
                val away = layoutManager.findFirstVisibleItemPosition() > 0
                // Returns when the bar already matches, for example away with back-to-top shown,
                // so the views toggle only on a change.
                if (away == (mDataBinding.tvGototop.visibility == View.VISIBLE)) return
                if (away) {
                    ViewUtil.hide(mDataBinding.llCurrentPlace)
                    ViewUtil.show(mDataBinding.tvGototop)
                    ViewUtil.hide(mDataBinding.ivSmartLot)
                    ViewUtil.hide(mDataBinding.ivAccurate)
                } else {
                    // Reuses the click handler to restore the bar; that also calls
                    // scrollToPosition(0).
                    handleClick(this@WeatherFragment, mDataBinding.tvGototop)
                }
            }
        })
    }

    private fun initListener() {
        mDataBinding.tvLocationStatus.setOnClickListener(ClickDispatcher(4, this))
        mDataBinding.tvGototop.setOnClickListener(ClickDispatcher(4, this))
        mDataBinding.llCurrentPlace.setOnClickListener(ClickDispatcher(4, this))
        mDataBinding.refreshLayout.setOnRefreshListener(CallbackForwarder(2, this))
    }

    /**
     * 加载定位城市
     */
    private fun loadPlaceData() {
        ViewUtil.hide(mDataBinding.tvLocationStatus)
        // 手动定位城市
        if (LocalPlaceManager.locationPlaceId != LocalPlaceManager.selectPlace && LocalPlaceManager.selectPlace > 0) {
            // A manually selected place wins over location: a positive selectPlace that differs
            // from the located id loads with no arguments. For example, selectPlace 5 with
            // locationPlaceId 3 takes this branch.
            mViewModel.loadAddressList()
        } else {
            //判断定位权限打开
            if (PermissionHelper.isGranted(
                    AppHolder.instance.appContext(), android.Manifest.permission.ACCESS_FINE_LOCATION
                )
            ) {
                ViewUtil.hide(mDataBinding.tvLocationStatus)
                // A location passed in by argument or refresh event is used as is, with no new
                // AMap request.
                if (aMapLocation != null) {
                    LocalPlaceManager.let {
                        // When the selected place is the located one, selectPlace is reset to 0,
                        // so the first branch's test (selectPlace > 0) fails and later calls keep
                        // taking the location branch.
                        if (it.locationPlaceId == it.selectPlace) {
                            it.selectPlace = 0
                        }
                    }
                    mViewModel.loadAddressList(
                        aMapLocation!!.longitude.toString(),
                        aMapLocation!!.latitude.toString(),
                        aMapLocation!!.aoiName
                    )
                } else {
                    //请求高德地图获取信息
                    requestAMapLocation()
                }
            } else {
                // Without permission, the location prompt appears only when a located place id is
                // stored; the last stored place is then loaded from local data.
                if (LocalPlaceManager.locationPlaceId != 0) {
                    ViewUtil.show(mDataBinding.tvLocationStatus)
                }
                mViewModel.getLocationPlaceFromLocal()
            }
        }

    }

    private fun requestAMapLocation() {
        LocalPlaceManager.startAmapLocation(this.requireContext().applicationContext) { location ->
            if (location.errorCode != 0) {
                // A non-zero AMap error code stops the spinner and offers GPS settings through
                // dialog type 1.
                mDataBinding.refreshLayout.isRefreshing = false
                showPermissionLocationDialog(type=1)
            } else {
                LocalPlaceManager.let {
                    if (it.locationPlaceId == it.selectPlace) {
                        it.selectPlace = 0
                    }
                }
                // The AMap adCode string is converted to the numeric code that loadAddressList
                // takes.
                mViewModel.loadAddressList(
                    location.longitude.toString(),
                    location.latitude.toString(),
                    location.aoiName,
                    location.adCode.toInt()
                )
            }
        }
    }

    /**
     * 请求定位权限
     */
    private fun requestLocationPermission(isFirstInstall: Boolean = false) {
        // Runs only on first install or when the selected place is the located one; with a
        // different manual city chosen, the call does nothing.
        if (isFirstInstall
            || LocalPlaceManager.locationPlaceId == LocalPlaceManager.selectPlace
        ) {
            // 判断手机GPS 开关是否打开
            if (!LocationUtil.isLocationEnabled()) {
                // 弹出对话框，提示用户打开GPS
                showPermissionLocationDialog(1)
                // Stops here so no permission request is made while GPS is off.
                return
            }
            // 判断权限
            if (PermissionHelper.isGranted(
                    AppHolder.instance.appContext(), android.Manifest.permission.ACCESS_FINE_LOCATION
                )
            ) {
                //开启定位
                if (isFirstInstall) {
                    // With permission already held, only the first-install path loads; a click on
                    // the location prompt ends here without loading.
                    loadPlaceData()
                }
            } else {
                PermissionRequester(this@WeatherFragment).permissions(
                    android.Manifest.permission.ACCESS_FINE_LOCATION,
                    android.Manifest.permission.ACCESS_COARSE_LOCATION,
                )
                    .request { allGranted, _, _ ->
                        if (allGranted) {
                            loadPlaceData()
                        } else if (!ActivityCompat.shouldShowRequestPermissionRationale(
                                requireActivity(),
                                android.Manifest.permission.ACCESS_FINE_LOCATION
                            )
                        ) {
                            // shouldShowRequestPermissionRationale returning false after a denial
                            // means the system won't prompt again. Only outside first install is
                            // the user then offered the app settings page.
                            if (!isFirstInstall) {
                                showPermissionLocationDialog(2)
                            }
                        } else {
                            // A denial that still allows a rationale asks again at once with the
                            // same flag, so prompts repeat until granted or blocked.
                            requestLocationPermission(isFirstInstall)
                        }
                    }
            }
        }
    }

    /**
     * 定位权限弹出框
     */
    private fun showPermissionLocationDialog(type: Int) {
        // Showing this dialog always ends a running refresh.
        mDataBinding.refreshLayout.isRefreshing = false
        permissionLocationDialog = DialogHelper.showPermissionLocationDialog(
            requireActivity(),
            object : DialogHelper.PermissionDialogListener {
                override fun onRightClick() {

                }

                override fun onLeftClick() {
                    // The type picks the left button's action: 1 opens GPS settings, 2 the app's
                    // settings page, 3 a fresh permission request; other values do nothing.
                    when (type) {
                        1 -> {
                            LocationUtil.openGpsSettings(requireActivity())
                        }
                        2 -> {
                            AppUtil.toSelfSettingActivity(requireActivity())
                        }
                        3 -> {
                            requestLocationPermission()
                        }
                    }
                }
            }
        )
    }

    fun showAgreementDialog() {
        requestLocationPermission(true)
    }


    /**
     * Dismisses each dialog field that may hold a dialog, releases the sound pool and drops the
     * handler's pending posts. weatherAdapter must have been set by initRecyclerView before this
     * runs.
     */
    override fun onDestroy() {
        super.onDestroy()
        LoadingUtils.closeDialog()
        agreementDialog?.dismiss()
        permissionLocationDialog?.dismiss()
        noticeTaskDialog?.dismiss()
        openVipDialog?.dismiss()
        fortyWeatherTipDialog?.dismiss()
        getGoldDialog?.dismiss()
        openNotificationDialog?.dismiss()
        weatherAdapter.onDestroy()

        soundPool?.release()

        handler.removeCallbacksAndMessages(null)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: WeatherDataRefreshEvent) {
        // The spinner shows while the event's location, possibly null, replaces the stored one
        // before reloading.
        mDataBinding.refreshLayout.isRefreshing = true
        aMapLocation = event.aMapLocation
        loadPlaceData()
    }

    override fun onViewStateRestored(savedInstanceState: Bundle?) {
        super.onViewStateRestored(savedInstanceState)
        // Non-null state means the view was recreated, so a loading dialog left over from before
        // is closed.
        if (savedInstanceState != null) {
            LoadingUtils.closeDialog()
        }
    }

    override fun onResume() {
        super.onResume()
        // Every return reloads: a place or permission may have changed, or the day with it.
        loadPlaceData()
        // Updated after the reload, so it records the day of this resume.
        lastResumeDate = TimeUtil.currDayString
    }
}
