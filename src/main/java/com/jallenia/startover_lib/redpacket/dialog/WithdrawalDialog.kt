/*
 * Shows the total of all stored signs in the shared red packet dialog. The action button passes
 * that amount to the callback, and the click does nothing if no callback was given.
 */
package com.jallenia.startover_lib.redpacket.dialog

import android.os.Bundle
import android.view.View
import androidx.fragment.app.FragmentActivity
import com.uvllq.fr.R
import unnamed.ClickDispatcher
import unnamed.SignRepository

/** Shows the red packet amount; "withdraw" hands it to the callback. */
class WithdrawalDialog(activity: FragmentActivity? = null, private val callback: Callback? = null) : QQClearDialog() {

    /**
     * The amount it receives was read when the view was built; it is not read again at the click.
     */
    interface Callback {
        fun onWithdraw(amount: Double)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val amount = SignRepository.getAmount(SignRepository.getSignList())
        setTexts(view, getString(R.string.rp_withdraw_title), getString(R.string.rp_amount, amount), getString(R.string.rp_withdraw))
        view.findViewById<View>(R.id.bt_close_must_any).setOnClickListener(ClickDispatcher(3, this))
        view.findViewById<View>(R.id.bt_action).setOnClickListener { callback?.onWithdraw(amount) }
    }
}
