package unnamed

import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.internal.LockFreeLinkedListNode as BoiykliIp1

/**
 * Subclasses implement onError; invoke still comes unimplemented from Function1.
 */
@OptIn(InternalCoroutinesApi::class)
abstract class FailureHandler : BoiykliIp1(), Function1<Throwable, Unit> {

    abstract fun onError(cause: Throwable)

}
