package unnamed

import android.os.Handler
import android.os.Looper
import android.widget.Toast

/** Shows a short toast from any thread. */
object ToastUtils {
    fun show(msg: CharSequence) {
        Handler(Looper.getMainLooper()).post {
            Toast.makeText(AppHolder.appContext(), msg, Toast.LENGTH_SHORT).show()
        }
    }
}
