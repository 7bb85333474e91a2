/*
 * Welfare reply: its ongoing lotteries, each with id and title.
 */
package com.jallenia.weather.base.data.bean

data class WelfareBean(val ongoingLotteryVoList: List<LotteryVo>)

data class LotteryVo(val id: Int, val title: String)
