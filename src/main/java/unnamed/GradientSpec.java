/*
 * Holds a list of color values and two points on a shared line, identified by a key. Equality and
 * hashing use only the key, so specs with different colors or points still compare equal. For
 * example, first 3, second 5, shared 10 gives points (3, 10) and (5, 10).
 */
package unnamed;

import com.google.zxing.ResultPoint;

public final class GradientSpec {

	public final int[] colorValues;
	public final ResultPoint[] stops;
	public final int typeKey;

	public GradientSpec(int typeKey, int[] colorValues, int first, int second, int sharedValue) {
		this.typeKey = typeKey;
		this.colorValues = colorValues;
		// both stops share the same float value
		float value = (float) sharedValue;
		ResultPoint[] arrayOfStop = new ResultPoint[2];
		arrayOfStop[0] = new ResultPoint(first, value);
		arrayOfStop[1] = new ResultPoint(second, value);
		this.stops = arrayOfStop;
	}

	@Override
	public final boolean equals(Object obj) {
		if (!(obj instanceof GradientSpec)) {
			return false;
		}
		GradientSpec other = (GradientSpec) obj;
		return this.typeKey == other.typeKey;
	}

	@Override
	public final int hashCode() {
		return this.typeKey;
	}
}
