package unnamed;

public final class AASAs4iY {
    /** Rounds to the nearest int, halves away from zero. */
    public static int W3s(float d) {
        return (int) (d + (d < 0.0F ? -0.5F : 0.5F));
    }
}
