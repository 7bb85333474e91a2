/*
 * Choices for what a buffer does when it is full.
 */
package unnamed

enum class BufferOverflowPolicy {
    SUSPEND,

    DROP_OLDEST,

    DROP_LATEST
}
