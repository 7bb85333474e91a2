package unnamed

import android.app.Activity
import android.content.Intent
import com.jallenia.webbrowse.ui.main.MainActivity

/** Kind 2: the splash screen hands over to MainActivity and closes. */
class ActivityRunnable(private val kind: Int, private val target: Any) : Runnable {
    override fun run() {
        if (kind == 2) {
            val activity = target as Activity
            activity.startActivity(Intent(activity, MainActivity::class.java))
            activity.finish()
        }
    }
}
