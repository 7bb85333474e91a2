package unnamed

import android.content.Intent
import androidx.fragment.app.FragmentActivity
import com.jallenia.ad.SQAdBridge
import com.jallenia.startover_lib.redpacket.RedPacketActivity

/** The red ball's reward: records a sign and opens the red packet screen with its award. */
class RewardCallback(private val activity: FragmentActivity) : SQAdBridge.RewardVideoListener {
    override fun onReward() {
        SignRepository.sign()
        activity.startActivity(
            Intent(activity, RedPacketActivity::class.java)
                .putExtra(RedPacketActivity.EXTRA_NEW_SIGN, true)
                .addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
        )
    }
}
