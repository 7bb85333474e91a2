package com.jallenia.weather.util

import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.view.View

object MyAnimationUtils {
    /** Keeps the view swinging left and right, one swing per duration. */
    fun smartLot(view: View, duration: Long) {
        ObjectAnimator.ofFloat(view, View.ROTATION, 0f, -12f, 12f, -12f, 0f).apply {
            this.duration = duration
            repeatCount = ValueAnimator.INFINITE
            start()
        }
    }
}
