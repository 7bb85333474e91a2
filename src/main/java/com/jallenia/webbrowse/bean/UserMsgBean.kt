/*
 * Gson-mapped flags for blacklist status and ad switch, plus an integer time.
 */
package com.jallenia.webbrowse.bean

import com.google.gson.annotations.SerializedName

data class UserMsgBean(
    @SerializedName("blacklist") val blacklist: Boolean,
    //广告开关
    @SerializedName("AdSwitch") val AdSwitch :Boolean,
    @SerializedName("time") val time :Int,
)
