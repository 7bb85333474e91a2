package unnamed

/** Deletes the files in the app's cache directory. */
class ClearCacheTask(val continuation: Any?) : suspend (TaskScope) -> Unit {
    override suspend fun invoke(scope: TaskScope) {
        AppHolder.appContext().cacheDir.listFiles()?.forEach { it.deleteRecursively() }
    }
}
