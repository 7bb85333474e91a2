package unnamed

import kotlinx.coroutines.Dispatchers
import kotlin.coroutines.CoroutineContext

/** Where the splash screen's startup block runs: the main thread, since it shows dialogs. */
object AppDispatchers {
    val launchDispatcher: CoroutineContext = Dispatchers.Main
}
