/*
 * Keeps one shared DB_DAO over the helper's database and turns app objects into rows and back.
 * Each reader runs one query, copies every cursor row into a fresh object and closes the cursor
 * through try-with-resources. Writers go through replace, an insert that swaps out any row it
 * conflicts with under the table's constraints, and through delete. addHis and addCateSort first
 * read the stored value they build on and then write, with no transaction around the pair.
 * Reminder rows read back by getAllSubList and matchSubs come with isSub set to true.
 */
package com.zaltatro.efile.controls.DB.news;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.zaltatro.efile.controls.DB.MYSQLiteOpenHelper;
import com.zaltatro.efile.data.epg.EpgData;
import com.zaltatro.efile.data.live.Category;
import com.zaltatro.efile.data.live.Live;
import com.zaltatro.efile.data.live.MovieDetailEp;
import com.zaltatro.efile.data.match.MatchesListAllMatches;

import java.util.ArrayList;
import java.util.List;

/**
 * Favourites, history, locks, EPG reminders, category order and match reminders in the local database
 * (tables of MYSQLiteOpenHelper). Rows are keyed by liveid / matchid; the string group id goes to cateid2.
 * History keeps the last play time (recordtime, ms), the play count (record_num) and, for VOD, the
 * episode (epid) and its position (recordplay); index 0 of the history list is the latest.
 */
public class DB_DAO {
    /**
     * Created on the first getInstance call and then kept; the Context given on that first call is
     * the only one handed to the helper, and later contexts are ignored.
     */
    private static DB_DAO instance;
    private final MYSQLiteOpenHelper helper;

    private DB_DAO(Context context) {
        helper = MYSQLiteOpenHelper.getInstance(context);
    }

    /**
     * Synchronized, so two threads calling it first at the same time cannot build two instances.
     */
    public static synchronized DB_DAO getInstance(Context context) {
        if (instance == null) instance = new DB_DAO(context);
        return instance;
    }

    /**
     * Shared row shape for the favourite, lock and history tables. recordtime is stamped with the
     * current time in ms on every write, so adding a live again refreshes it.
     */
    private static ContentValues liveValues(Live live) {
        ContentValues v = new ContentValues();
        v.put("liveid", live.getId());
        v.put("cateid2", live.getCateid());
        v.put("title", live.getTitle());
        v.put("icon", live.getIcon());
        v.put("type", live.getType());
        v.put("recordtime", System.currentTimeMillis());
        return v;
    }

    /**
     * Builds Live objects for any of the three live tables; a null type drops the where clause and
     * returns all rows. record_num, epid and recordplay are read only for the history table,
     * because getColumnIndexOrThrow would throw on a table that lacks those columns.
     */
    private List<Live> liveList(String table, String type, String order) {
        List<Live> list = new ArrayList<>();
        boolean his = MYSQLiteOpenHelper.TABLE_NAME_LIVEHIS.equals(table);
        try (Cursor c = helper.getReadableDatabase().query(table, null, type == null ? null : "type=?",
                type == null ? null : new String[]{type}, null, null, order)) {
            while (c.moveToNext()) {
                Live live = new Live();
                live.setId(c.getString(c.getColumnIndexOrThrow("liveid")));
                live.setCateid(c.getString(c.getColumnIndexOrThrow("cateid2")));
                live.setTitle(c.getString(c.getColumnIndexOrThrow("title")));
                live.setIcon(c.getString(c.getColumnIndexOrThrow("icon")));
                live.setType(c.getString(c.getColumnIndexOrThrow("type")));
                live.setRecordtime(c.getLong(c.getColumnIndexOrThrow("recordtime")));
                if (his) live.setRecordnum(c.getInt(c.getColumnIndexOrThrow("record_num")));
                // A null epid means the row was written without a playing episode, so no
                // MovieDetailEp is attached. The rebuilt episode takes the live's own id as its
                // VOD id.
                if (his && !c.isNull(c.getColumnIndexOrThrow("epid"))) {
                    MovieDetailEp ep = new MovieDetailEp();
                    ep.setId(c.getString(c.getColumnIndexOrThrow("epid")));
                    ep.setVodId(live.getId());
                    ep.setCurrPlaybackProgress(c.getLong(c.getColumnIndexOrThrow("recordplay")));
                    live.setPlayingMovieDetailEp(ep);
                }
                list.add(live);
            }
        }
        return list;
    }

    /**
     * CONFLICT_REPLACE deletes any existing row that breaks a unique or primary key constraint
     * before it inserts. Adding the same key twice therefore leaves a single row, but only if the
     * table declares that key unique.
     */
    private void replace(String table, ContentValues v) {
        helper.getWritableDatabase().insertWithOnConflict(table, null, v, SQLiteDatabase.CONFLICT_REPLACE);
    }

    /**
     * A null where deletes every row of the table, and the deleteAll methods depend on this.
     */
    private void delete(String table, String where, String... args) {
        helper.getWritableDatabase().delete(table, where, args);
    }

    /** type null = all types. */
    public List<Live> getFavList(String type) {
        return liveList(MYSQLiteOpenHelper.TABLE_NAME_LIVEFAV, type, "_id");
    }

    public List<Live> getLockList(String type) {
        return liveList(MYSQLiteOpenHelper.TABLE_NAME_LIVELOCK, type, "_id");
    }

    /** Latest first. */
    public List<Live> getHisList(String type) {
        // Rows with the same recordtime are ordered by the larger _id first.
        return liveList(MYSQLiteOpenHelper.TABLE_NAME_LIVEHIS, type, "recordtime DESC, _id DESC");
    }

    public void addFav(Live live) {
        replace(MYSQLiteOpenHelper.TABLE_NAME_LIVEFAV, liveValues(live));
    }

    public void deleteFav(Live live) {
        delete(MYSQLiteOpenHelper.TABLE_NAME_LIVEFAV, "liveid=?", live.getId());
    }

    public void deleteAllFav() {
        delete(MYSQLiteOpenHelper.TABLE_NAME_LIVEFAV, null);
    }

    public void addLock(Live live) {
        replace(MYSQLiteOpenHelper.TABLE_NAME_LIVELOCK, liveValues(live));
    }

    public void deleteLock(Live live) {
        delete(MYSQLiteOpenHelper.TABLE_NAME_LIVELOCK, "liveid=?", live.getId());
    }

    public void deleteAllLock() {
        delete(MYSQLiteOpenHelper.TABLE_NAME_LIVELOCK, null);
    }

    /** Moves the live to the top of the history and counts the play; keeps the playing episode and position. */
    public void addHis(Live live) {
        // Starts at 0, so the first play of a live stores record_num 1. A second play reads that 1
        // and stores 2.
        int num = 0;
        try (Cursor c = helper.getReadableDatabase().query(MYSQLiteOpenHelper.TABLE_NAME_LIVEHIS,
                new String[]{"record_num"}, "liveid=?", new String[]{live.getId()}, null, null, null)) {
            if (c.moveToFirst()) num = c.getInt(0);
        }
        ContentValues v = liveValues(live);
        v.put("record_num", num + 1);
        // With no playing episode, epid and recordplay are left out of the values. When replace
        // swaps out the old row, its epid and recordplay are not kept.
        MovieDetailEp ep = live.getPlayingMovieDetailEp();
        if (ep != null) {
            v.put("epid", ep.getId());
            v.put("recordplay", ep.getCurrPlaybackProgress());
        }
        replace(MYSQLiteOpenHelper.TABLE_NAME_LIVEHIS, v);
    }

    public void deleteHis(Live live) {
        delete(MYSQLiteOpenHelper.TABLE_NAME_LIVEHIS, "liveid=?", live.getId());
    }

    public void deleteAllHis() {
        delete(MYSQLiteOpenHelper.TABLE_NAME_LIVEHIS, null);
    }

    /**
     * subtime_start and subtime_stop store the EPG start and stop as they are given.
     * AppointmentService multiplies the start by 1000, which means it treats the value as seconds.
     */
    public void addSub(EpgData e) {
        ContentValues v = new ContentValues();
        v.put("liveid", e.getLiveId());
        v.put("subtime_start", e.getStart());
        v.put("subtime_stop", e.getStop());
        v.put("sub_title", e.getTitle());
        v.put("sub_des", e.getDesc());
        replace(MYSQLiteOpenHelper.TABLE_NAME_LIVESUB, v);
    }

    public void deleteSubtime(EpgData e) {
        // Matches on both liveid and start, so removing one reminder leaves the other reminders of
        // the same live in place.
        delete(MYSQLiteOpenHelper.TABLE_NAME_LIVESUB, "liveid=? and subtime_start=?", e.getLiveId(), String.valueOf(e.getStart()));
    }

    /** All EPG reminders, earliest first, marked as subscribed. */
    public List<EpgData> getAllSubList() {
        List<EpgData> list = new ArrayList<>();
        // Sorted by subtime_start, ascending. AppointmentService stops at the first entry that
        // starts later than now, so this order is what makes it pick the next reminder.
        try (Cursor c = helper.getReadableDatabase().query(MYSQLiteOpenHelper.TABLE_NAME_LIVESUB,
                new String[]{"liveid", "subtime_start", "subtime_stop", "sub_title", "sub_des"}, null, null, null, null, "subtime_start")) {
            while (c.moveToNext()) {
                EpgData e = new EpgData();
                e.setLiveId(c.getString(0));
                e.setStart(c.getInt(1));
                e.setStop(c.getInt(2));
                e.setTitle(c.getString(3));
                e.setDesc(c.getString(4));
                e.setIsSub(true);
                list.add(e);
            }
        }
        return list;
    }

    /** Saves the category after every saved one of its type and returns its new index. */
    public int addCateSort(Category cate) {
        // The index is 1 when no other category of this type is saved. Example: other categories
        // at 1, 2 and 5 give a max of 5, so this category is stored at 6.
        int index = 1;
        // Leaving the category itself out of the max keeps a category that is already last from
        // climbing. With others at 1 and 2 and itself at 3, it is stored at 3 again, not 4.
        try (Cursor c = helper.getReadableDatabase().rawQuery("select max(recordtime) from " + MYSQLiteOpenHelper.TABLE_NAME_CATESORT
                + " where type=? and cateid2<>?", new String[]{String.valueOf(cate.getType()), cate.getId()})) {
            if (c.moveToFirst() && !c.isNull(0)) index = c.getInt(0) + 1;
        }
        ContentValues v = new ContentValues();
        v.put("cateid", cate.getId());
        v.put("cateid2", cate.getId());
        v.put("type", cate.getType());
        // recordtime holds the sort index here, not a time.
        v.put("recordtime", index);
        replace(MYSQLiteOpenHelper.TABLE_NAME_CATESORT, v);
        return index;
    }

    /** The saved categories of a type (1 live) in saved order, with their index. */
    public List<Category> getCateSortList(int type) {
        List<Category> list = new ArrayList<>();
        try (Cursor c = helper.getReadableDatabase().query(MYSQLiteOpenHelper.TABLE_NAME_CATESORT,
                new String[]{"cateid2", "recordtime"}, "type=?", new String[]{String.valueOf(type)}, null, null, "recordtime")) {
            while (c.moveToNext()) {
                Category cate = new Category();
                cate.setId(c.getString(0));
                cate.setType(type);
                cate.setIndex(c.getInt(1));
                list.add(cate);
            }
        }
        return list;
    }

    /**
     * Kick-off, minute, scores and team data are stored as they are when the reminder is added.
     * Reading them back returns that snapshot.
     */
    public void addMatchSub(MatchesListAllMatches m) {
        ContentValues v = new ContentValues();
        v.put("matchid", m.getMatch_id());
        v.put("kickoff", m.getKickoff());
        v.put("current_minute", m.getCurrent_minute());
        v.put("score1", m.getScore1());
        v.put("score2", m.getScore2());
        v.put("team1name", m.getTeam1name());
        v.put("team2name", m.getTeam2name());
        v.put("team1logo", m.getTeam1logo());
        v.put("team2logo", m.getTeam2logo());
        replace(MYSQLiteOpenHelper.TABLE_NAME_MATCHSUB, v);
    }

    public void deleteMatchSubtime(MatchesListAllMatches m) {
        deleteMatchSubtimeByMatchID(m.getMatch_id());
    }

    public void deleteMatchSubtimeByMatchID(String matchId) {
        delete(MYSQLiteOpenHelper.TABLE_NAME_MATCHSUB, "matchid=?", matchId);
    }

    /**
     * Returns null when no reminder has this id; if several rows match, it returns the one that
     * comes first by kickoff.
     */
    public MatchesListAllMatches getMatchSub(String matchId) {
        List<MatchesListAllMatches> list = matchSubs("matchid=?", new String[]{matchId});
        return list.isEmpty() ? null : list.get(0);
    }

    /** All match reminders, earliest kick-off first. */
    public List<MatchesListAllMatches> getAllMatchSubList() {
        return matchSubs(null, null);
    }

    private List<MatchesListAllMatches> matchSubs(String where, String[] args) {
        List<MatchesListAllMatches> list = new ArrayList<>();
        try (Cursor c = helper.getReadableDatabase().query(MYSQLiteOpenHelper.TABLE_NAME_MATCHSUB,
                new String[]{"matchid", "kickoff", "current_minute", "score1", "score2", "team1name", "team2name", "team1logo", "team2logo"},
                where, args, null, null, "kickoff")) {
            while (c.moveToNext()) {
                MatchesListAllMatches m = new MatchesListAllMatches();
                m.setMatch_id(c.getString(0));
                m.setKickoff(c.getString(1));
                m.setCurrent_minute(c.getInt(2));
                m.setScore1(c.getString(3));
                m.setScore2(c.getString(4));
                m.setTeam1name(c.getString(5));
                m.setTeam2name(c.getString(6));
                m.setTeam1logo(c.getString(7));
                m.setTeam2logo(c.getString(8));
                // Every match read from this table is flagged as subscribed, the same as EPG
                // reminders.
                m.setIsSub(true);
                list.add(m);
            }
        }
        return list;
    }
}
