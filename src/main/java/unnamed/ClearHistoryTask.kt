package unnamed

/** Deletes the whole browse log. */
class ClearHistoryTask(val continuation: Any?) : suspend (TaskScope) -> Unit {
    override suspend fun invoke(scope: TaskScope) {
        BrowseDatabaseHolder.getInstance().database!!.browseLogDao().deleteAll()
    }
}
