package com.jallenia.startover_lib.redpacket.dialog

import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import com.jallenia.ad.SQAdBridge
import com.uvllq.fr.R
import unnamed.ClickDispatcher
import unnamed.ClickDispatcher2
import unnamed.RewardCallback
import unnamed.ViewClickDispatcher

/** Asked when leaving the red packet screen: leave, stay, or watch a video for one more red packet. */
class LeaveDialog(val hostActivity: Activity? = null) : DialogFragment() {

    /** The video's reward: the dialog closes and the red packet is recorded like the red ball's. */
    class LeaveCallback(private val dialog: LeaveDialog) : SQAdBridge.RewardVideoListener {
        override fun onReward() {
            dialog.dismissAllowingStateLoss()
            (dialog.hostActivity as? FragmentActivity)?.let { RewardCallback(it).onReward() }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.dialog_leave, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        view.findViewById<View>(R.id.bt_leave).setOnClickListener(ClickDispatcher(2, this))
        view.findViewById<View>(R.id.bt_stay).setOnClickListener(ClickDispatcher2(3, this))
        view.findViewById<View>(R.id.bt_watch).setOnClickListener(ViewClickDispatcher(4, this))
    }
}
