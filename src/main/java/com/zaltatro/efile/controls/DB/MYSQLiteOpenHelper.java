/*
 * Opens the local SQLite database "live2.db" and keeps its schema current. On a fresh install,
 * onCreate creates the reminder, favourite, lock and history tables and then runs every
 * incremental step in order, so new installs match upgraded ones. On an existing install,
 * onUpgrade runs only the steps whose threshold is above the stored version. Each statement in a
 * step has its own try/catch, so a failing statement is printed and the remaining ones still run.
 * getInstance hands out one helper held in a static field.
 */
package com.zaltatro.efile.controls.DB;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.zaltatro.efile.utils.LogsOut;

public class MYSQLiteOpenHelper extends SQLiteOpenHelper {

    private static final String TAG = "MYSQLiteOpenHelper";
    /**
     * Filled on the first getInstance call; the context passed on that first call is the one the
     * helper keeps.
     */
    private static MYSQLiteOpenHelper helper = null;
    private static final String DBNAME = "live2.db";

    /**
     * Thresholds in onUpgrade (3, 4, 20240221, 20240520) are compared against this. A new schema
     * step needs its own threshold equal to the new value, and it must be called from both
     * onCreate and onUpgrade.
     */
    private static final int VERSION = 20240520;//版本号。年月日格式

    public final static String TABLE_NAME_LIVEHIS = "live_his";//直播历史表
    public final static String TABLE_NAME_LIVESUB = "live_sub";//直播提醒表
    public final static String TABLE_NAME_LIVEFAV = "live_fav";//直播收藏表
    public final static String TABLE_NAME_LIVELOCK = "live_lock";//直播加锁表
    public final static String TABLE_NAME_CATESORT = "cate_sort";//分组排序表
    public final static String TABLE_NAME_LIVESORT = "live_sort";//直播频道排序表
    public final static String TABLE_NAME_MATCHSUB = "match_sub2";//足球预约表

    public MYSQLiteOpenHelper(Context context) {
        super(context, DBNAME, null, VERSION);
    }

    /**
     * Lets a caller choose the name and version, which bypasses the fixed DBNAME and VERSION and
     * the shared instance.
     */
    public MYSQLiteOpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory, int version) {
        super(context, name, factory, version);
    }

    /**
     * Synchronized so two threads racing on the first call cannot each create a helper.
     */
    public static synchronized MYSQLiteOpenHelper getInstance(Context context) {
        if (helper == null) {
            helper = new MYSQLiteOpenHelper(context);
        }
        return helper;
    }

    /**
     * 版本升级改变部分
     *
     * @param db
     */
    private void version3add(SQLiteDatabase db) {
        // Each table's alteration is tried separately, so if one table already has the column, the
        // other is still altered.
        try {
            // SQLite only allows a NOT NULL column to be added with a non-null default; existing
            // rows get 0.
            db.execSQL("alter table " + TABLE_NAME_LIVEHIS + " add column " + "record_num" + " INTEGER not null default '0'");
        } catch (Exception e2) {
            e2.printStackTrace();
        }
        try {
            db.execSQL("alter table " + TABLE_NAME_LIVEFAV + " add column " + "record_num" + " INTEGER not null default '0'");
        } catch (Exception e2) {
            e2.printStackTrace();
        }
    }

    private void version4add(SQLiteDatabase db) {
        try {
            // cateid is unique, so a category can have only one sort row; a duplicate insert
            // fails.
            db.execSQL("create table " + TABLE_NAME_CATESORT + "(" +
                    "_id" + " INTEGER PRIMARY KEY AUTOINCREMENT," +
                    "cateid" + " INTEGER not null unique," +
                    "type" + " INTEGER," +
                    "recordtime" + " INTEGER" +
                    ")");
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            db.execSQL("create table " + TABLE_NAME_LIVESORT + "(" +
                    "_id" + " INTEGER PRIMARY KEY AUTOINCREMENT," +
                    "liveid" + " VARCHAR not null unique," +
                    "type" + " VARCHAR," +
                    "recordtime" + " INTEGER" +
                    ")");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void version20240221add(SQLiteDatabase db) {
        try {
            // matchid is unique, so a match can be reserved only once.
            db.execSQL("create table " + TABLE_NAME_MATCHSUB + "(" +
                    "_id" + " INTEGER PRIMARY KEY AUTOINCREMENT," +
                    "matchid" + " VARCHAR not null unique," +
                    "kickoff" + " VARCHAR," + //开赛时间
                    "current_minute" + " INTEGER," + //比赛进行到第 current_minute 分钟
                    "score1" + " VARCHAR," +//主队比分
                    "score2" + " VARCHAR," + //客队比分
                    "team1name" + " VARCHAR," + //主队名称
                    "team2name" + " VARCHAR," + //客队名称
                    "team1logo" + " VARCHAR," + //主队 logo 地址
                    "team2logo" + " VARCHAR" + //客队 logo 地址
                    ")");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void version20240520add(SQLiteDatabase db) {
        LogsOut.v(TAG, "新增string类型分组id字段");

        try {
            // The nullable column gives existing rows NULL, so the steps need no default.
            db.execSQL("alter table " + TABLE_NAME_LIVESUB + " add column " + "cateid2" + " VARCHAR");
        } catch (Exception e2) {
            e2.printStackTrace();
        }
        try {
            db.execSQL("alter table " + TABLE_NAME_LIVEFAV + " add column " + "cateid2" + " VARCHAR");
        } catch (Exception e2) {
            e2.printStackTrace();
        }
        try {
            db.execSQL("alter table " + TABLE_NAME_LIVELOCK + " add column " + "cateid2" + " VARCHAR");
        } catch (Exception e2) {
            e2.printStackTrace();
        }
        try {
            db.execSQL("alter table " + TABLE_NAME_LIVEHIS + " add column " + "cateid2" + " VARCHAR");
        } catch (Exception e2) {
            e2.printStackTrace();
        }
        try {
            // The cate_sort table exists only after version4add, so that step must run before this
            // one. Both onCreate and onUpgrade keep that order.
            db.execSQL("alter table " + TABLE_NAME_CATESORT + " add column " + "cateid2" + " VARCHAR");
        } catch (Exception e2) {
            e2.printStackTrace();
        }

    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        LogsOut.v(TAG, "onCreate," + "VERSION=" + VERSION);
        // The composite key (liveid, subtime_start) lets one channel hold several reminders at
        // different start times, but not two at the same start time.
        db.execSQL("create table " + TABLE_NAME_LIVESUB + "(" + "cateid" + " INTEGER," + "liveid" + " VARCHAR,"
                + "title" + " VARCHAR,"
                + "icon" + " VARCHAR,"
                + "subtime_start" + " INTEGER,"
                + "subtime_stop" + " INTEGER,"
                + "sub_title" + " VARCHAR,"
                + "sub_des" + " VARCHAR,"
                + "primary key(liveid,subtime_start)" + ")");

        //直播收藏表
        db.execSQL("create table " + TABLE_NAME_LIVEFAV + "(" +
                "_id" + " INTEGER PRIMARY KEY AUTOINCREMENT," + //自增ID必须加上PRIMARY KEY
                "cateid" + " INTEGER," +
                "liveid" + " VARCHAR not null unique," +
                "title" + " VARCHAR," +
                "icon" + " VARCHAR," +
                "type" + " VARCHAR," +
                "recordtime" + " INTEGER" +
                ")");

        //直播加锁表
        db.execSQL("create table " + TABLE_NAME_LIVELOCK + "(" +
                "_id" + " INTEGER PRIMARY KEY AUTOINCREMENT," +//自增ID必须加上PRIMARY KEY
                "cateid" + " INTEGER," +
                "liveid" + " VARCHAR not null unique," +
                "title" + " VARCHAR," +
                "icon" + " VARCHAR," +
                "type" + " VARCHAR," +
                "recordtime" + " INTEGER" +
                ")");

        //直播历史表
        db.execSQL("create table " + TABLE_NAME_LIVEHIS + "(" +
                "_id" + " INTEGER PRIMARY KEY AUTOINCREMENT," +//自增ID必须加上PRIMARY KEY
                "cateid" + " INTEGER," +
                "liveid" + " VARCHAR not null unique," +
                "title" + " VARCHAR," +
                "icon" + " VARCHAR," +
                "type" + " VARCHAR," +
                "recordtime" + " INTEGER," +
                "epid" + " VARCHAR," +
                "recordplay" + " INTEGER"+
                ")");

        // The base history and favourite tables lack record_num and cateid2. These steps add them,
        // so a fresh install ends with the same columns as an upgraded one.
        version3add(db);
        version4add(db);

        //20240221版本新增足球预约表
        version20240221add(db);
        //20240520版本新增字符串类型分组id字段
        version20240520add(db);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        LogsOut.v(TAG, "onUpgrade," + "oldVersion=" + oldVersion + ";newVersion=" + newVersion);
        // Example: an upgrade from stored version 4 runs only the 20240221 and 20240520 steps,
        // while one from version 2 runs all four in order.
        if (oldVersion < 3)//增加了字段record_num
            version3add(db);

        if (oldVersion < 4)//新增分组排序表、直播频道排序表
            version4add(db);

        if (oldVersion < 20240221)//新增足球预约表
            version20240221add(db);

        if (oldVersion < 20240520)//新增字符串类型分组id字段
            version20240520add(db);

    }
}
