/*
 * Draws each row of the weather page by its item type, using one HomeWeatherTotalData and an
 * optional welfare entry, through a shared bind helper. setWeatherTotalData stores the data and
 * refills the pollutant grid. onItemClick records a tapped pollutant and redraws row 3. The now
 * and air-quality rows keep their expanded state in MutableLiveData flags that toggle flips in
 * place. onDestroy drops the stored data and the grid's listener.
 */
package com.jallenia.weather.ui.weather.adapter

import android.view.View
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.jallenia.weather.base.data.bean.HomeWeatherItemData
import com.jallenia.weather.base.data.bean.HomeWeatherTotalData
import com.jallenia.weather.base.data.bean.LotteryVo
import com.jallenia.weather.util.WeatherStatusUtil
import com.uvllq.fr.R
import unnamed.CallbackForwarder
import unnamed.ClickDispatcher3
import unnamed.ClickRouter

/**
 * The eight rows of the weather page, by position: 0 now, 1 welfare, 2 air quality, 3 pollutants,
 * 4 and 7 feed-ad slots (left blank), 5 wind, 6 ultraviolet.
 */
class HomeWeatherAdapter(val fragmentManager: FragmentManager) :
    BaseMultiItemQuickAdapter<HomeWeatherItemData, BaseViewHolder>() {

    /**
     * Null until setWeatherTotalData runs, and again after onDestroy; while it is null, rows show
     * "--" as their value and no description.
     */
    private var totalData: HomeWeatherTotalData? = null
    private var welfare: LotteryVo? = null
    /**
     * The expanded flags live outside the view holders, so a recycled row is redrawn by bind with
     * its current state.
     */
    private val realtimeExpanded = MutableLiveData(false)
    private val aqiExpanded = MutableLiveData(false)
    private val pollutantAdapter = PollutantAdapter()
    /**
     * Index into pollutantAdapter.data; an index out of range, as with an empty list, gives row 3
     * no description through getOrNull.
     */
    private var selectedPollutant = 0

    init {
        // Types 0 to 7 match positions one to one, because HomeWeatherItemData uses its position
        // as its type. Types 4 and 7 get the ad layout, and convert draws nothing for them.
        for (type in 0..7) {
            addItemType(type, if (type == 4 || type == 7) R.layout.item_home_weather_ad else R.layout.item_home_weather)
        }
        pollutantAdapter.setOnItemClickListener(CallbackForwarder(0, this))
    }

    fun setWeatherTotalData(data: HomeWeatherTotalData) {
        totalData = data
        val now = data.weatherHomeBean.realtimeData
        // Each entry holds a name, a reading, a label and a unit. The grid shows the first two,
        // and row 3 uses all four, e.g. "细颗粒物 PM2.5：35μg/m³".
        pollutantAdapter.setList(
            listOf(
                arrayOf("PM2.5", now.pm25, "细颗粒物", "μg/m³"), arrayOf("PM10", now.pm10, "可吸入颗粒物", "μg/m³"),
                arrayOf("CO", now.co, "一氧化碳", "mg/m³"), arrayOf("NO₂", now.no2, "二氧化氮", "μg/m³"),
                arrayOf("O₃", now.o3, "臭氧", "μg/m³"), arrayOf("SO₂", now.so2, "二氧化硫", "μg/m³")
            )
        )
    }

    fun setWelfarePhoneData(data: LotteryVo) {
        welfare = data
        notifyItemChanged(1)
    }

    fun onDestroy() {
        pollutantAdapter.setOnItemClickListener(null)
        totalData = null
        welfare = null
    }

    override fun convert(holder: BaseViewHolder, item: HomeWeatherItemData) {
        val now = totalData?.weatherHomeBean?.realtimeData
        when (item.itemType) {
            0 -> bind(
                holder, now?.let { WeatherStatusUtil.getWeatherName(it.skycon) } ?: "--", now?.let { "${it.temp}°" },
                now?.let { "${it.updateTime} 更新" },
                now?.let { "体感 ${it.apparenTemp}° · 湿度 ${it.humidity}% · 气压 ${it.pressure}hPa · 能见度 ${it.visibility}km" },
                realtimeExpanded
            ).setOnClickListener(ClickDispatcher3(1, holder, realtimeExpanded))
            1 -> {
                bind(holder, "福利活动", welfare?.title, null, null, null)
                // The row is hidden rather than removed, so positions and types stay aligned.
                holder.itemView.visibility = if (welfare == null) View.GONE else View.VISIBLE
            }
            // AQI_LEVELS is indexed by aqiEnum, with index 0 blank, and any index outside 0..6
            // gives an empty level; e.g. aqi 42 with aqiEnum 1 reads "42 优".
            2 -> bind(
                holder, "空气质量", now?.let { "${it.aqi} ${AQI_LEVELS.getOrElse(it.aqiEnum) { "" }}" }, null,
                now?.aqiSuggestDesc, aqiExpanded
            ).setOnClickListener(ClickRouter(4, holder, aqiExpanded))
            3 -> {
                val selected = pollutantAdapter.data.getOrNull(selectedPollutant)
                bind(holder, "污染物", null, selected?.let { "${it[2]} ${it[0]}：${it[1]}${it[3]}" }, null, null)
                val inner = holder.getView<RecyclerView>(R.id.recycler_inner)
                inner.visibility = View.VISIBLE
                // The layout manager and adapter are set only on this holder's first bind, so a
                // rebind does not replace the grid's adapter.
                if (inner.adapter == null) {
                    inner.layoutManager = GridLayoutManager(context, 3)
                    inner.adapter = pollutantAdapter
                }
            }
            // WIND_DIRECTIONS is indexed by windDirection, and any index outside 0..8 gives empty
            // text.
            5 -> bind(
                holder, "风力风向", now?.let { "${WIND_DIRECTIONS.getOrElse(it.windDirection) { "" }} ${it.windSpeed}级" },
                now?.let { "气压 ${it.pressure}hPa · 能见度 ${it.visibility}km" }, null, null
            )
            6 -> bind(holder, "紫外线", now?.let { "${it.ultraviolet}级" }, now?.let { "湿度 ${it.humidity}%" }, null, null)
        }
    }

    /** Fills a card row and returns its more/less button (shown only when the row has a detail). */
    private fun bind(
        holder: BaseViewHolder, title: String, value: String?, desc: String?, detail: String?,
        expanded: MutableLiveData<Boolean>?
    ): View {
        holder.setText(R.id.tv_title, title)
            .setText(R.id.tv_value, value ?: "--")
            .setText(R.id.tv_desc, desc)
            .setGone(R.id.tv_desc, desc == null)
            .setText(R.id.tv_detail, detail)
            .setGone(R.id.tv_detail, detail == null || expanded?.value != true)
            .setText(R.id.tv_more, if (expanded?.value == true) "收起" else "详情")
            .setGone(R.id.tv_more, detail == null)
        return holder.getView(R.id.tv_more)
    }

    class PollutantAdapter : BaseQuickAdapter<Array<String>, BaseViewHolder>(R.layout.item_pollutant) {
        override fun convert(holder: BaseViewHolder, item: Array<String>) {
            holder.setText(R.id.tv_pollutant_name, item[0]).setText(R.id.tv_pollutant_value, item[1])
        }
    }

    companion object {
        private val AQI_LEVELS = arrayOf("", "优", "良", "轻度污染", "中度污染", "重度污染", "严重污染")
        private val WIND_DIRECTIONS = arrayOf("无持续风向", "东北风", "东风", "东南风", "南风", "西南风", "西风", "西北风", "北风")

        /** More/less of the "now" row. */
        @JvmStatic
        fun handleItemClick(holder: BaseViewHolder, data: MutableLiveData<*>, view: View) {
            toggle(holder, data)
        }

        /** More/less of the air-quality row. */
        @JvmStatic
        fun onItemViewClick(holder: BaseViewHolder, data: MutableLiveData<*>, view: View) {
            toggle(holder, data)
        }

        /** A pollutant tapped: the pollutant row names it with its reading. */
        @JvmStatic
        fun onItemClick(self: HomeWeatherAdapter, adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
            self.selectedPollutant = position
            self.notifyItemChanged(3)
        }

        @Suppress("UNCHECKED_CAST")
        private fun toggle(holder: BaseViewHolder, data: MutableLiveData<*>) {
            // The cast holds for the two flags this adapter passes, both created as
            // MutableLiveData(false).
            val expanded = data as MutableLiveData<Boolean>
            expanded.value = expanded.value != true
            // Only this holder's views are updated, without notifyItemChanged, so the row is not
            // rebound; when it is rebound, bind reads the same flag.
            holder.setGone(R.id.tv_detail, expanded.value != true)
                .setText(R.id.tv_more, if (expanded.value == true) "收起" else "详情")
        }
    }
}
