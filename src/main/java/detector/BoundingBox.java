/*
 * Holds the four corner points of a region in a BitMatrix, together with integer min and max
 * bounds derived from them. A box is never changed after it is built. merge and addMissingRows
 * make new boxes through the main constructor, which fills in a missing side at the image edge and
 * recomputes the bounds. The copy constructor instead takes every field over directly, without
 * recomputing anything.
 */
package detector;

import com.google.zxing.NotFoundException;
import com.google.zxing.ResultPoint;
import com.google.zxing.common.BitMatrix;

final class BoundingBox {
    private final BitMatrix image;
    private final ResultPoint topLeft;
    private final ResultPoint bottomLeft;
    private final ResultPoint topRight;
    private final ResultPoint bottomRight;
    /**
     * These bounds are fixed at construction, and the getters return them rather than deriving
     * them again from the corners.
     */
    private final int minX;
    private final int maxX;
    private final int minY;
    private final int maxY;

    /**
     * At least one complete side is required. A null corner marks its whole side as missing, and
     * with both sides missing NotFoundException.getNotFoundInstance() is thrown.
     */
    BoundingBox(BitMatrix image, ResultPoint topLeft, ResultPoint bottomLeft, ResultPoint topRight, ResultPoint bottomRight) throws NotFoundException {
        boolean rightUnspecified = false;
        boolean leftUnspecified = topLeft == null || bottomLeft == null;
        if (topRight == null || bottomRight == null) {
            rightUnspecified = true;
        }
        if (leftUnspecified && rightUnspecified) {
            throw NotFoundException.getNotFoundInstance();
        }
        // A missing side is placed at the image's left or right edge.
        if (leftUnspecified) {
            // The throw above guarantees the right side is complete here. For example, right
            // corners at (80,10) and (82,50) give left corners (0,10) and (0,50).
            topLeft = new ResultPoint(0.0f, topRight.getY());
            bottomLeft = new ResultPoint(0.0f, bottomRight.getY());
        } else if (rightUnspecified) {
            // The new x is the last column index, so a width of 100 puts both right corners at x
            // 99, at the left corners' heights.
            topRight = new ResultPoint(image.getWidth() - 1, topLeft.getY());
            bottomRight = new ResultPoint(image.getWidth() - 1, bottomLeft.getY());
        }
        this.image = image;
        this.topLeft = topLeft;
        this.bottomLeft = bottomLeft;
        this.topRight = topRight;
        this.bottomRight = bottomRight;
        // The bounds come from truncating getX() and getY() of the corners. For example, left
        // getX() values of 3.7 and 2.2 give minX 2.
        this.minX = (int) Math.min(topLeft.getX(), bottomLeft.getX());
        // maxX comes only from the right corners, minY only from the top ones and maxY only from
        // the bottom ones. The bounds therefore take the top corners as lying above the bottom
        // ones.
        this.maxX = (int) Math.max(topRight.getX(), bottomRight.getX());
        this.minY = (int) Math.min(topLeft.getY(), topRight.getY());
        this.maxY = (int) Math.max(bottomLeft.getY(), bottomRight.getY());
    }

    /**
     * If one box is null the other is returned unchanged, and two nulls give null. Otherwise the
     * result takes its left side and image from leftBox and its right side from rightBox.
     */
    static BoundingBox merge(BoundingBox leftBox, BoundingBox rightBox) throws NotFoundException {
        if (leftBox == null) {
            return rightBox;
        }
        if (rightBox == null) {
            return leftBox;
        }
        return new BoundingBox(leftBox.image, leftBox.topLeft, leftBox.bottomLeft, rightBox.topRight, rightBox.bottomRight);
    }

    // Extends the left or right side upwards and downwards, clamped to the image.
    BoundingBox addMissingRows(int missingStartRows, int missingEndRows, boolean isLeft) throws NotFoundException {
        // Only the side chosen by isLeft moves. The other side's corners are passed through as
        // they are, and a count of zero or less leaves that end unchanged.
        ResultPoint newTopLeft = this.topLeft;
        ResultPoint newBottomLeft = this.bottomLeft;
        ResultPoint newTopRight = this.topRight;
        ResultPoint newBottomRight = this.bottomRight;
        if (missingStartRows > 0) {
            ResultPoint top;
            if (isLeft) {
                top = this.topLeft;
            } else {
                top = this.topRight;
            }
            // The y value is truncated before subtracting. For example, top y 5.8 with 8 missing
            // rows gives 5 - 8 = -3, which is clamped to row 0.
            int newMinY = (int) top.getY() - missingStartRows;
            if (newMinY < 0) {
                newMinY = 0;
            }
            // The x value is kept, so the side is only lengthened vertically.
            ResultPoint newTop = new ResultPoint(top.getX(), newMinY);
            if (isLeft) {
                newTopLeft = newTop;
            } else {
                newTopRight = newTop;
            }
        }
        if (missingEndRows > 0) {
            ResultPoint bottom;
            if (isLeft) {
                bottom = this.bottomLeft;
            } else {
                bottom = this.bottomRight;
            }
            // Suppose the height is 100, the bottom y is 95.2 and there are 10 missing rows. That
            // gives 95 + 10 = 105, which is clamped to the last row, 99.
            int newMaxY = (int) bottom.getY() + missingEndRows;
            if (newMaxY >= this.image.getHeight()) {
                newMaxY = this.image.getHeight() - 1;
            }
            ResultPoint newBottom = new ResultPoint(bottom.getX(), newMaxY);
            if (isLeft) {
                newBottomLeft = newBottom;
            } else {
                newBottomRight = newBottom;
            }
        }
        // Both sides are present here, so the constructor keeps every corner and recomputes minY
        // and maxY from the extended points.
        return new BoundingBox(this.image, newTopLeft, newBottomLeft, newTopRight, newBottomRight);
    }

    ResultPoint getBottomLeft() {
        return this.bottomLeft;
    }

    ResultPoint getBottomRight() {
        return this.bottomRight;
    }

    int getMaxX() {
        return this.maxX;
    }

    int getMaxY() {
        return this.maxY;
    }

    int getMinX() {
        return this.minX;
    }

    int getMinY() {
        return this.minY;
    }

    ResultPoint getTopLeft() {
        return this.topLeft;
    }

    ResultPoint getTopRight() {
        return this.topRight;
    }

    /**
     * This shares the image and corner references with the source and copies its bounds as they
     * stand, so it cannot throw.
     */
    BoundingBox(BoundingBox boundingBox) {
        this.image = boundingBox.image;
        this.topLeft = boundingBox.topLeft;
        this.bottomLeft = boundingBox.bottomLeft;
        this.topRight = boundingBox.topRight;
        this.bottomRight = boundingBox.bottomRight;
        this.minX = boundingBox.minX;
        this.maxX = boundingBox.maxX;
        this.minY = boundingBox.minY;
        this.maxY = boundingBox.maxY;
    }
}
