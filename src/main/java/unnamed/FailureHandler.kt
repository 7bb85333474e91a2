package unnamed

import kotlinx.coroutines.internal.BoiykliIp1

/**
 * Subclasses implement onError; invoke still comes unimplemented from Function1.
 */
abstract class FailureHandler : BoiykliIp1(), Function1<Throwable, Unit> {

    abstract fun onError(cause: Throwable)

}
