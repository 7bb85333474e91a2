package com.jallenia.startover_lib.redpacket.dialog

import android.content.DialogInterface
import android.os.Bundle
import android.view.View
import com.jallenia.ad.SQAdBridge
import com.jallenia.ad.util.MMKVUtil
import com.jallenia.startover_lib.taskchain.TaskType
import com.jallenia.webbrowse.swipebackfragment.SwipeBackActivity
import com.uvllq.fr.R
import unnamed.ClickDispatcher3
import unnamed.ClickRouter
import unnamed.SignRepository
import unnamed.TaskChain

/** The new user's red packet: watching a video claims it, and the packet flies to the red ball. */
class NewUserRedPacketRewardDialog : QQClearDialog() {
    var adBridge: SQAdBridge? = null

    /** The video's reward: the red packet is recorded and claimed as the RED_PACKET task; the dialog closes a second later. */
    class RewardVideoCallback(private val view: View, private val dialog: NewUserRedPacketRewardDialog) : SQAdBridge.RewardVideoListener {
        override fun onReward() {
            SignRepository.sign()
            MMKVUtil.save("isOneSign_KEY", true)
            ClickRouter(3, view, dialog).onClick(view)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setTexts(view, getString(R.string.rp_new_user_title), getString(R.string.rp_new_user), getString(R.string.rp_new_user_claim))
        view.findViewById<View>(R.id.bt_action).setOnClickListener(ClickDispatcher3(0, this, view))
    }

    /** Claimed or closed, the start-up chain goes on; a claimed packet shows the ball. */
    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        (activity as? SwipeBackActivity<*>)?.let {
            TaskChain.complete(it, TaskType.RED_PACKET)
            it.initRedBall()
        }
    }
}
