package unnamed;

/**
 * Base of the constant holders.
 */
public class BaseConstants {
}
