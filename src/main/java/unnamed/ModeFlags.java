/*
 * Five shared flag sets, each an ordinal with visible and enabled flags, listed in ALL in ordinal
 * order. Ordinal 1, the only set with both flags true, has no named constant and is reached only
 * through ALL.
 */
package unnamed;

public final class ModeFlags {
  public static final ModeFlags DEFAULT = new ModeFlags(0, true, false);
  public static final ModeFlags DISABLED;
  public static final ModeFlags HIDDEN;
  public static final ModeFlags ALTERNATE;
  public static final ModeFlags[] ALL;

  public final int ordinal;
  public final boolean visible;
  public final boolean enabled;

  static {
    ModeFlags locked = new ModeFlags(1, true, true);
    DISABLED = new ModeFlags(2, false, false);
    HIDDEN = new ModeFlags(3, true, false);
    ALTERNATE = new ModeFlags(4, true, false);
    ALL = new ModeFlags[]{DEFAULT, locked, DISABLED, HIDDEN, ALTERNATE};
  }

  public ModeFlags(int ordinal, boolean visible, boolean enabled) {
    this.ordinal = ordinal;
    this.visible = visible;
    this.enabled = enabled;
  }
}
