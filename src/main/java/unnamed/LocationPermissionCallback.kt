package unnamed

import android.app.Dialog
import com.jallenia.webbrowse.ui.main.MainActivity
import com.permissionx.guolindev.callback.RequestCallback

/** End of the home screen's location request: closes the tip and, when granted, starts locating. */
class LocationPermissionCallback(
    private val tip: Dialog,
    private val activity: MainActivity,
) : RequestCallback {
    override fun onResult(allGranted: Boolean, grantedList: List<String>, deniedList: List<String>) {
        tip.dismiss()
        if (allGranted) {
            activity.requestLocationForFragments()
        }
    }
}
