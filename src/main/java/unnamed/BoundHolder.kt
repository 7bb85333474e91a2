package unnamed

/**
 * A slot bound to an owner of type F.
 */
abstract class BoundHolder<F>
