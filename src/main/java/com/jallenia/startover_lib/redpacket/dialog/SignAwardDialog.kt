/*
 * Shows the award of the last stored sign in the shared red packet dialog layout, and wires the OK
 * button to a listener that holds this dialog.
 */
package com.jallenia.startover_lib.redpacket.dialog

import android.os.Bundle
import android.view.View
import com.uvllq.fr.R
import unnamed.ClickDispatcher2
import unnamed.SignRepository

/** Shows the award of the sign just made. */
class SignAwardDialog : QQClearDialog() {
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // With no sign stored, the award reads 0.0.
        val award = SignRepository.getSignList().lastOrNull()?.awardSize ?: 0.0
        setTexts(view, getString(R.string.rp_award_title), getString(R.string.rp_award, award), getString(R.string.rp_award_ok))
        view.findViewById<View>(R.id.bt_action).setOnClickListener(ClickDispatcher2(4, this))
    }
}
