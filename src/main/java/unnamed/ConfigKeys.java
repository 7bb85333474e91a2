package unnamed;

/**
 * Holds only the six key names and has no instance state.
 */
public final class ConfigKeys {

  /** Names of the keys read from a JSON object. */
  public static final KeyTable.KeySet KEYS = KeyTable.KeySet.of("s", "e", "o", "nm", "m", "hd");
}
