package com.jallenia.webbrowse.bean

/** A channel of Baidu's content feed: its title and channel id. */
class BaiduAdTab(val title: String, val channelId: Int)
