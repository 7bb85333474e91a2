package unnamed

import android.view.View
import com.jallenia.startover_lib.redpacket.dialog.QQClearDialog
import com.jallenia.startover_lib.taskchain.TaskType

/** Told when a task's red packet is claimed from its dialog (viewLayout is the dialog's layout). */
interface TaskClickListener {
    fun onTaskClick(viewLayout: View, dialog: QQClearDialog, type: TaskType, done: Boolean)
}

/** The listener of the claimed red packets; by default the packet flies to the host's red ball. */
object TaskListenerHolder {
    var listener: TaskClickListener = object : TaskClickListener {
        override fun onTaskClick(viewLayout: View, dialog: QQClearDialog, type: TaskType, done: Boolean) {
            (dialog.activity as? RedPacketHost)?.onRedPacketDialogShow(viewLayout, dialog)
        }
    }
}
