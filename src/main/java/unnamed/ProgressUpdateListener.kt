package unnamed

import android.animation.ValueAnimator
import com.jallenia.webbrowse.ui.activity.SplashActivity

/** Kind 0: shows the splash progress as a percentage under the bar. */
class ProgressUpdateListener(private val activity: SplashActivity, private val kind: Int) :
    ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animation: ValueAnimator) {
        if (kind == 0) {
            activity.mDataBinding.statusText.text = "${animation.animatedValue}%"
        }
    }
}
