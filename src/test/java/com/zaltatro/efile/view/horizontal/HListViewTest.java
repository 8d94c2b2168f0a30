/*
 * Tests HListView, a horizontal AdapterView, showing four text items at 200×60 px. The tests cover
 * key and touch clicks, selection callbacks, how setSelection treats out-of-range positions, and
 * scrolling the selected child into view. setUp builds the activity through Ends, attaches the
 * listeners, lets layout run and focuses the list.
 */
package com.zaltatro.efile.view.horizontal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import com.zaltatro.efile.testing.Ends;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Robolectric;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class HListViewTest {
    @Rule
    public final Ends ends = new Ends();
    private HListView list;
    /**
     * Each click is recorded as "position:item".
     */
    private final List<String> clicked = new ArrayList<>();
    private final List<Integer> selected = new ArrayList<>();

    @Before
    public void setUp() {
        Activity context = ends.screen(Robolectric.buildActivity(Activity.class)).setup().get();
        list = new HListView(context);
        // A fixed 200×60 px size gives the list a known width for the scroll check.
        context.setContentView(list, new ViewGroup.LayoutParams(200, 60));
        list.setAdapter(new ArrayAdapter<>(context, android.R.layout.simple_list_item_1, Arrays.asList("a", "b", "c", "d")));
        list.setOnItemClickListener((parent, view, position, id) -> clicked.add(position + ":" + parent.getItemAtPosition(position)));
        list.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                selected.add(position);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
        // Runs the pending layout so the children exist before focus and key events.
        shadowOf(Looper.getMainLooper()).idle();
        // The list must hold focus for the keys below to move the selection.
        assertTrue(list.requestFocus());
    }

    /**
     * Sends down and then up straight to the list rather than through the view root.
     */
    private void key(int code) {
        list.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, code));
        list.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, code));
    }

    @Test
    public void okKeyAndTapClickTheItemAtItsPosition() {
        // From position 0, two right presses select 1 and then 2, and center clicks item 2,
        // recorded as "2:c".
        key(KeyEvent.KEYCODE_DPAD_RIGHT);
        key(KeyEvent.KEYCODE_DPAD_RIGHT);
        key(KeyEvent.KEYCODE_DPAD_CENTER);
        View first = list.getChildAt(0);
        // Turns the first child's centre into list coordinates by subtracting the scroll offset.
        // Tapping there selects and clicks position 0, so the selections read 1, 2, 0.
        float x = first.getLeft() - list.getScrollX() + first.getWidth() / 2f;
        list.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, 10, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, x, 10, 0));

        assertEquals(Arrays.asList("2:c", "0:a"), clicked);
        assertEquals(Arrays.asList(1, 2, 0), selected);
        assertEquals(0, list.getSelectedItemPosition());
    }

    @Test
    public void selectionStaysInsideTheListAndScrollsIntoView() {
        // -1 and 9 are out of range for four items; both are ignored, the selection stays at 0 and
        // no callback fires.
        list.setSelection(-1);
        list.setSelection(9);
        assertEquals(0, list.getSelectedItemPosition());
        list.setSelection(3);
        // Selecting the last item scrolls so its right edge meets the list's right edge, or leaves
        // the scroll at 0 if it already fits.
        View last = list.getChildAt(3);
        assertEquals(Math.max(0, last.getRight() - list.getWidth()), list.getScrollX());
        // At the last item a right press is not handled and returns false.
        assertFalse(list.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_RIGHT)));
        // Only the move to position 3 produced a callback.
        assertEquals(Arrays.asList(3), selected);
    }
}
