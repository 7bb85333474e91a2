/*
 * Sets a view visible, or gone so it takes no space.
 */
package com.jallenia.weather.base.util

import android.view.View

object ViewUtil {
    fun show(view: View) {
        view.visibility = View.VISIBLE
    }

    fun hide(view: View) {
        view.visibility = View.GONE
    }
}
