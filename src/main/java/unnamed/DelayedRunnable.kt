package unnamed

import com.jallenia.startover_lib.redpacket.dialog.NewUserRedPacketRewardDialog

/** A delayed step; kind 3 closes the new user's red packet dialog. */
class DelayedRunnable(private val kind: Int, private val target: Any) : Runnable {
    override fun run() {
        when (kind) {
            3 -> (target as NewUserRedPacketRewardDialog).dismissAllowingStateLoss()
        }
    }
}
