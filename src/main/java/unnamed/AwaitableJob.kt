/*
 * Gives callers the result of a coroutine job. awaitValue returns or rethrows a finished state at
 * once; otherwise it starts the job if needed and suspends until completion. getCompletedValue
 * reads a finished state without suspending.
 */
package unnamed

import kotlin.coroutines.intrinsics.intercepted
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

open class AwaitableJob<T>(parentContext: ExecutionContext, active: Boolean) : BaseCoroutine<T>(
    parentContext, active
), DeferredValue<T> {
    @Suppress("UNCHECKED_CAST")
    override suspend fun awaitValue(): T {
        // The state is read again each time startInternal reports a negative result.
        while (true) {
            val state: Any? = currentState()
            if (state !is IncompleteState) { // already completed
                if (state is FailedState) {
                    throw state.cause
                }
                return unwrapState(state) as T
            }
            // retry while the job could not be started, otherwise wait for completion
            if (startInternal(state) >= 0) break
        }
        // suspend until the job completes
        return suspendCoroutineUninterceptedOrReturn { uCont ->
            val cont = JobCore.AwaitWaiter(uCont.intercepted(), this)
            cont.setupCancellation()
            // The completion handler resumes cont when the job finishes, and the handle goes to
            // CancelDisposer when the waiter is cancelled.
            val handle = onCompletion(AwaitResumer(cont))
            cont.onCancel(CancelDisposer(1, handle))
            // Returns either the result or the marker that makes this call suspend.
            cont.takeResult()
        }
    }

    @Suppress("UNCHECKED_CAST")
    override fun getCompletedValue(): T {
        val state: Any? = currentState()
        // Calling this before completion throws IllegalStateException.
        check(state !is IncompleteState) { "This job has not completed yet" }
        if (state is FailedState) throw state.cause
        return unwrapState(state) as T
    }
}
