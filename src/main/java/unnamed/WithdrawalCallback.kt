package unnamed

import android.widget.Toast
import com.jallenia.startover_lib.redpacket.RedPacketActivity
import com.jallenia.startover_lib.redpacket.dialog.WithdrawalDialog

/** Withdrawal asked from the red packet screen: at least 10 yuan can be withdrawn. */
class WithdrawalCallback(private val activity: RedPacketActivity) : WithdrawalDialog.Callback {
    override fun onWithdraw(amount: Double) {
        val msg = if (amount < 10.0) "满10元即可提现" else "提现申请已提交"
        Toast.makeText(activity, msg, Toast.LENGTH_SHORT).show()
    }
}
