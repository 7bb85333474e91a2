package com.jallenia.webbrowse.ui.activity

import android.Manifest
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.jallenia.weather.base.data.bean.PlaceBean
import com.jallenia.weather.base.data.net.RetrofitFactory
import com.jallenia.weather.event.WeatherDataRefreshEvent
import com.jallenia.weather.manager.LocalPlaceManager
import com.jallenia.weather.util.CacheUtil
import com.jallenia.webbrowse.databinding.ActivityAddCityBinding
import com.jallenia.webbrowse.ui.base.BaseActivity
import com.permissionx.guolindev.PermissionX
import com.uvllq.fr.R
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import unnamed.ToastUtils
import java.io.IOException

/**
 * The city picker of the weather page: search, hot cities, recent choices and the located city. A choice
 * becomes LocalPlaceManager.selectPlace and the weather page reloads.
 */
class AddCityActivity : BaseActivity<ActivityAddCityBinding>() {
    private val searchAdapter = CityAdapter()

    override fun getLayoutId() = R.layout.activity_add_city

    override fun initVar() {}

    override fun initView() {
        val root = mDataBinding.root
        val recent = CacheUtil.getSharedPreferences(RECENT_CITIES)?.split(",").orEmpty()
        mapOf(
            R.id.recycle_search_place to searchAdapter,
            R.id.recycle_hot_place to CityAdapter(resources.getStringArray(R.array.weather_hot_cities).toMutableList()),
            R.id.recycle_place to CityAdapter(recent.toMutableList())
        ).forEach { (id, adapter) ->
            root.findViewById<RecyclerView>(id).apply {
                layoutManager = GridLayoutManager(this@AddCityActivity, 4)
                this.adapter = adapter
            }
            adapter.setOnItemClickListener { _, _, position -> choose(adapter.getItem(position)) }
        }
        root.findViewById<TextView>(R.id.tv_position).text =
            LocalPlaceManager.locationPlace?.areaName ?: getString(R.string.weather_open_location)
        root.findViewById<View>(R.id.fl_req_Location).setOnClickListener { chooseLocated() }
        root.findViewById<TextView>(R.id.tv_search).setOnClickListener {
            val name = root.findViewById<EditText>(R.id.et_place).text.toString().trim()
            launch { find(name)?.let { searchAdapter.setList(listOf(it.areaName)) } }
        }
    }

    override fun initDataObserver() {}

    private fun choose(name: String) {
        launch {
            val place = find(name) ?: return@launch
            val recent = CacheUtil.getSharedPreferences(RECENT_CITIES)?.split(",").orEmpty()
            CacheUtil.updateSharedPreferences(RECENT_CITIES, (listOf(place.areaName) + (recent - place.areaName)).take(8).joinToString(","))
            select(place.areaId)
        }
    }

    /** Follows the device's location again, once the location permission is granted. */
    private fun chooseLocated() {
        PermissionX.init(this).permissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
            .request { allGranted, _, _ -> if (allGranted) select(LocalPlaceManager.locationPlaceId) }
    }

    private fun select(areaId: Int) {
        LocalPlaceManager.selectPlace = areaId
        EventBus.getDefault().post(WeatherDataRefreshEvent(null))
        finish()
    }

    /** The backend's place of that name, or null (with a toast) when there is none. */
    private suspend fun find(name: String): PlaceBean? {
        val place = try {
            RetrofitFactory.weatherService.getAddressList(null, null, name, 0, 0).takeIf { it.code == 200 }?.data?.selectPlace
        } catch (e: IOException) {
            null
        }
        if (place == null) ToastUtils.show(getString(R.string.weather_city_not_found))
        return place
    }

    class CityAdapter(cities: MutableList<String> = mutableListOf()) :
        BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_add_city, cities) {
        override fun convert(holder: BaseViewHolder, item: String) {
            holder.setText(R.id.tv_city_name, item)
        }
    }

    companion object {
        private const val RECENT_CITIES = "weather_recent_cities"
    }
}
