/*
 * Declares an empty abstract class; it declares no fields or methods.
 */
package unnamed;

public abstract class AbstractHolder {
}
