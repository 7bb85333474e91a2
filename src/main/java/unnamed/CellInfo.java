package unnamed;

/**
 * A mobile network cell the phone sees: its network codes and signal, and whether the phone is
 * registered on it and it is the serving cell.
 */
public abstract class CellInfo {
    public boolean registered;
    public boolean primary;
    public String mcc = "";
    public String mnc = "";
    public int signalStrength = Integer.MAX_VALUE;

    public CellInfo(boolean registered, boolean primary) {
        this.registered = registered;
        this.primary = primary;
    }

    public abstract CellInfo copy();

    public void copyFrom(CellInfo other) {
        this.mcc = other.mcc;
        this.mnc = other.mnc;
        this.signalStrength = other.signalStrength;
    }

    @Override
    public String toString() {
        return "AmapCell{mcc=" + mcc + ", mnc=" + mnc + ", signalStrength=" + signalStrength
                + ", registered=" + registered + ", primary=" + primary + "}";
    }
}
