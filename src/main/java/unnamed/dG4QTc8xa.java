package unnamed;

import java.util.BitSet;

/**
 * A black-and-white image: frlZvbA is the width, vs8wtflV the height, sXnsK(x, y) whether a pixel
 * is set.
 */
public final class dG4QTc8xa {
    public final int frlZvbA;
    public final int vs8wtflV;
    private final BitSet bits;

    public dG4QTc8xa(int width, int height) {
        this.frlZvbA = width;
        this.vs8wtflV = height;
        this.bits = new BitSet(width * height);
    }

    public boolean sXnsK(int x, int y) {
        return bits.get(y * frlZvbA + x);
    }

    public void set(int x, int y) {
        bits.set(y * frlZvbA + x);
    }
}
