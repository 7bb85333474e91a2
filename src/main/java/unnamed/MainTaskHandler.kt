package unnamed

import android.os.Handler
import android.os.Looper
import android.os.Message
import androidx.fragment.app.FragmentActivity
import com.jallenia.startover_lib.redpacket.dialog.NewUserRedPacketRewardDialog
import com.jallenia.startover_lib.taskchain.TaskType

/**
 * Runs the home screen's task chain: takes the next task, shows the interstitials and the new user's
 * red packet itself and moves on when they close, hands the other tasks to TaskChain.listener, and
 * reports the end when the queue is empty.
 */
class MainTaskHandler(private val activity: FragmentActivity) : Handler(Looper.getMainLooper()) {
    override fun handleMessage(msg: Message) {
        if (activity.isFinishing) return
        when (val task = TaskChain.taskQueue.poll()) {
            null -> TaskChain.listener?.onTaskChainFinished()
            TaskType.INTERSTITIAL_1, TaskType.INTERSTITIAL_3 -> {
                TaskChain.adBridge?.startInterstitial(activity) { TaskChain.complete(activity, task) }
            }
            TaskType.RED_PACKET -> NewUserRedPacketRewardDialog().also { it.adBridge = TaskChain.adBridge }
                .show(activity.supportFragmentManager, "newUserRedPacket")
            else -> TaskChain.listener?.executeTask(task)
        }
    }
}
