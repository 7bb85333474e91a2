/*
 * Settings entry with type code, drawable icon, label, click state and optional listener.
 */
package com.jallenia.webbrowse.bean

import android.view.View
import androidx.annotation.DrawableRes

data class WebSetBean(val type: Int, @DrawableRes var icoID: Int, var name: String, var isClick: Boolean = false, var mClick :View.OnClickListener ?= null)
