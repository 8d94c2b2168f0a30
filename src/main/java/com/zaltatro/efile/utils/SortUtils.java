package com.zaltatro.efile.utils;

import com.zaltatro.efile.data.live.Category;
import com.zaltatro.efile.data.live.Live;
import com.zaltatro.efile.data.match.MatchesListAllMatches;

import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/** In-place sorts of the app's lists; null lists are left alone. */
public class SortUtils {

    private static final Comparator<Live> BY_TITLE = (a, b) -> String.CASE_INSENSITIVE_ORDER
            .compare(a.getTitle() == null ? "" : a.getTitle(), b.getTitle() == null ? "" : b.getTitle());
    private static final Comparator<MatchesListAllMatches> BY_KICKOFF = (a, b) -> String.valueOf(a.getKickoff())
            .compareTo(String.valueOf(b.getKickoff()));

    /** Titles A to Z, ignoring case. */
    public void sortLiveListAZ(List<Live> list) {
        if (list != null) Collections.sort(list, BY_TITLE);
    }

    /** Titles Z to A, ignoring case. */
    public void sortLiveListZA(List<Live> list) {
        if (list != null) Collections.sort(list, Collections.reverseOrder(BY_TITLE));
    }

    /** Newest first (Live.updated, the file time of a recording). */
    public void sortByUpdate(List<Live> list) {
        if (list != null) Collections.sort(list, (a, b) -> Long.compare(b.getUpdated(), a.getUpdated()));
    }

    /** Most recently played or added first (Live.recordtime). */
    public static void sortMovieListByTime(List<Live> list) {
        if (list != null) Collections.sort(list, (a, b) -> Long.compare(b.getRecordtime(), a.getRecordtime()));
    }

    /** Most played first (Live.recordnum). */
    public static void sortLiveListNum(List<Live> list) {
        if (list != null) Collections.sort(list, (a, b) -> Integer.compare(b.getRecordnum(), a.getRecordnum()));
    }

    /** By the user's group order (Category.index), lowest first. */
    public static void sortCateByIndex(List<Category> list) {
        if (list != null) Collections.sort(list, (a, b) -> Integer.compare(a.getIndex(), b.getIndex()));
    }

    /** Earliest kickoff ("yyyy-MM-dd HH:mm:ss") first. */
    public static void sortMatchByTime(List<MatchesListAllMatches> list) {
        if (list != null) Collections.sort(list, BY_KICKOFF);
    }

    /** Latest kickoff first. */
    public static void sortMatchByTimeZA(List<MatchesListAllMatches> list) {
        if (list != null) Collections.sort(list, Collections.reverseOrder(BY_KICKOFF));
    }
}
