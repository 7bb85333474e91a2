package unnamed

import android.view.View
import com.jallenia.startover_lib.redpacket.dialog.QQClearDialog

/** A screen that takes part in the red-packet dialog's animation when the dialog shows. */
interface RedPacketHost {
    fun onRedPacketDialogShow(viewLayout: View, dialogFragment: QQClearDialog)
}
