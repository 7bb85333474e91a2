/*
 * Singleton view callback that ignores the view it receives and returns Unit.
 */
package unnamed

import android.view.View

object ClickIgnoreAction : Function1<View, Unit> {
    override fun invoke(p1: View) = Unit
}
