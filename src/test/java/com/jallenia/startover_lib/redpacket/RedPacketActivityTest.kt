/*
 * Robolectric tests that drive the red packet screen through clicks. One follows the reward video
 * to a new sign and then fills the day's ten signs. The other walks the rule page, the withdrawal
 * dialog and the leave dialog. The main looper is idled after clicks so that posted work and
 * dialog transactions finish before the asserts.
 */
package com.jallenia.startover_lib.redpacket

import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView
import com.jallenia.ad.SQAdBridge
import com.jallenia.ad.activity.RewardVideoActivity
import com.jallenia.startover_lib.redpacket.dialog.LeaveDialog
import com.jallenia.startover_lib.redpacket.dialog.SignAwardDialog
import com.jallenia.startover_lib.redpacket.dialog.WithdrawalDialog
import com.jallenia.webbrowse.ui.main.MainActivity
import com.uvllq.fr.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import unnamed.AdBridgeHolder
import unnamed.SignRepository

@RunWith(RobolectricTestRunner::class)
class RedPacketActivityTest {

    /**
     * Runs the tasks pending on the main looper, so posted work and fragment transactions are done
     * before the asserts.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /**
     * Finds a shown dialog by its fragment tag; null means it was dismissed or never shown.
     */
    private fun RedPacketActivity.dialog(tag: String) =
        supportFragmentManager.findFragmentByTag(tag) as DialogFragment?

    private fun DialogFragment.click(id: Int) {
        requireView().findViewById<View>(id).performClick()
        idle()
    }

    @Test
    fun rewardVideoSignsAndOpensRedPacketsUntilTenSignsADay() {
        val host = Robolectric.buildActivity(RedPacketActivity::class.java).setup().get()
        AdBridgeHolder.adBridge = SQAdBridge(host)
        host.findViewById<View>(R.id.tv_earn).performClick()
        val video = shadowOf(host).nextStartedActivity
        assertEquals(RewardVideoActivity::class.java.name, video.component!!.className)
        // Starts the captured intent for real; the assertion expects the player to finish during
        // setup.
        val player = Robolectric.buildActivity(RewardVideoActivity::class.java, video).setup().get()
        assertTrue(player.isFinishing)

        // The host's next started intent, after the video, is replayed as a new red packet screen.
        val rp = Robolectric.buildActivity(RedPacketActivity::class.java, shadowOf(host).nextStartedActivity).setup().get()
        idle()
        // One list item and a 1/10 count show that the reward recorded a single sign.
        assertEquals(1, rp.findViewById<RecyclerView>(R.id.rv_sign).adapter!!.itemCount)
        assertEquals("今日已领 1/10 个红包", rp.findViewById<TextView>(R.id.tv_sign_count).text.toString())
        val award = rp.dialog("SignAwardDialog") as SignAwardDialog
        // The award text is checked against the total of all stored awards in two decimals, so one
        // sign of 0.37 reads +0.37元.
        val amount = SignRepository.getAmount(SignRepository.getSignList())
        assertEquals(String.format("+%.2f元", amount), award.requireView().findViewById<TextView>(R.id.tv_content).text.toString())
        award.click(R.id.bt_action)
        assertNull(rp.dialog("SignAwardDialog"))

        // Nine more signs make ten today; sign() numbers each one from today's last sign, so the
        // tenth has signCount 10, as asserted below.
        repeat(9) { SignRepository.sign() }
        val full = Robolectric.buildActivity(RedPacketActivity::class.java).setup().get()
        full.findViewById<View>(R.id.tv_earn).performClick()
        // At the daily limit the earn click starts no activity and only shows a toast.
        assertNull(shadowOf(full).nextStartedActivity)
        assertEquals("当天赚钱机会已经用光咯~", ShadowToast.getTextOfLatestToast())
        assertEquals(10, SignRepository.getLastSign(SignRepository.getSignList())!!.signCount)

        // with ten signs the home screen's red ball opens the red packets directly
        val home = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // Clears the intents started during setup, so the next one read comes from the red ball.
        shadowOf(home).clearNextStartedActivities()
        home.findViewById<View>(R.id.iv_red).performClick()
        assertEquals(RedPacketActivity::class.java.name, shadowOf(home).nextStartedActivity.component!!.className)
    }

    @Test
    fun rulesWithdrawAndLeaveDialog() {
        val controller = Robolectric.buildActivity(RedPacketActivity::class.java).setup()
        val rp = controller.get()

        rp.findViewById<View>(R.id.tv_rule).performClick()
        val rules = Robolectric.buildActivity(RedPacketRuleActivity::class.java, shadowOf(rp).nextStartedActivity).setup().get()
        rules.findViewById<View>(R.id.bt_back).performClick()
        assertTrue(rules.isFinishing)

        rp.findViewById<View>(R.id.tv_withdraw).performClick()
        idle()
        val withdrawal = rp.dialog("WithdrawalDialog") as WithdrawalDialog
        // The expected toast is WithdrawalCallback's message for an amount under 10 yuan.
        withdrawal.click(R.id.bt_action)
        assertEquals("满10元即可提现", ShadowToast.getTextOfLatestToast())
        withdrawal.click(R.id.bt_close_must_any)
        assertNull(rp.dialog("WithdrawalDialog"))

        // Both the back button and onBackPressed open the leave dialog instead of finishing: stay
        // keeps the screen open and leave finishes it.
        rp.findViewById<View>(R.id.bt_back).performClick()
        idle()
        (rp.dialog("LeaveDialog") as LeaveDialog).click(R.id.bt_stay)
        assertNull(rp.dialog("LeaveDialog"))
        assertFalse(rp.isFinishing)
        rp.onBackPressed()
        idle()
        (rp.dialog("LeaveDialog") as LeaveDialog).click(R.id.bt_leave)
        assertTrue(rp.isFinishing)
    }
}
