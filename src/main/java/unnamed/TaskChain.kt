package unnamed

import android.app.Activity
import com.jallenia.ad.SQAdBridge
import com.jallenia.ad.util.MMKVUtil
import com.jallenia.startover_lib.taskchain.TaskType
import com.jallenia.webbrowse.ui.base.BaseActivity
import java.util.LinkedList
import java.util.Queue

/**
 * The start-up tasks, run one after another on TaskChainHooks.handler. A task waits until it is
 * completed (PRIVACY when agreed, an interstitial when closed, RED_PACKET when its dialog closes); a
 * user who has not claimed the new user's red packet gets it last. When the queue is empty the
 * listener hears of the end. A screen recreated (by a night mode switch) does not start it again.
 */
object TaskChain {
    val taskQueue: Queue<TaskType> = LinkedList()
    var listener: TaskChainListener? = null
    var adBridge: SQAdBridge? = null

    fun start(activity: Activity) {
        if ((activity as? BaseActivity<*>)?.recreated == true) return
        if (!(MMKVUtil.get("isOneSign_KEY", false) as Boolean)) taskQueue.offer(TaskType.RED_PACKET)
        TaskChainHooks.handler?.sendEmptyMessage(0)
    }

    /** The task is done: the chain moves on to the next one. */
    fun complete(activity: Activity, taskType: TaskType) {
        TaskChainHooks.handler?.sendEmptyMessage(0)
    }
}
