package unnamed

import android.view.View
import android.view.animation.Animation
import android.view.animation.ScaleAnimation
import com.jallenia.ad.SQAdBridge

/** The ad bridge of the red ball, and the ball's beating animation. */
object AdBridgeHolder {
    var adBridge: SQAdBridge? = null

    fun startBallAnimation(view: View) {
        val beat = ScaleAnimation(1f, 1.15f, 1f, 1.15f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f)
        beat.duration = 600L
        beat.repeatCount = Animation.INFINITE
        beat.repeatMode = Animation.REVERSE
        view.startAnimation(beat)
    }
}
