/*
 * Plain JUnit tests, without Robolectric, of ModeFinder and BoundingBox over a 100×50 BitMatrix.
 * They cover returning every tied mode, placing a missing side at the image edge, rejecting boxes
 * with no complete side, and merging and growing boxes with rows clamped to the image.
 */
package detector;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import com.google.zxing.NotFoundException;
import com.google.zxing.ResultPoint;
import com.google.zxing.common.BitMatrix;

import java.util.Arrays;

import org.junit.Test;

public class DetectorTest {
    /**
     * 100 wide by 50 high, so x runs 0..99 and y runs 0..49.
     */
    private final BitMatrix image = new BitMatrix(100, 50);

    @Test
    public void modeFinderReturnsEveryValueWithTheTopCount() {
        // 7 and 3 are counted twice each and 5 once; both tied values come back, sorted here
        // because their order isn't fixed.
        ModeFinder finder = new ModeFinder();
        finder.increment(7);
        finder.increment(3);
        finder.increment(7);
        finder.increment(3);
        finder.increment(5);
        int[] modes = finder.getModes();
        Arrays.sort(modes);
        assertArrayEquals(new int[]{3, 7}, modes);
    }

    @Test
    public void missingRightSideIsPlacedAtTheImageEdge() throws Exception {
        // Only the left side is given; minX is 2 (from 2.2), the missing right side is put at x =
        // 99, and y spans 10..30.
        BoundingBox box = new BoundingBox(image, new ResultPoint(3.7f, 10), new ResultPoint(2.2f, 30), null, null);
        assertEquals(2, box.getMinX());
        assertEquals(99, box.getMaxX());
        assertEquals(10, box.getMinY());
        assertEquals(30, box.getMaxY());
    }

    @Test(expected = NotFoundException.class)
    public void boxWithoutAnyCompleteSideIsNotFound() throws Exception {
        // Only the two top corners are given, so neither side has both of its points and the box
        // is not found.
        new BoundingBox(image, new ResultPoint(1, 1), null, new ResultPoint(9, 1), null);
    }

    @Test
    public void mergeAndMissingRowsClampToTheImage() throws Exception {
        BoundingBox left = new BoundingBox(image, new ResultPoint(5, 10), new ResultPoint(5, 40), null, null);
        BoundingBox right = new BoundingBox(image, null, null, new ResultPoint(60, 12), new ResultPoint(60, 42));
        // The merge keeps the left points of the first box and the right points of the second, so
        // maxX becomes 60.
        BoundingBox merged = BoundingBox.merge(left, right);
        assertEquals(60, merged.getMaxX());
        // Adding 20 rows above and below on the left: 10 - 20 clamps to 0 and 40 + 20 clamps to
        // 49, while the right points keep their rows (12).
        BoundingBox grown = merged.addMissingRows(20, 20, true);
        assertEquals(0, (int) grown.getTopLeft().getY());
        assertEquals(49, (int) grown.getBottomLeft().getY());
        assertEquals(12, (int) grown.getTopRight().getY());
    }
}
