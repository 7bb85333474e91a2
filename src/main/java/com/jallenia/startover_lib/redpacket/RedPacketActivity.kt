/*
 * Lists the stored signs newest first, with their total amount and the last sign's count against
 * MAX_SIGNS, and chooses the earn button's listener by that count. showSigns reads everything
 * again from SignRepository and runs both on create and on each new Intent, so a screen that is
 * reused for a fresh sign shows it. The back key opens LeaveDialog instead of closing the screen.
 */
package com.jallenia.startover_lib.redpacket

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.jallenia.startover_lib.redpacket.dialog.LeaveDialog
import com.jallenia.startover_lib.redpacket.dialog.SignAwardDialog
import com.jallenia.startover_lib.repository.bean.SignBean
import com.uvllq.fr.R
import unnamed.ClickDispatcher
import unnamed.ClickDispatcher2
import unnamed.SignRepository
import unnamed.ViewClickDispatcher
import unnamed.ViewClickListener

/** The red packets earned: the amount, today's signs (10 a day), withdrawal and rules. */
class RedPacketActivity : AppCompatActivity() {

    companion object {
        /** Set when the screen opens on a sign just earned: its award is shown. */
        const val EXTRA_NEW_SIGN = "newSign"
        /**
         * A count below this gets one earn listener; a count of 10 or more gets the other.
         */
        const val MAX_SIGNS = 10
    }

    private val adapter = object : BaseQuickAdapter<SignBean, BaseViewHolder>(R.layout.item_sign) {
        override fun convert(holder: BaseViewHolder, item: SignBean) {
            holder.setText(R.id.tv_sign, getString(R.string.rp_sign_item, item.date, item.signCount, item.awardSize))
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_red_packet)
        findViewById<RecyclerView>(R.id.rv_sign).adapter = adapter
        findViewById<View>(R.id.bt_back).setOnClickListener(ViewClickDispatcher(2, this))
        findViewById<View>(R.id.tv_rule).setOnClickListener(ViewClickListener(3, this))
        findViewById<View>(R.id.tv_withdraw).setOnClickListener(ClickDispatcher2(2, this))
        showSigns()
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // Storing the new Intent lets showSigns see its extra, because getIntent would otherwise
        // keep returning the first Intent.
        setIntent(intent)
        showSigns()
    }

    private fun showSigns() {
        val list = SignRepository.getSignList()
        // asReversed is a reversed view of the list, so stored signs A, B, C are shown as C, B, A.
        adapter.setList(list.asReversed())
        findViewById<TextView>(R.id.tv_amount).text = getString(R.string.rp_amount, SignRepository.getAmount(list))
        // With no sign stored, the count is 0, so the label reads 0 of 10 and the below-cap
        // listener is set.
        val count = SignRepository.getLastSign(list)?.signCount ?: 0
        findViewById<TextView>(R.id.tv_sign_count).text = getString(R.string.rp_sign_count, count, MAX_SIGNS)
        val earn = findViewById<View>(R.id.tv_earn)
        if (count < MAX_SIGNS) {
            earn.setOnClickListener(ViewClickDispatcher(1, this))
        } else {
            earn.setOnClickListener(ClickDispatcher(1, this))
        }
        if (intent.getBooleanExtra(EXTRA_NEW_SIGN, false)) {
            // The extra is removed before the dialog is shown, so the award appears only once per
            // Intent even if showSigns runs on it again.
            intent.removeExtra(EXTRA_NEW_SIGN)
            SignAwardDialog().show(supportFragmentManager, "SignAwardDialog")
        }
    }

    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        LeaveDialog(this).show(supportFragmentManager, "LeaveDialog")
    }
}
