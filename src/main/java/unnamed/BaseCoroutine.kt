package unnamed

import kotlin.coroutines.Continuation

/**
 * A job that is also the continuation completing it: resuming it with a value or a failure
 * completes the job.
 */
open class BaseCoroutine<T>(parentContext: ExecutionContext, active: Boolean) : JobCore(active), Continuation<T> {
    override val context: ExecutionContext = parentContext

    override fun resumeWith(result: Result<T>) {
        completeWith(result.fold({ it }, { FailedState(it) }))
    }
}
