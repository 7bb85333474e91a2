package com.jallenia.weather.base.data.bean

import com.chad.library.adapter.base.entity.MultiItemEntity

/** One row of the weather page; its position is also its row type. */
class HomeWeatherItemData : MultiItemEntity {
    var position: Int = 0

    override val itemType: Int
        get() = position
}
