package detector;

import k3.k_2;
import k3.q_2;

final class BoundingBox {
    private final r3.b_2 image;
    private final q_2 topLeft;
    private final q_2 bottomLeft;
    private final q_2 topRight;
    private final q_2 bottomRight;
    private final int minX;
    private final int maxX;
    private final int minY;
    private final int maxY;

    /**
     * At least one complete side is required. A null corner marks its whole side as missing, and
     * with both sides missing k_2.a() is thrown.
     */
    BoundingBox(r3.b_2 image, q_2 topLeft, q_2 bottomLeft, q_2 topRight, q_2 bottomRight) throws k_2 {
        boolean rightUnspecified = false;
        boolean leftUnspecified = topLeft == null || bottomLeft == null;
        if (topRight == null || bottomRight == null) {
            rightUnspecified = true;
        }
        if (leftUnspecified && rightUnspecified) {
            throw k_2.a();
        }
        // A missing side is placed at the image's left or right edge.
        if (leftUnspecified) {
            topLeft = new q_2(0.0f, topRight.d());
            bottomLeft = new q_2(0.0f, bottomRight.d());
        } else if (rightUnspecified) {
            topRight = new q_2(image.m() - 1, topLeft.d());
            bottomRight = new q_2(image.m() - 1, bottomLeft.d());
        }
        this.image = image;
        this.topLeft = topLeft;
        this.bottomLeft = bottomLeft;
        this.topRight = topRight;
        this.bottomRight = bottomRight;
        // The bounds come from truncating c() and d() of the corners. For example, left c() values
        // of 3.7 and 2.2 give minX 2.
        this.minX = (int) Math.min(topLeft.c(), bottomLeft.c());
        this.maxX = (int) Math.max(topRight.c(), bottomRight.c());
        this.minY = (int) Math.min(topLeft.d(), topRight.d());
        this.maxY = (int) Math.max(bottomLeft.d(), bottomRight.d());
    }

    /**
     * If either box is null the other is returned, so two nulls return null. Otherwise the result
     * takes its image and left corners from leftBox and its right corners from rightBox.
     */
    static BoundingBox merge(BoundingBox leftBox, BoundingBox rightBox) throws k_2 {
        if (leftBox == null) {
            return rightBox;
        }
        if (rightBox == null) {
            return leftBox;
        }
        return new BoundingBox(leftBox.image, leftBox.topLeft, leftBox.bottomLeft, rightBox.topRight, rightBox.bottomRight);
    }

    // Extends the left or right side upwards and downwards, clamped to the image.
    BoundingBox addMissingRows(int missingStartRows, int missingEndRows, boolean isLeft) throws k_2 {
        q_2 newTopLeft = this.topLeft;
        q_2 newBottomLeft = this.bottomLeft;
        q_2 newTopRight = this.topRight;
        q_2 newBottomRight = this.bottomRight;
        if (missingStartRows > 0) {
            q_2 top;
            if (isLeft) {
                top = this.topLeft;
            } else {
                top = this.topRight;
            }
            int newMinY = (int) top.d() - missingStartRows;
            if (newMinY < 0) {
                newMinY = 0;
            }
            q_2 newTop = new q_2(top.c(), newMinY);
            if (isLeft) {
                newTopLeft = newTop;
            } else {
                newTopRight = newTop;
            }
        }
        if (missingEndRows > 0) {
            q_2 bottom;
            if (isLeft) {
                bottom = this.bottomLeft;
            } else {
                bottom = this.bottomRight;
            }
            int newMaxY = (int) bottom.d() + missingEndRows;
            if (newMaxY >= this.image.j()) {
                newMaxY = this.image.j() - 1;
            }
            q_2 newBottom = new q_2(bottom.c(), newMaxY);
            if (isLeft) {
                newBottomLeft = newBottom;
            } else {
                newBottomRight = newBottom;
            }
        }
        return new BoundingBox(this.image, newTopLeft, newBottomLeft, newTopRight, newBottomRight);
    }

    q_2 getBottomLeft() {
        return this.bottomLeft;
    }

    q_2 getBottomRight() {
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

    q_2 getTopLeft() {
        return this.topLeft;
    }

    q_2 getTopRight() {
        return this.topRight;
    }

    /**
     * The copy shares the corner objects instead of creating new ones.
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
