package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.withContext
import kotlin.coroutines.CoroutineContext

/** The scope a background task runs in. */
typealias TaskScope = CoroutineScope

/** Runs [block] on [context] and returns its result (withContext). */
suspend fun <T> switchContext(context: CoroutineContext, block: suspend CoroutineScope.() -> T): T =
    withContext(context, block)
