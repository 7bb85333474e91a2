package unnamed

import com.jallenia.startover_lib.taskchain.TaskType

/** Receives the task chain's tasks that need the screen, and its end. */
interface TaskChainListener {
    fun executeTask(taskType: TaskType)

    fun onTaskChainFinished()
}
