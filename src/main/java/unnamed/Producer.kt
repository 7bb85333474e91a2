/*
 * Declares one call that returns a ProducedValue.
 */
package unnamed

interface Producer {
    fun produce(): ProducedValue
}
