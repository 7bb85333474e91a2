package unnamed

import android.app.Activity
import com.jallenia.ad.SQAdBridge
import com.jallenia.startover_lib.taskchain.TaskType
import java.util.LinkedList
import java.util.Queue

/**
 * The start-up tasks, run one after another on TaskChainHooks.handler. A task that needs the user
 * (PRIVACY) waits until it is completed; when the queue is empty the listener hears of the end.
 */
object TaskChain {
    val taskQueue: Queue<TaskType> = LinkedList()
    var listener: TaskChainListener? = null
    var adBridge: SQAdBridge? = null

    fun start(activity: Activity) {
        TaskChainHooks.handler?.sendEmptyMessage(0)
    }

    /** The task is done: the chain moves on to the next one. */
    fun complete(activity: Activity, taskType: TaskType) {
        TaskChainHooks.handler?.sendEmptyMessage(0)
    }
}
