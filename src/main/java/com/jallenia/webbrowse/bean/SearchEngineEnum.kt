package com.jallenia.webbrowse.bean

/** The search engines; the chosen one is saved in MMKV under "searchEngine" by name. */
enum class SearchEngineEnum {
    Headline,
    Baidu,
}
