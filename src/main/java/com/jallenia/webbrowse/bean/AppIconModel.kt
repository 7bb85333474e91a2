package com.jallenia.webbrowse.bean

import android.graphics.drawable.Drawable

/** One app shown while the scan dialog runs. */
class AppIconModel(val name: String, val icon: Drawable?)
