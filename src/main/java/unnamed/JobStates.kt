package unnamed

import kotlinx.coroutines.DisposableHandle

/** State of a job that has not completed. */
interface IncompleteState

/** Final state of a job that failed with cause. */
open class FailedState(val cause: Throwable)

/** The final value of a state: a boxed IncompleteState value is unboxed. */
fun unwrapState(state: Any?): Any? = (state as? FailureHolder)?.cause ?: state

/** Completion handler that resumes an awaiting waiter with the job's value or failure. */
class AwaitResumer(private val cont: JobCore.AwaitWaiter<*>) {
    @Suppress("UNCHECKED_CAST")
    fun invoke(state: Any?) {
        val waiter = cont as JobCore.AwaitWaiter<Any?>
        waiter.resumeWith(if (state is FailedState) Result.failure(state.cause) else Result.success(unwrapState(state)))
    }
}

/** Run when a waiter is cancelled: disposes handle. */
class CancelDisposer(@Suppress("UNUSED_PARAMETER") kind: Int, private val handle: DisposableHandle) {
    fun invoke() = handle.dispose()
}
