package com.zaltatro.efile.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;
import android.view.KeyEvent;
import android.widget.ListView;

import com.zaltatro.efile.R;
import com.zaltatro.efile.activity.fragments.FragmentRecordList;
import com.zaltatro.efile.data.live.Live;
import com.zaltatro.efile.databinding.ActivityRecordBinding;
import com.zaltatro.efile.databinding.DialogRecordlistBinding;
import com.zaltatro.efile.testing.Ends;
import com.zaltatro.efile.testing.LoggedIn;
import com.zaltatro.efile.utils.ListUtil;
import com.zaltatro.efile.utils.MemoryUtil;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.nio.file.Files;

@RunWith(RobolectricTestRunner.class)
public class RecordsActivityTest {
    @Rule
    public final Ends ends = new Ends();

    private RecordsActivity activity;

    /** OK opens the recordings list dialog. */
    private DialogRecordlistBinding list() {
        activity.onKeyUp(KeyEvent.KEYCODE_ENTER, new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_ENTER));
        shadowOf(Looper.getMainLooper()).idle();
        FragmentRecordList dialog = (FragmentRecordList) activity.getSupportFragmentManager().findFragmentByTag("FragmentRecordList");
        return ReflectionHelpers.getField(dialog, "binding");
    }

    /** Long press on a recording, then the entry of R.array.sort_record. */
    private static void menu(DialogRecordlistBinding list, int position, int choice) {
        ListView view = list.channelListListview;
        view.getOnItemLongClickListener().onItemLongClick(view, null, position, position);
        ((ListView) ShadowDialog.getLatestDialog().findViewById(R.id.sort_list)).performItemClick(null, choice, choice);
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void listsTheRecordFolderPlaysOneAndDeletesOneAndAll() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        String dir = MemoryUtil.getRecordPath(context);
        Files.write(new File(dir, "News 1.ts").toPath(), new byte[4000]);
        Files.write(new File(dir, "Sport 2.mp4").toPath(), new byte[4000]);
        File empty = new File(dir, "empty.ts");
        empty.createNewFile();
        activity = ends.screen(LoggedIn.open(RecordsActivity.class)).get();
        ActivityRecordBinding binding = ReflectionHelpers.getField(activity, "binding");
        assertEquals(2, binding.getHomeProgramList().size());
        assertFalse(empty.exists());
        shadowOf(Looper.getMainLooper()).idle();
        String first = binding.getCurrHomeProgram().getPathFree();
        assertEquals(first, ReflectionHelpers.getField(binding.homeLivIjkPlayer, "mPath"));

        DialogRecordlistBinding list = list();
        list.channelListListview.performItemClick(null, 1, 1);
        shadowOf(Looper.getMainLooper()).idle();
        Live second = binding.getCurrHomeProgram();
        assertNotEquals(first, second.getPathFree());
        assertEquals(second.getPathFree(), ReflectionHelpers.getField(binding.homeLivIjkPlayer, "mPath"));

        list = list();
        menu(list, 0, 0);
        assertEquals(1, list.getHomeProgramList().size());
        assertEquals(1, new File(dir).list().length);
        menu(list, 0, 1);
        assertTrue(ListUtil.isEmpty(list.getHomeProgramList()));
        assertEquals(0, new File(dir).list().length);
    }

    @Test
    public void listsTheRecordingsInSubfolders() throws Exception {
        File day = new File(MemoryUtil.getRecordPath(RuntimeEnvironment.getApplication()), "Monday");
        day.mkdirs();
        Files.write(new File(day, "News 1.ts").toPath(), new byte[4000]);
        activity = ends.screen(LoggedIn.open(RecordsActivity.class)).get();
        ActivityRecordBinding binding = ReflectionHelpers.getField(activity, "binding");
        assertEquals(1, binding.getHomeProgramList().size());
    }
}
