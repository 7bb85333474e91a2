/*
 * Locates four corner points of a dark shape around a start point in a binary image. The
 * constructor fixes a square start box, by default ten pixels across and centred in the image, and
 * rejects a box that touches an edge. findCorners grows a copy of that box one side at a time,
 * using scanLine to test each border line for set pixels, until a full pass adds nothing. For each
 * corner it then uses scanBetween along ever longer diagonal segments to find the first set pixel,
 * and returns all four points shifted by a pixel. Fields never change, so repeated calls start
 * from the same box.
 */
package unnamed;

import com.google.zxing.NotFoundException;
import com.google.zxing.ResultPoint;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.common.detector.MathUtils;

public final class PatternLocator {

    public final BitMatrix image;
    public final int height;
    public final int width;
    /**
     * These are the inclusive edges of the start box; findCorners copies them into locals, so each
     * call starts again from this box.
     */
    public final int leftInit;
    public final int rightInit;
    public final int upInit;
    public final int downInit;

    public PatternLocator(BitMatrix matrix) throws NotFoundException {
        // The default start box is initSize 10 at the image centre. For a 100 by 80 image the
        // centre is (50, 40), giving x 45..55 and y 35..45.
        this(matrix, 10, matrix.getWidth() / 2, matrix.getHeight() / 2);
    }

    public PatternLocator(BitMatrix matrix, int initSize, int x, int y) throws NotFoundException {
        this.image = matrix;
        this.height = matrix.getHeight();
        this.width = matrix.getWidth();
        // Integer halving makes the box span 2*half+1 pixels: initSize 10 spans 11, and an odd 7
        // rounds half down to 3, spanning 7.
        int half = initSize / 2;
        this.leftInit = x - half;
        this.rightInit = x + half;
        this.upInit = y - half;
        this.downInit = y + half;
        // downInit and rightInit must be at most height-1 and width-1, because scanLine reads the
        // border lines inclusively.
        if (this.upInit < 0 || this.leftInit < 0 || this.downInit >= this.height || this.rightInit >= this.width) {
            throw NotFoundException.getNotFoundInstance();
        }
    }

    /**
     * Grows the start rectangle until all of its borders are free of black points, then
     * looks for a black point near each of its corners.
     *
     * @return the four corner points
     * @throws NotFoundException if the rectangle leaves the image or no corner point is found
     */
    public final ResultPoint[] findCorners() throws NotFoundException {
        int left = this.leftInit;
        int right = this.rightInit;
        int up = this.upInit;
        int down = this.downInit;
        boolean grown = true;
        boolean everGrown = false;
        boolean sizeExceeded = false;
        // A found flag marks that this side's border has met a set pixel. Before that the side
        // keeps moving outward past clear lines; afterwards it stops at the first clear line.
        boolean rightFound = false;
        boolean downFound = false;
        boolean leftFound = false;
        boolean upFound = false;
        while (grown) {
            grown = false;
            boolean result = true;
            // Example: right starts at 55, columns 55 to 57 are clear, and 58 has a set pixel. The
            // clear scans push right to 58; the hit sets rightFound and moves right to 59; column
            // 59 is clear, so the loop ends with right at 59.
            while ((result || !rightFound) && right < this.width) {
                result = scanLine(up, down, right, false);
                if (result) {
                    right++;
                    rightFound = true;
                    grown = true;
                } else if (!rightFound) {
                    right++;
                }
            }
            // Reaching the image edge means the shape cannot be enclosed, so the search stops and
            // findCorners fails.
            if (right >= this.width) {
                sizeExceeded = true;
                break;
            }
            // Resetting result makes each side scan at least once per pass, even after its found
            // flag is set.
            result = true;
            while ((result || !downFound) && down < this.height) {
                result = scanLine(left, right, down, true);
                if (result) {
                    down++;
                    downFound = true;
                    grown = true;
                } else if (!downFound) {
                    down++;
                }
            }
            if (down >= this.height) {
                sizeExceeded = true;
                break;
            }
            result = true;
            while ((result || !leftFound) && left >= 0) {
                result = scanLine(up, down, left, false);
                if (result) {
                    left--;
                    leftFound = true;
                    grown = true;
                } else if (!leftFound) {
                    left--;
                }
            }
            if (left < 0) {
                sizeExceeded = true;
                break;
            }
            result = true;
            while ((result || !upFound) && up >= 0) {
                result = scanLine(left, right, up, true);
                if (result) {
                    up--;
                    upFound = true;
                    grown = true;
                } else if (!upFound) {
                    up--;
                }
            }
            if (up < 0) {
                sizeExceeded = true;
                break;
            }
            // Any growth repeats the outer loop, because a wider box lengthens the lines scanned
            // on the other sides and they may now hit set pixels.
            if (grown) {
                everGrown = true;
            }
        }
        // This also fails when no side ever met a set pixel, as on a blank image.
        if (sizeExceeded || !everGrown) {
            throw NotFoundException.getNotFoundInstance();
        }
        // The box width bounds the diagonal offset for all four corner searches, including the
        // vertical extent.
        int size = right - left;
        int cur = 1;
        ResultPoint bottomLeft = null;
        while (bottomLeft == null && cur < size) {
            // Each try scans a diagonal segment that cuts off the corner, from cur rows up the
            // left edge to cur columns in along the bottom edge; a larger cur moves it inward.
            // With cur 1 the segment is about 1.41 long, which rounds to one step, so only its
            // start pixel is checked.
            bottomLeft = scanBetween(left, down - cur, left + cur, down);
            cur++;
        }
        if (bottomLeft == null) {
            throw NotFoundException.getNotFoundInstance();
        }
        cur = 1;
        ResultPoint topLeft = null;
        while (topLeft == null && cur < size) {
            topLeft = scanBetween(left, up + cur, left + cur, up);
            cur++;
        }
        if (topLeft == null) {
            throw NotFoundException.getNotFoundInstance();
        }
        cur = 1;
        ResultPoint topRight = null;
        while (topRight == null && cur < size) {
            topRight = scanBetween(right, up + cur, right - cur, up);
            cur++;
        }
        if (topRight == null) {
            throw NotFoundException.getNotFoundInstance();
        }
        cur = 1;
        ResultPoint bottomRight = null;
        while (bottomRight == null && cur < size) {
            bottomRight = scanBetween(right, down - cur, right - cur, down);
            cur++;
        }
        if (bottomRight == null) {
            throw NotFoundException.getNotFoundInstance();
        }
        float bottomRightX = bottomRight.getX();
        float bottomLeftX = bottomLeft.getX();
        float topRightX = topRight.getX();
        float topLeftX = topLeft.getX();
        float bottomRightY = bottomRight.getY();
        float bottomLeftY = bottomLeft.getY();
        float topRightY = topRight.getY();
        float topLeftY = topLeft.getY();
        // Each point is shifted by one pixel on each axis. The signs depend on whether
        // bottomRightX lies left of half the image width, for example below 50 for width 100. The
        // array order is top-left, bottom-left, top-right, bottom-right.
        return bottomRightX < this.width / 2.0f ?
                new ResultPoint[]{
                        new ResultPoint(topLeftX - 1.0f, topLeftY + 1.0f),
                        new ResultPoint(bottomLeftX + 1.0f, bottomLeftY + 1.0f),
                        new ResultPoint(topRightX - 1.0f, topRightY - 1.0f),
                        new ResultPoint(bottomRightX + 1.0f, bottomRightY - 1.0f)
                } :
                new ResultPoint[]{
                        new ResultPoint(topLeftX + 1.0f, topLeftY + 1.0f),
                        new ResultPoint(bottomLeftX + 1.0f, bottomLeftY - 1.0f),
                        new ResultPoint(topRightX - 1.0f, topRightY + 1.0f),
                        new ResultPoint(bottomRightX - 1.0f, bottomRightY - 1.0f)
                };
    }

    /**
     * Checks the pixels from start to end on the row {@code fixed} (horizontal) or on the
     * column {@code fixed} and tells whether any of them is set.
     */
    public final boolean scanLine(int start, int end, int fixed, boolean horizontal) {
        // Both ends are inclusive; if start exceeds end nothing is read and the result is false.
        BitMatrix matrix = this.image;
        if (horizontal) {
            for (int i = start; i <= end; i++) {
                if (matrix.get(i, fixed)) {
                    return true;
                }
            }
        } else {
            for (int i = start; i <= end; i++) {
                if (matrix.get(fixed, i)) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Walks from (fromX, fromY) towards (toX, toY) and returns the first set pixel, or
     * {@code null} if there is none.
     */
    public final ResultPoint scanBetween(float fromX, float fromY, float toX, float toY) {
        float dx = fromX - toX;
        float dy = fromY - toY;
        // steps is the Euclidean distance rounded to an int. If both points coincide, steps is 0
        // and the float divisions give NaN without throwing, so the loop never runs and null is
        // returned.
        int steps = MathUtils.round((float) Math.sqrt(dy * dy + dx * dx));
        float distance = steps;
        float xStep = (toX - fromX) / distance;
        float yStep = (toY - fromY) / distance;
        // The end point itself is never tested. Example: from (10, 20) to (13, 16) gives distance
        // 5 with steps 0.6 and -0.8, so the pixels checked are (10, 20), (11, 19), (11, 18), (12,
        // 18) and (12, 17).
        for (int i = 0; i < steps; i++) {
            float step = i;
            int x = MathUtils.round(step * xStep + fromX);
            int y = MathUtils.round(step * yStep + fromY);
            if (this.image.get(x, y)) {
                // The point carries the rounded integer pixel, not the fractional position on the
                // segment.
                return new ResultPoint(x, y);
            }
        }
        return null;
    }
}
