package unnamed

import kotlinx.coroutines.DisposableHandle
import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.Job
import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED

/**
 * A job's state: an IncompleteState until completeWith, then the value (an IncompleteState value
 * boxed in a FailureHolder) or a FailedState. A job created not active starts on startInternal.
 */
open class JobCore(active: Boolean) {
    private object New : IncompleteState
    private object Active : IncompleteState

    @Volatile
    private var state: Any? = if (active) Active else New
    private val handlers = ArrayList<AwaitResumer>()

    fun currentState(): Any? = state

    /** -1 when state is no longer current, 1 when this call started the job, 0 when it had started. */
    fun startInternal(state: Any?): Int {
        synchronized(this) {
            if (state !== this.state) return -1
            if (state !== New) return 0
            this.state = Active
        }
        onStart()
        return 1
    }

    protected open fun onStart() {}

    /** Completes the job with value once and runs the completion handlers; false if it had completed. */
    fun completeWith(value: Any?): Boolean {
        val toRun: List<AwaitResumer>
        val final = if (value is IncompleteState) FailureHolder(value) else value
        synchronized(this) {
            if (state !is IncompleteState) return false
            state = final
            toRun = ArrayList(handlers)
            handlers.clear()
        }
        toRun.forEach { it.invoke(final) }
        return true
    }

    /** Runs handler on completion, at once if completed; the handle removes a waiting handler. */
    fun onCompletion(handler: AwaitResumer): DisposableHandle {
        synchronized(this) {
            if (state is IncompleteState) {
                handlers.add(handler)
                return DisposableHandle { synchronized(this) { handlers.remove(handler) } }
            }
        }
        handler.invoke(state)
        return DisposableHandle {}
    }

    /**
     * Resumes delegate once with the job's result. Cancelling the awaiting coroutine resumes it with
     * the cancellation and runs the onCancel handler.
     */
    class AwaitWaiter<T>(private val delegate: Continuation<T>, @Suppress("UNUSED_PARAMETER") job: JobCore) :
        Continuation<T> {
        override val context: CoroutineContext get() = delegate.context
        private var outcome: Result<T>? = null
        private var suspended = false
        private var done = false
        private var cancelled = false
        private var cancelHandler: CancelDisposer? = null
        private var parentHandle: DisposableHandle? = null

        @OptIn(InternalCoroutinesApi::class)
        fun setupCancellation() {
            parentHandle = context[Job]?.invokeOnCompletion(onCancelling = true) { cause ->
                if (cause != null && resume(Result.failure(cause))) {
                    val handler = synchronized(this) { cancelled = true; cancelHandler }
                    handler?.invoke()
                }
            }
        }

        fun onCancel(handler: CancelDisposer) {
            if (synchronized(this) { cancelHandler = handler; cancelled }) handler.invoke()
        }

        override fun resumeWith(result: Result<T>) {
            resume(result)
        }

        private fun resume(result: Result<T>): Boolean {
            synchronized(this) {
                if (done || outcome != null) return false
                if (!suspended) {
                    outcome = result
                    return true
                }
                done = true
            }
            parentHandle?.dispose()
            delegate.resumeWith(result)
            return true
        }

        /** COROUTINE_SUSPENDED, or the result when it came before the caller suspended. */
        fun takeResult(): Any? {
            val result = synchronized(this) {
                val result = outcome
                if (result == null) suspended = true else done = true
                result
            } ?: return COROUTINE_SUSPENDED
            parentHandle?.dispose()
            return result.getOrThrow()
        }
    }
}
