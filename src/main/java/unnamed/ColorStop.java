package unnamed;

/**
 * A point: BoiykliIp1 is x and LTH1V54mp is y.
 */
public final class ColorStop {
    public final float BoiykliIp1;
    public final float LTH1V54mp;

    public ColorStop(float x, float y) {
        this.BoiykliIp1 = x;
        this.LTH1V54mp = y;
    }
}
