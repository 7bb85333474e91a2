/*
 * Kotlin tests cover an awaitable coroutine job, an integer range iterator and function reference
 * equality. The job tests run inside runBlocking and start their waiters UNDISPATCHED. Each waiter
 * therefore reaches its suspension point before the next line runs, so the test completes or
 * cancels the job at a known moment.
 */
package unnamed

import java.io.IOException
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.jvm.internal.Reflection
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.async
import kotlinx.coroutines.runBlocking
import org.junit.Assert.*
import org.junit.Test

class RuntimePartsTest {
    @Test
    fun awaitableJobGivesValueOrFailure() = runBlocking {
        val done = AwaitableJob<Int>(EmptyCoroutineContext, true)
        // Resuming with success 5 completes the job, so both the suspending awaitValue and the
        // immediate getCompletedValue give 5.
        done.resumeWith(Result.success(5))
        assertEquals(5, done.awaitValue())
        assertEquals(5, done.getCompletedValue())

        val failed = AwaitableJob<Int>(EmptyCoroutineContext, true)
        // A failure result is rethrown by both readers as the same exception type, carrying the
        // message lost.
        failed.resumeWith(Result.failure(IOException("lost")))
        assertThrows(IOException::class.java) { failed.getCompletedValue() }
        assertEquals("lost", runCatching { failed.awaitValue() }.exceptionOrNull()?.message)

        // not yet completed (and not started): getCompletedValue refuses, awaitValue waits
        val pending = AwaitableJob<Int>(EmptyCoroutineContext, false)
        assertThrows(IllegalStateException::class.java) { pending.getCompletedValue() }
        // UNDISPATCHED runs the block up to its first suspension, so the waiter is already parked
        // in awaitValue and not completed; resuming with 7 then wakes it.
        val waiter = async(start = CoroutineStart.UNDISPATCHED) { pending.awaitValue() }
        assertFalse(waiter.isCompleted)
        pending.resumeWith(Result.success(7))
        assertEquals(7, waiter.await())

        // cancelling the waiting coroutine ends its wait; the job completes later without it
        val slow = AwaitableJob<Int>(EmptyCoroutineContext, true)
        val cancelled = async(start = CoroutineStart.UNDISPATCHED) { slow.awaitValue() }
        // Cancelling the waiter makes its await throw CancellationException, while the job itself
        // still completes later with 1.
        cancelled.cancel()
        assertTrue(runCatching { cancelled.await() }.exceptionOrNull() is CancellationException)
        slow.resumeWith(Result.success(1))
        assertEquals(1, slow.getCompletedValue())
    }

    @Test
    fun intRangeIteratorStopsAtLastReachedValue() {
        // Stepping by 3 from 1 reaches 7 exactly. With end 6 the last value is 4, because 7 would
        // pass the end. A negative step counts down.
        assertEquals(listOf(1, 4, 7), IntRangeIterator(1, 7, 3).asSequence().toList())
        assertEquals(listOf(1, 4), IntRangeIterator(1, 6, 3).asSequence().toList())
        assertEquals(listOf(7, 5, 3), IntRangeIterator(7, 3, -2).asSequence().toList())
        // A positive step with a start above the end is empty from the outset, and nextInt then
        // throws NoSuchElementException.
        val empty = IntRangeIterator(5, 1, 1)
        assertFalse(empty.hasNext())
        assertThrows(NoSuchElementException::class.java) { empty.nextInt() }
    }

    @Test
    fun functionRefImplFlagsFollowTheOwner() {
        // The KClass form equals the Java class form with flags 0, while flags 1 differ; a Kotlin
        // package owner becomes the Java class with flags 1.
        val byClass = FunctionRefImpl(1, String::class, "length", "length()I")
        assertEquals(FunctionRefImpl(1, String::class.java, "length", "length()I", 0), byClass)
        assertNotEquals(FunctionRefImpl(1, String::class.java, "length", "length()I", 1), byClass)
        val inPackage = FunctionRefImpl(1, Reflection.getOrCreateKotlinPackage(String::class.java, ""), "f", "f()V")
        assertEquals(FunctionRefImpl(1, String::class.java, "f", "f()V", 1), inPackage)
        // The bound receiver is kept and returned as given.
        assertEquals("abc", FunctionRefImpl(0, "abc", String::class.java, "length", "length()I", 0).boundReceiver)
    }
}
