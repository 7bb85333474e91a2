package unnamed

import android.app.Activity
import android.app.Dialog
import android.view.Gravity
import android.widget.TextView
import com.uvllq.fr.R

/** A tip at the top of the screen telling why a permission is asked, shown while the request runs. */
object PermissionTipDialog {
    fun show(activity: Activity, message: String): Dialog {
        val dialog = Dialog(activity)
        dialog.setContentView(R.layout.dialog_permission_tip)
        dialog.findViewById<TextView>(R.id.tv_permission_tip).text = message
        dialog.window?.setGravity(Gravity.TOP)
        dialog.show()
        return dialog
    }
}
