package unnamed

import android.animation.Animator
import android.view.View

/**
 * The nullable return lets an implementation supply no animators.
 */
interface AnimatorProvider {

    /**
     * Returns the animators to run on [view].
     */
    fun createAnimators(view: View): Array<Animator>?
}
