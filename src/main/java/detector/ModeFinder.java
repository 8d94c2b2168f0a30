/*
 * Counts how often each int value is seen and reports the most frequent ones. increment builds up
 * the counts, and getModes reads them without clearing them.
 */
package detector;

import com.google.zxing.pdf417.PDF417Common;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Map.Entry;

final class ModeFinder {
    /**
     * The raw map goes from an Integer value to its Integer count.
     */
    private final Map counts = new HashMap();

    // Returns every value that shares the highest count.
    int[] getModes() {
        Collection modes = new ArrayList();
        // Starting at -1 lets the first entry always win, so an empty finder returns an empty
        // array. For increments 3, 3, 7, 7, 5 the result is 3 and 7, in HashMap iteration order.
        int topCount = -1;
        Iterator it = this.counts.entrySet().iterator();
        while (true) {
            if (!it.hasNext()) {
                break;
            }
            Entry entry = (Entry) it.next();
            if (((Integer) entry.getValue()).intValue() > topCount) {
                topCount = ((Integer) entry.getValue()).intValue();
                modes.clear();
                modes.add(entry.getKey());
            } else if (((Integer) entry.getValue()).intValue() == topCount) {
                modes.add(entry.getKey());
            }
        }
        return PDF417Common.toIntArray(modes);
    }

    void increment(int value) {
        // An unseen value starts from a count of zero.
        Integer oldCount = (Integer) this.counts.get(Integer.valueOf(value));
        if (oldCount == null) {
            oldCount = Integer.valueOf(0);
        }
        this.counts.put(Integer.valueOf(value), Integer.valueOf(oldCount.intValue() + 1));
    }
}
