/*
 * Holds a slot array of BoundHolder subtypes, null until assigned, plus cursor and length
 * counters.
 */
package unnamed

public abstract class SlotBuffer<S : BoundHolder<*>> {
    @JvmField
    public var slots: Array<S>? = null

    @JvmField
    public var cursor: Int = 0

    @JvmField
    public var length = 0
}
