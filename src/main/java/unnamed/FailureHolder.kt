/*
 * Holds one IncompleteState as its cause, with no behaviour.
 */
package unnamed

class FailureHolder(val cause: IncompleteState)
