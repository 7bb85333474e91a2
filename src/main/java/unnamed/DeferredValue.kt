package unnamed

/**
 * A value that becomes available later.
 */
interface DeferredValue<T> {
    suspend fun awaitValue(): T

    fun getCompletedValue(): T
}
