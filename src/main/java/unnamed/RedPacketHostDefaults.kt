package unnamed

import android.view.View
import com.jallenia.startover_lib.redpacket.dialog.QQClearDialog

/** RedPacketHost for screens without a ball: the dialog stays as it is. */
class RedPacketHostDefaults : RedPacketHost {
    override fun onRedPacketDialogShow(viewLayout: View, dialogFragment: QQClearDialog) {}
}
