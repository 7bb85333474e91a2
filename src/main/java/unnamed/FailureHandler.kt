/*
 * Base for failure callbacks that are also lock-free list nodes from coroutines internals;
 * subclasses must supply both invoke and onError.
 */
package unnamed

import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.internal.LockFreeLinkedListNode

@OptIn(InternalCoroutinesApi::class)
abstract class FailureHandler : LockFreeLinkedListNode(), Function1<Throwable, Unit> {

    abstract fun onError(cause: Throwable)

}
