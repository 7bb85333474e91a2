package unnamed

import android.os.Handler

/** The handler on which the task chain runs its steps. */
object TaskChainHooks {
    var handler: Handler? = null
}
