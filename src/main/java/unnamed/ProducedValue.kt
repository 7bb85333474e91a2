package unnamed

/**
 * What a Producer produces.
 */
interface ProducedValue
