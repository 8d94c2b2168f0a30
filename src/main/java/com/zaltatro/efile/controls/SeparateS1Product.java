/*
 * Keeps the app's in-memory catalogue as static state: live channel groups, movie, series and kids
 * libraries, recommendation feeds, sports highlights, match schedules, subtitle results, login
 * info and the access token. The loaders take parsed server or m3u data and stamp each item with
 * type, level, adult, favourite, lock and history values read through DB_DAO. They then either
 * store the result or append only the groups and categories not already present. Lookup, search
 * and relation methods walk these stored group lists and hand back the stored objects themselves,
 * so changes made by callers show up everywhere. Play URLs join a route from the login info's
 * arrays with a path and the token, getmJsonKidsData derives the kids library on demand from the
 * loaded movie and series data, and clear() resets most of this state to null.
 */
package com.zaltatro.efile.controls;

import android.content.Context;
import android.os.Build;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.MapUtils;
import com.blankj.utilcode.util.StringUtils;
import com.zaltatro.efile.R;
import com.zaltatro.efile.controls.DB.news.DB_DAO;
import com.zaltatro.efile.controls.update.HttpPostUpdateCheck;
import com.zaltatro.efile.data.account.AccountSuccessInfo;
import com.zaltatro.efile.data.account.AliveInfo;
import com.zaltatro.efile.data.account.HelpInfo;
import com.zaltatro.efile.data.epg.EpgData;
import com.zaltatro.efile.data.epg.EpgInfo;
import com.zaltatro.efile.data.live.Category;
import com.zaltatro.efile.data.live.Categorys;
import com.zaltatro.efile.data.live.JsonLiveAll;
import com.zaltatro.efile.data.live.JsonMovieAll;
import com.zaltatro.efile.data.live.JsonRecAll;
import com.zaltatro.efile.data.live.Live;
import com.zaltatro.efile.data.live.MovieDetailEp;
import com.zaltatro.efile.data.live.Rec;
import com.zaltatro.efile.data.match.MatchesListAll;
import com.zaltatro.efile.data.match.MatchesListAllData;
import com.zaltatro.efile.data.match.MatchesListAllLeague;
import com.zaltatro.efile.data.match.MatchesListAllMatches;
import com.zaltatro.efile.data.match.MatchesListAllQueryRes;
import com.zaltatro.efile.data.onlinesubtitle.SubtitleInfo;
import com.zaltatro.efile.data.onlinesubtitle.SubtitleLanguage;
import com.zaltatro.efile.data.onlinesubtitle.SubtitleSearchRequestResult;
import com.zaltatro.efile.data.onlinesubtitle.SubtitleSeriesRequestResult;
import com.zaltatro.efile.data.onlinesubtitle.SubtitleUrlRequestResult;
import com.zaltatro.efile.data.onlinesubtitle.SubtitlesRequestResult;
import com.zaltatro.efile.utils.BuglyUtil;
import com.zaltatro.efile.utils.Contant;
import com.zaltatro.efile.utils.FileUtils;
import com.zaltatro.efile.utils.ListUtil;
import com.zaltatro.efile.utils.LogsOut;
import com.zaltatro.efile.utils.MyApplication;
import com.zaltatro.efile.utils.MySharedPreferences;
import com.zaltatro.efile.utils.SortUtils;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.TreeSet;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.stream.Collectors;

import org.greenrobot.eventbus.EventBus;

/**
 * 内存中的直播、电影、剧集、儿童、推荐及赛事等数据
 */
public class SeparateS1Product {
    private static final String TAG = "SeparateS1Product";

    public static final String VIDEO_RECORDED = "VIDEO_RECORDED";


    /**====内存数据===*/
    private static JsonLiveAll mJsonData;
    /**
     * Movie library as stored by setmJsonMovieData: category holds only non-parent groups,
     * numbered through indexCategory, and allList holds one Categorys per group with its items
     * stamped premiumVod. It is replaced or merged on each load, read by the movie lookups, the
     * relation searches and getmJsonKidsData, and reset to null by clear().
     */
    private static JsonMovieAll mJsonMovieData;
    /**
     * Series counterpart of the movie library, with items stamped premiumSerials; it feeds the
     * series lookups, both relation searches and the kids builder.
     */
    private static JsonMovieAll mJsonSeriesData;
    /**
     * Kids library, either set directly or built lazily by getmJsonKidsData from the movie and
     * series groups whose level is from 1 to 6. Once built it stays as it is until set back to
     * null through setmJsonKidsData(null) or clear().
     */
    private static JsonMovieAll mJsonKidsData;
    /**
     * Recommendation feeds, one per JsonRecAll type that setJsonVodRecData routes: 1 movie, 2
     * series, 3 kids, 4 live and 5 sport. Each keeps the original JsonRecAll object, with its
     * recList filled with the Live and Category objects built from its content.
     */
    private static JsonRecAll mJsonMovieRecData;
    private static JsonRecAll mJsonSeriesRecData;
    private static JsonRecAll mJsonKidsRecData;
    private static JsonRecAll mJsonLiveRecData;
    private static JsonRecAll mJsonSportRecData;
    /**
     * Only stored and handed back here; no other method in this class reads it, and clear() leaves
     * it in place.
     */
    private static List<Live> mRecordList;
    /**
     * helpInfo, aliveInfo and loginSuccessInfo start as empty objects, so their getters return
     * non-null values before any setter runs; the setters accept null without checks.
     */
    private static HelpInfo helpInfo = new HelpInfo();
    private static AliveInfo aliveInfo = new AliveInfo();
    private static AccountSuccessInfo loginSuccessInfo = new AccountSuccessInfo();
    /**
     * Appended as the token query parameter of every play URL built below. It stays null until
     * setToken and is reset to null by clear(); Java string concatenation then writes the text
     * null into the URL.
     */
    private static String TOKEN = null;
    /**
     * Refreshed from the hideadult preference, with the isShowAdultDef resource as default, at the
     * start of setmJsonData, addLiveJsonData and both VOD loaders, and also settable directly.
     * While it is false, the category getters leave out groups whose level is above 17.
     */
    private static boolean isShowAdult =  true;
    /**
     * Current live group and channel; this class only sets, reads and resets them in clear().
     */
    private static Category CURR_CATEGORY = null;
    private static Live CURR_LIVE = null;
    /**
     * Starts true and is changed only through setFirstStart; clear() does not reset it.
     */
    private static boolean isFirstStart = true;

    // 字幕
    private static List<SubtitleInfo> subtitleInfoList;
    /**
     * Subtitle results below are only stored and returned; clear() does not reset any of them.
     */
    private static SubtitleLanguage subtitleLanguage;
    private static SubtitleSearchRequestResult subtitleSearchRequestResult;
    private static SubtitleSeriesRequestResult subtitleSeriesRequestResult;
    private static SubtitlesRequestResult subtitlesRequestResult;
    private static SubtitleUrlRequestResult subtitleUrlRequestResult;

    // 集锦
    public static List<Live> mSportHighlightPlayList;
    public static List<Category> mSportHighlightCategoryList;


    /**===赛事表==*/
    private static MatchesListAll matchesListAll; // 赛程表
    private static MatchesListAllMatches matchesListAllMatches; // 某一个赛程的赛事

    /**
     * 设置直播数据，已有数据时合并新增的分组和节目
     */
    public static boolean setmJsonData(JsonLiveAll info) {
        // The result is built in a fresh object and only then stored or merged. A null info leaves
        // it empty: on a first load an empty JsonLiveAll is stored, and afterwards the merge finds
        // nothing to add.
        JsonLiveAll newData = new JsonLiveAll();
        if (info != null) {
            // The adult setting is refreshed on every load so the category getters see the current
            // preference value.
            isShowAdult = MySharedPreferences.getBooleanValue(MyApplication.context(), "hideadult", MyApplication.context().getResources().getBoolean(R.bool.isShowAdultDef));

            // Favourite, history and lock records for live channels are read once per load, then
            // matched to each incoming channel through isCludeLive, which compares with
            // Live.equals.
            List<Live> mliveFavList = DB_DAO.getInstance(MyApplication.context()).getFavList("premiumLive");
            List<Live> mliveHisList = DB_DAO.getInstance(MyApplication.context()).getHisList("premiumLive");
            List<Live> mliveLockList = DB_DAO.getInstance(MyApplication.context()).getLockList("premiumLive");

            List<Category> categoryList = info.getCategory();
            if (!ListUtil.isEmpty(categoryList)) {
                // Saved group order for type 1, used below to place known groups before the rest.
                List<Category> cateSort = DB_DAO.getInstance(MyApplication.context()).getCateSortList(1);
                CopyOnWriteArrayList<Category> mList = new CopyOnWriteArrayList<>();
                // The four fixed entries are added only when nothing is stored yet, so on a first
                // load they take indexes 0 to 3 with typeCate 1 to 4. Their id and icon are the
                // drawable resource id as text. addLiveJsonData relies on this layout when it
                // inserts at index 4, and getAllLiveCategoryList tells them apart from server
                // groups by a typeCate other than 0.
                if(mJsonData == null) {
                    //搜索
                    Category cateSearch = new Category();
                    cateSearch.setId("" + R.drawable.menu_search);
                    cateSearch.setTypeCate(1);
                    cateSearch.setType(1);
                    cateSearch.setIcon("" + R.drawable.menu_search);
                    cateSearch.setTitle(StringUtils.getString(R.string.textview_search));
                    mList.add(cateSearch);

                    //订阅
                    Category cateSub = new Category();
                    cateSub.setId("" + R.drawable.menu_sub);
                    cateSub.setTypeCate(2);
                    cateSub.setType(1);
                    cateSub.setIcon("" + R.drawable.menu_sub);
                    cateSub.setTitle(StringUtils.getString(R.string.subscribe_list));
                    mList.add(cateSub);

                    //收藏
                    Category cateFav = new Category();
                    cateFav.setId("" + R.drawable.menu_favorite);
                    cateFav.setTypeCate(3);
                    cateFav.setType(1);
                    // The favourite and history entries show record counts from the lists read
                    // above, 0 when the DB returns null.
                    cateFav.setNum(mliveFavList == null ? 0 : mliveFavList.size());
                    cateFav.setIcon("" + R.drawable.menu_favorite);
                    cateFav.setTitle(StringUtils.getString(R.string.textview_favorite));
                    mList.add(cateFav);

                    //历史
                    Category cateHis = new Category();
                    cateHis.setId("" + R.drawable.menu_history);
                    cateHis.setTypeCate(4);
                    cateHis.setType(1);
                    cateHis.setNum(mliveHisList == null ? 0 : mliveHisList.size());
                    cateHis.setIcon("" + R.drawable.menu_history);
                    cateHis.setTitle(StringUtils.getString(R.string.textview_history));
                    mList.add(cateHis);
                }
                // 1. 先排列有序的
                if (cateSort != null && cateSort.size() > 0) {
                    // Each saved entry pulls the first incoming group equal to it, gives it the
                    // saved index and typeCate 0, and appends it. Example: saved order [B, A] with
                    // incoming [A, B, C] yields the fixed entries, then B, A, then C from the
                    // second pass. Saved entries with no incoming match are skipped.
                    for (Category cateSort_ : cateSort) {
                        LogsOut.v(TAG, "已排序节目:" + cateSort_);
                        for (Category cateLive_ : categoryList) {
                            if (cateLive_.equals(cateSort_)) {
                                cateLive_.setIndex(cateSort_.getIndex());
                                cateLive_.setTypeCate(0);
                                LogsOut.v(TAG, "给节目排序赋值:" + cateLive_);
                                mList.add(cateLive_);
                                break;
                            }
                        }
                    }
                }
                // 2. 再添加未排序的
                for (Category cateLive_ : categoryList) {
                    // Groups not placed by the saved order follow in server order; contains uses
                    // Category.equals, so a group placed above is not added twice, and null
                    // entries are skipped.
                    if (cateLive_ != null && !mList.contains(cateLive_)) {
                        cateLive_.setTypeCate(0);
                        mList.add(cateLive_);
                    }
                }

                // newData.category stays null when the server sends no groups, and then no
                // categories are merged below.
                newData.setCategory(mList);
            }
            List<Categorys> liveDataList = info.getList();
            if (!ListUtil.isEmpty(liveDataList)) {
                LogsOut.v(TAG, "分组及节目个数:" + liveDataList.size());
                // The stored group list is a CopyOnWriteArrayList; the merge below casts the
                // stored list back to this type.
                CopyOnWriteArrayList<Categorys> mList = new CopyOnWriteArrayList<>();
                for (int i = 0; i < liveDataList.size(); i++) {
                    Categorys liveDTO = liveDataList.get(i);
                    if (liveDTO != null) {
                        List<Live> mCList = liveDTO.getList();
                        if (!ListUtil.isEmpty(mCList)) {
                            // The category is looked up in the server's own group list, so it is
                            // the same object placed above; its version and item count are copied
                            // from the group, and the group in turn takes the category's id and
                            // title as cid and ctitle.
                            Category cate = getLiveCategoryByID(categoryList, liveDTO.getId());
                            cate.setVersion(liveDTO.getVersion());
                            cate.setNum(mCList.size());
                            liveDTO.setCid(cate.getId());
                            liveDTO.setCtitle(cate.getTitle());
                            //分组级别反向赋值节目级别
                            boolean isAdult = cate.getLevel() > 17;
                            List<Live> mLives = new ArrayList<>();
                            for (int j = 0; j < mCList.size(); j++) {
                                Live live = mCList.get(j);
                                if (live != null) {
                                    // j counts raw positions, null entries included, so in [a,
                                    // null, b] channel b gets index 2 even though the filtered
                                    // list holds it at position 1.
                                    live.setIndexNative(j);//分组下的位置
                                    live.setCateid(liveDTO.getId());//父节目
                                    //观看历史数据追加
                                    Live hisLive = isCludeLive(mliveHisList, live);
                                    live.setRecordtime(hisLive == null ? 0 : hisLive.getRecordtime());
                                    live.setRecordnum(hisLive == null ? 0 : hisLive.getRecordnum());
                                    //收藏数据追加
                                    live.setIsFav(isCludeLive(mliveFavList, live) != null);
                                    //锁定数据追加
                                    live.setIsLocked(isCludeLive(mliveLockList, live) != null);
                                    //分组反向赋值节目
                                    live.setLevel(cate.getLevel());
                                    live.setIsAdult(isAdult);
                                    // Every loaded channel starts as not playing and typed
                                    // premiumLive, whatever the server sent.
                                    live.setPlaying(false);
                                    live.setType("premiumLive");
                                    mLives.add(live);
                                } else {
                                    LogsOut.v(TAG, "空節目");
                                }
                            }
                            liveDTO.setList(mLives);
                        }
                        // A group is kept even when its channel list is empty or null; such a
                        // group is left unstamped and its category gets no version or count.
                        mList.add(liveDTO);
                    }
                }
                newData.setList(mList);
            }
        }
        LogsOut.v(TAG, "处理直播节目完成：");
        // The first load stores newData as it is. Later loads only append categories and groups
        // not equal to a stored one, so a stored group keeps its old channels and version even
        // when the server sends a new one equal to it.
        if (mJsonData == null) {
            mJsonData = newData;
        } else {
            List<Category> categoryList1 = mJsonData.getCategory();
            if (categoryList1 != null && newData.getCategory() != null) {
                for (Category cate : newData.getCategory()) {
                    if (!categoryList1.contains(cate)) {
                        categoryList1.add(cate);
                    }
                }
            }
            // Both live loaders store a CopyOnWriteArrayList, which this cast expects; a null list
            // stays null through the cast and the merge is skipped.
            List<Categorys> liveList = (CopyOnWriteArrayList<Categorys>) mJsonData.getList();
            if (liveList != null && newData.getList() != null) {
                for (Categorys liveDTO : newData.getList()) {
                    if (!liveList.contains(liveDTO)) {
                        liveList.add(liveDTO);
                    }
                }
            }
        }
        // True on every path, including a null info.
        return true;
    }
    public static boolean addLiveJsonData(JsonLiveAll info) {
        LogsOut.v(TAG, "开始将m3u文件中的节目添加进节目列表");
        // Groups and channels read from an m3u source get the same stamping as in setmJsonData,
        // but are merged differently: new groups go after the four fixed entries, and a missing
        // stored list is replaced whole.
        JsonLiveAll newData = new JsonLiveAll();
        if (info != null) {
            isShowAdult = MySharedPreferences.getBooleanValue(MyApplication.context(), "hideadult", MyApplication.context().getResources().getBoolean(R.bool.isShowAdultDef));

            //===m3u分组===
            List<Category> mPCategoryList = info.getCategory();
            LogsOut.v(TAG, "m3u文件中的分组个数:" + (mPCategoryList == null ? 0 : mPCategoryList.size()));
            if (!ListUtil.isEmpty(mPCategoryList)) {
                // 插在4个固定分组之后
                if (mJsonData != null && mJsonData.getCategory() != null && mJsonData.getCategory().size() > 4
                        && !mJsonData.getCategory().containsAll(mPCategoryList)) {
                    // The m3u groups go right after the four fixed entries. This happens only when
                    // the stored list has more than four entries and at least one m3u group is
                    // missing; then only the missing groups are inserted.
                    List<Category> mNewCates = new ArrayList<>();
                    for (Category pCate : mPCategoryList) {
                        if (!mJsonData.getCategory().contains(pCate)) {
                            mNewCates.add(pCate);
                        }
                    }
                    // Example: stored [Search, Sub, Fav, His, G1, G2] with m3u groups [G1, M1, M2]
                    // becomes [Search, Sub, Fav, His, M1, M2, G1, G2]; G1 is skipped because it is
                    // already present.
                    mJsonData.getCategory().addAll(4, mNewCates);
                } else {
                    // Reached when nothing is stored, when the stored list has four entries or
                    // fewer, or when every m3u group is already present. The cast needs the parsed
                    // list to be a CopyOnWriteArrayList. These categories reach the stored data
                    // only when newData replaces it below; on the channel merge path newData is
                    // not used.
                    newData.setCategory((CopyOnWriteArrayList<Category>) mPCategoryList);
                }
            }

            //===m3u节目===
            List<Live> mliveFavList = DB_DAO.getInstance(MyApplication.context()).getFavList("premiumLive");
            List<Live> mliveHisList = DB_DAO.getInstance(MyApplication.context()).getHisList("premiumLive");
            List<Live> mliveLockList = DB_DAO.getInstance(MyApplication.context()).getLockList("premiumLive");
            List<Categorys> liveDataList = info.getList();
            if (!ListUtil.isEmpty(liveDataList)) {
                CopyOnWriteArrayList<Categorys> mList = new CopyOnWriteArrayList<>();
                for (int i = 0; i < liveDataList.size(); i++) {
                    Categorys liveDTO = liveDataList.get(i);
                    if(liveDTO != null) {
                        List<Live> liveDataList_ = liveDTO.getList();
                        if (!ListUtil.isEmpty(liveDataList_)) {
                            // The category is found among the m3u groups only; unlike
                            // setmJsonData, the group's cid and ctitle are not set here.
                            Category cate = getLiveCategoryByID(mPCategoryList, liveDTO.getId());
                            cate.setVersion(liveDTO.getVersion());
                            cate.setNum(liveDataList_.size());
                            //分组级别反向赋值节目级别
                            boolean isAdult = cate.getLevel() > 17;
                            List<Live> mLives = new ArrayList<>();
                            // size is read once; j still counts raw positions, so null channels
                            // leave gaps in indexNative.
                            int size = liveDataList_.size();
                            for (int j = 0; j < size; j++) {
                                Live live = liveDataList_.get(j);
                                if (live != null) {
                                    live.setIndexNative(j);//分组下的位置
                                    live.setCateid(liveDTO.getId());//父节目
                                    //观看历史数据追加
                                    Live hisLive = isCludeLive(mliveHisList, live);
                                    live.setRecordtime(hisLive == null ? 0 : hisLive.getRecordtime());
                                    live.setRecordnum(hisLive == null ? 0 : hisLive.getRecordnum());
                                    //收藏数据追加
                                    live.setIsFav(isCludeLive(mliveFavList, live) != null);
                                    //锁定数据追加
                                    live.setIsLocked(isCludeLive(mliveLockList, live) != null);
                                    //分组反向赋值节目
                                    live.setLevel(cate.getLevel());
                                    live.setIsAdult(isAdult);
                                    live.setPlaying(false);
                                    live.setType("premiumLive");
                                    mLives.add(live);
                                } else {
                                    LogsOut.v(TAG, "空節目");
                                }
                            }
                            liveDTO.setList(mLives);
                        }
                        // Groups are kept even when empty, as in setmJsonData.
                        mList.add(liveDTO);
                    }
                }
                // 节目与原有的一起处理
                if (mJsonData != null && mJsonData.getList() != null) {
                    LogsOut.v(TAG, "开始处理m3u文件新增直播节目");
                    // Only incoming groups that are not already present are appended.
                    for (Categorys mDTO : mList) {
                        if (!mJsonData.getList().contains(mDTO)) {
                            LogsOut.v(TAG, "处理m3u文件新增直播节目");
                            mJsonData.getList().add(mDTO);
                        }
                    }
                } else {
                    newData.setList(mList);
                    LogsOut.v(TAG, "处理m3u文件替换直播节目");
                    mJsonData = newData;
                }
            }
        }
        LogsOut.v(TAG, "开始将m3u文件中的节目添加进节目列表完成");
        // True on every path.
        return true;
    }


    /**
     * Returns the element of mlist that equals live rather than live itself, so callers can read
     * fields kept only on the stored record, such as record time or the playing episode. The first
     * match wins; null when ListUtil.isEmpty reports the list empty, when live is null, or when
     * nothing matches.
     */
    private static Live isCludeLive(List<Live> mlist, Live live) {
        if (!ListUtil.isEmpty(mlist) && live != null) {
            for (Live iLive_ : mlist) {
                if (iLive_.equals(live)) {
                    return iLive_;
                }
            }
        }
        return null;
    }


    /**
     * 获得直播数据
     */
    public static JsonLiveAll getmJsonData() {
        // Returns the stored object itself, not a copy, so callers see later merges and
        // updateCategorys changes; null before the first load and after clear().
        return mJsonData;
    }


    /**
     * 设置电影数据
     */
    public static void setmJsonMovieData(final JsonMovieAll data) {
        JsonMovieAll newData = new JsonMovieAll();
        // Unlike setmJsonData, the adult setting is refreshed here even when data is null.
        isShowAdult = MySharedPreferences.getBooleanValue(MyApplication.context(), "hideadult", MyApplication.context().getResources().getBoolean(R.bool.isShowAdultDef));

        if (data != null) {
            List<Category> categoryList = data.getCategory();
            if (!ListUtil.isEmpty(categoryList)) {
                // Parent groups are dropped and the rest are numbered without gaps. Example:
                // [Parent, A, B] gives A indexCategory 0 and B indexCategory 1.
                List<Category> aliveDataList = new ArrayList<>();
                int i_ = 0;
                for (int i = 0; i < categoryList.size(); i++) {
                    Category cate = categoryList.get(i);
                    if (cate != null && !cate.isParent()) { // 不显示父节点
                        cate.setIndexCategory(i_);
                        aliveDataList.add(cate);
                        i_++;
                    }
                }
                newData.setCategory(aliveDataList);
            }

            // Favourite, lock and history records of type premiumVod, matched per item through
            // isCludeLive.
            List<Live> mMliveFavList = DB_DAO.getInstance(MyApplication.context()).getFavList("premiumVod");
            List<Live> mMliveLockList = DB_DAO.getInstance(MyApplication.context()).getLockList("premiumVod");
            List<Live> mMliveHisList = DB_DAO.getInstance(MyApplication.context()).getHisList("premiumVod");

            Map<String, Categorys> movieList = data.getList();
            if (!MapUtils.isEmpty(movieList)) {
                List<Categorys> allList = new ArrayList<>();
                // Each map key is a group id: it is written into the group as cid and used to find
                // the category in the unfiltered server list, so groups of parent categories still
                // get a category object and version.
                for (Map.Entry<String, Categorys> entry : movieList.entrySet()) {
                    Categorys mMoviesInfoDTO = entry.getValue();
                    String key = entry.getKey();
                    mMoviesInfoDTO.setCid(key);
                    Category cate = getMovieCategoryByID(categoryList, key);
                    cate.setVersion(mMoviesInfoDTO.getVersion());
                    boolean isAdult = cate.getLevel() > 17;//分组级别反向赋值节目级别
                    List<Live> liveList = mMoviesInfoDTO.getList();
                    if (!ListUtil.isEmpty(liveList)) {
                        // The category count is set only when the group has items; an empty group
                        // leaves the category count as it arrived.
                        cate.setNum(liveList.size());
                        List<Live> mLives = new ArrayList<>();
                        for (int j = 0; j < liveList.size(); j++) {
                            Live live = liveList.get(j);
                            if (live != null) {
                                //收藏数据追加
                                live.setIsFav(isCludeLive(mMliveFavList, live) != null);
                                //锁定数据追加
                                live.setIsLocked(isCludeLive(mMliveLockList, live) != null);
                                live.setLevel(cate.getLevel());

                                Live hisLive = isCludeLive(mMliveHisList, live);
                                // The last played episode comes from the history record; items
                                // without history get null, and getPlayUrlByLive then cannot build
                                // a VOD URL for them.
                                live.setPlayingMovieDetailEp(hisLive == null ? null : hisLive.getPlayingMovieDetailEp());
                                live.setIsAdult(isAdult);
                                live.setType("premiumVod");
                                // cateid is the id of the category found for the map key, which
                                // lets the relation searches and category lookups tie the item
                                // back to its group.
                                live.setCateid(cate.getId());
                                mLives.add(live);
                            }
                        }
                        mMoviesInfoDTO.setList(mLives);
                    }
                    // Groups are kept even when empty.
                    allList.add(mMoviesInfoDTO);
                }
                if (allList.size() > 0) {
                    newData.setAllList(allList);
                }
            } else {
                // When the map is empty, a ready allList from the data is taken as it is, without
                // favourite, lock or history stamping.
                List<Categorys> allList = data.getAllList();
                if (allList != null && allList.size() > 0) {
                    newData.setAllList(allList);
                }
            }
        }

        //全局
        if (mJsonMovieData == null
                || mJsonMovieData.getAllList() == null
                || (HttpPostUpdateCheck.getUpdateInfo() != null && StringUtils.isTrimEmpty(HttpPostUpdateCheck.getUpdateInfo().getUrl_movie_bms()) && StringUtils.isTrimEmpty(HttpPostUpdateCheck.getUpdateInfo().getUrl_movie()))
        ) {
            // The stored movie data is replaced outright on first load, when it has no group list,
            // or when both StringUtils.isTrimEmpty checks on the update info's movie URLs pass. In
            // every other case the new data is merged in.
            mJsonMovieData = newData;
            LogsOut.v(TAG, "电影节目处理完成1：");
        } else {
            // Merge path: categories and groups not equal to stored ones are appended at the end;
            // stored groups keep their old items.
            List<Category> categoryList1 = mJsonMovieData.getCategory();
            if (categoryList1 != null && newData.getCategory() != null) {

                for (Category cateSort_ : newData.getCategory()) {
                    if (!categoryList1.contains(cateSort_)) {
                        categoryList1.add(cateSort_);
                    }
                }
            }

            List<Categorys> allList1 = mJsonMovieData.getAllList();
            if (allList1 != null && newData.getAllList() != null) {
                for (Categorys allListDTO : newData.getAllList()) {
                    if (allListDTO != null && !allList1.contains(allListDTO)) {
                        allList1.add(allListDTO);
                    }
                }
            }
            LogsOut.v(TAG, "电影节目处理完成2：");
        }
    }

    /**
     * 设置剧集数据
     */
    public static void setmJsonSeriesData(final JsonMovieAll data) {
        JsonMovieAll newData = new JsonMovieAll();
        // Series load follows setmJsonMovieData step for step, with premiumSerials records, no
        // fallback to a ready allList, and its own replace rule further down.
        isShowAdult = MySharedPreferences.getBooleanValue(MyApplication.context(), "hideadult", MyApplication.context().getResources().getBoolean(R.bool.isShowAdultDef));

        if (data != null) {
            List<Category> categoryList = data.getCategory();
            if (!ListUtil.isEmpty(categoryList)) {
                // Same numbering as for movies: parents are skipped and the kept groups get
                // consecutive indexCategory values from 0.
                List<Category> aliveDataList = new ArrayList<>();
                int i_ = 0;
                for (int i = 0; i < categoryList.size(); i++) {
                    Category cate = categoryList.get(i);
                    if (cate != null && !cate.isParent()) {// 不显示父节点
                        cate.setIndexCategory(i_);
                        aliveDataList.add(cate);
                        i_++;
                    }
                }
                newData.setCategory(aliveDataList);
            }

            // Records of type premiumSerials, matched per item through isCludeLive.
            List<Live> mMliveFavList = DB_DAO.getInstance(MyApplication.context()).getFavList("premiumSerials");
            List<Live> mMliveLockList = DB_DAO.getInstance(MyApplication.context()).getLockList("premiumSerials");
            List<Live> mMliveHisList = DB_DAO.getInstance(MyApplication.context()).getHisList("premiumSerials");

            Map<String, Categorys> movieList = data.getList();
            if (!MapUtils.isEmpty(movieList)) {
                List<Categorys> allList = new ArrayList<>();
                for (Map.Entry<String, Categorys> entry : movieList.entrySet()) {
                    Categorys mMoviesInfoDTO = entry.getValue();
                    String key = entry.getKey();
                    mMoviesInfoDTO.setCid(key);
                    // As for movies, the key is matched against the unfiltered category list, so a
                    // group whose category is a parent still finds it.
                    Category cate = getMovieCategoryByID(categoryList, key);
                    cate.setVersion(mMoviesInfoDTO.getVersion());
                    boolean isAdult = cate.getLevel() > 17;//分组级别反向赋值节目级别
                    List<Live> liveList = mMoviesInfoDTO.getList();
                    if (!ListUtil.isEmpty(liveList)) {
                        cate.setNum(liveList.size());
                        List<Live> mLives = new ArrayList<>();
                        for (int j = 0; j < liveList.size(); j++) {
                            Live live = liveList.get(j);
                            if (live != null) {
                                //收藏数据追加
                                live.setIsFav(isCludeLive(mMliveFavList, live) != null);
                                //锁定数据追加
                                live.setIsLocked(isCludeLive(mMliveLockList, live) != null);
                                //观看历史数据追加
                                Live hisLive = isCludeLive(mMliveHisList, live);
                                // The playing episode from history decides whether
                                // getPlayUrlByLive can build a VOD URL for this series.
                                live.setPlayingMovieDetailEp(hisLive == null ? null : hisLive.getPlayingMovieDetailEp());
                                //分组反向赋值节目
                                live.setIsAdult(isAdult);
                                live.setType("premiumSerials");
                                live.setLevel(cate.getLevel());
                                live.setCateid(cate.getId());//父节目
                                mLives.add(live);
                            }
                        }
                        mMoviesInfoDTO.setList(mLives);
                    }
                    allList.add(mMoviesInfoDTO);
                }
                newData.setAllList(allList);
            }
        }

        //全局
        if (mJsonSeriesData == null
                || mJsonSeriesData.getAllList() == null
                || (HttpPostUpdateCheck.getUpdateInfo() != null && StringUtils.isTrimEmpty(HttpPostUpdateCheck.getUpdateInfo().getUrl_series_bms()))
        ) {
            // The series data is replaced under the same rules as movies, but only the series
            // StringUtils.isTrimEmpty URL check is consulted. Unlike movies, allList is set even
            // when it is empty.
            mJsonSeriesData = newData;
            LogsOut.v(TAG, "剧集节目处理完成1：");
        } else {
            // Merge path as for movies: only groups and categories not already present are
            // appended.
            List<Category> categoryList = mJsonSeriesData.getCategory();
            if (categoryList != null && newData.getCategory() != null) {
                for (Category cateSort_ : newData.getCategory()) {
                    if (!categoryList.contains(cateSort_)) {
                        categoryList.add(cateSort_);
                    }
                }
            }
            List<Categorys> allList = mJsonSeriesData.getAllList();
            if (allList != null && newData.getAllList() != null) {
                for (Categorys allListDTO : newData.getAllList()) {
                    if (allListDTO != null && !allList.contains(allListDTO)) {
                        allList.add(allListDTO);
                    }
                }
            }
            LogsOut.v(TAG, "电影节目处理完成2：");
        }
    }

    /**
     * Like getmJsonData, these getters hand out the stored objects themselves.
     */
    public static JsonMovieAll getmJsonMovieData() {
        return mJsonMovieData;
    }

    public static JsonMovieAll getmJsonSeriesData() {
        return mJsonSeriesData;
    }

    /**
     * 设置儿童数据
     */
    public static void setmJsonKidsData(JsonMovieAll mJsonKidsData) {
        // Passing null lets the next getmJsonKidsData call rebuild the kids data from movies and
        // series.
        SeparateS1Product.mJsonKidsData = mJsonKidsData;
    }

    public static JsonMovieAll getmJsonKidsData() {
        // Built once on demand, and only when both movie and series data are loaded; otherwise
        // null is returned and nothing is cached, so a later call can still build it. Kids groups
        // are those with level from 1 to 6: level 0 and level 7 are both left out.
        if(mJsonKidsData == null) {
            if (mJsonMovieData != null && mJsonSeriesData != null) {
                JsonMovieAll newKidsData = new JsonMovieAll();
                List<Category> categoryListAll = new ArrayList<>();
                List<Categorys> allListAll = new ArrayList<>();
                // 复制电影中的儿童分组
                List<Category> categoryList = mJsonMovieData.getCategory();
                List<Categorys> allList = mJsonMovieData.getAllList();
                if (categoryList != null) {
                    for (Category cate : categoryList) {
                        if (cate != null && cate.getLevel() < 7 && cate.getLevel() > 0) {
                            categoryListAll.add(cate);
                        }
                    }
                }
                if (allList != null) {
                    // Movie groups are matched to the kids categories by cid, ignoring case. The
                    // group objects are shared with the movie data, not copied, so changes to
                    // their items show in both.
                    for (Categorys allListDTO : allList) {
                        if (allListDTO != null) {
                            for (Category cate : categoryListAll) {
                                if (cate != null) {
                                     if (StringUtils.equalsIgnoreCase(cate.getId(), allListDTO.getCid())) {
                                         allListAll.add(allListDTO);
                                    }
                                }
                            }
                        }
                    }
                }
                // 复制剧集中的儿童分组
                List<Category> categoryList1 = mJsonSeriesData.getCategory();
                List<Categorys> allList1 = mJsonSeriesData.getAllList();
                if (categoryList1 != null) {
                    for (Category cate : categoryList1) {
                        if (cate != null && cate.getLevel() < 7 && cate.getLevel() > 0) {
                            categoryListAll.add(cate);
                        }
                    }
                }
                // This pass compares series groups against categoryListAll, which by now also
                // holds the movie kids categories, so a series group whose cid equals a movie kids
                // category id is taken as well.
                if (allList1 != null) {
                    for (Categorys allListDTO : allList1) {
                        if (allListDTO != null) {
                            for (Category cate : categoryListAll) {
                                if (cate != null) {
                                    if (StringUtils.equalsIgnoreCase(cate.getId(), allListDTO.getCid())) {
                                        allListAll.add(allListDTO);
                                    }
                                }
                            }
                        }
                    }
                }
                newKidsData.setCategory(categoryListAll);
                newKidsData.setAllList(allListAll);
                // Once stored, later movie or series loads do not change the kids data until it is
                // reset.
                mJsonKidsData = newKidsData;
            }
        }

        return mJsonKidsData;
    }


    /**
     * 解析并保存推荐节目，按推荐类型分别存放
     */
    public static void setJsonVodRecData(JsonRecAll data) {
        LogsOut.v(TAG, "保持并解析电影推荐:");
        // A null feed changes nothing. A feed with empty content is still stored below, with its
        // recList left as it came.
        if (data != null) {
            List<Rec> contentList = data.getContent();
            if (!ListUtil.isEmpty(contentList)) {
                // mlist mixes Live and Category objects in content order; records whose type is
                // outside 1 to 6 are dropped.
                List<Object> mlist = new ArrayList<>();
                // Records are read through this class's getters with a null type, so live records
                // are already resolved against the stored channels.
                List<Live> favList = SeparateS1Product.getFavList(null);
                List<Live> lockList = SeparateS1Product.getLockList(null);
                List<Live> hisList = SeparateS1Product.getHisList(null);
                for (Rec rec : contentList) {
                    if (rec != null) {
                        // Type 1 records become live channels without favourite, lock or history
                        // flags.
                        if (rec.getType() == 1) {//直播
                            Live live = new Live();
                            live.setId(rec.getId());
                            live.setTitle(rec.getName());
                            live.setTitleRec(rec.getName());
                            live.setAliasRec(rec.getAlias());
                            live.setIcon(rec.getIcon());
                            live.setBackground(rec.getBackground());
                            live.setLevel(rec.getLevel());
                            live.setType("premiumLive");
                            mlist.add(live);
                        } else if (rec.getType() == 2) {//电影
                            Live live = new Live();
                            live.setId(rec.getId());
                            live.setTitle(rec.getName());
                            live.setTitleRec(rec.getName());
                            live.setAliasRec(rec.getAlias());
                            live.setIcon(rec.getIcon());
                            live.setBackground(rec.getBackground());
                            live.setLevel(rec.getLevel());
                            //收藏数据追加
                            live.setIsFav(isCludeLive(favList, live) != null);
                            //锁定数据追加
                            live.setIsLocked(isCludeLive(lockList, live) != null);
                            //观看历史数据追加
                            Live hisLive = isCludeLive(hisList, live);
                            live.setPlayingMovieDetailEp(hisLive == null ? null : hisLive.getPlayingMovieDetailEp());
                            // Type 2 records count as movies in the movie feed (feed type 1) and
                            // as kids items in any other feed.
                            live.setType(data.getType() == 1 ? "premiumVod" : "premiumKids");
                            mlist.add(live);
                        } else if (rec.getType() == 3) {// 剧集
                            Live live = new Live();
                            live.setId(rec.getId());
                            live.setTitle(rec.getName());
                            live.setTitleRec(rec.getName());
                            live.setAliasRec(rec.getAlias());
                            live.setIcon(rec.getIcon());
                            live.setBackground(rec.getBackground());
                            live.setLevel(rec.getLevel());
                            //收藏数据追加
                            live.setIsFav(isCludeLive(favList, live) != null);
                            //锁定数据追加
                            live.setIsLocked(isCludeLive(lockList, live) != null);
                            //观看历史数据追加
                            Live hisLive = isCludeLive(hisList, live);
                            live.setPlayingMovieDetailEp(hisLive == null ? null : hisLive.getPlayingMovieDetailEp());
                            live.setType("premiumSerials");
                            mlist.add(live);
                        } else if (rec.getType() == 4) {
                            // Types 4, 5 and 6 become groups rather than items, with Category type
                            // 1, 2 and 3 respectively. The id is set only when present, so a null
                            // id keeps the Category default.
                            Category category = new Category();
                            if (rec.getId() != null) {
                                category.setId(rec.getId());
                            }
                            category.setTitle(rec.getName());
                            category.setAlias(rec.getAlias());
                            category.setIcon(rec.getIcon());
                            category.setBackground(rec.getBackground());
                            category.setType(1);
                            //分类级别
                            category.setLevel(rec.getLevel());
                            mlist.add(category);
                        } else if (rec.getType() == 5) {
                            Category category = new Category();
                            if (rec.getId() != null) {
                                category.setId(rec.getId());
                            }
                            category.setTitle(rec.getName());
                            category.setAlias(rec.getAlias());
                            category.setIcon(rec.getIcon());
                            category.setBackground(rec.getBackground());
                            //分类级别
                            category.setLevel(rec.getLevel());
                            category.setType(2);
                            // Type 5 records in the kids feed (feed type 3) get Category type 4
                            // instead of 2.
                            if (data.getType() == 3) {//儿童推荐
                                category.setType(4);
                            }
                            mlist.add(category);
                        } else if (rec.getType() == 6) {
                            Category category = new Category();
                            if (rec.getId() != null) {
                              category.setId(rec.getId());
                            }
                            category.setTitle(rec.getName());
                            category.setAlias(rec.getAlias());
                            category.setIcon(rec.getIcon());
                            category.setLevel(rec.getLevel());
                            category.setBackground(rec.getBackground());
                            category.setType(3);
                            mlist.add(category);
                        }
                    }
                }
                // recList is replaced with the mixed list; the relation searches read only its
                // Live entries.
                data.setRecList(mlist);
            }

            LogsOut.v(TAG, "保持并解析电影推荐2:" + data.getId());
            // The whole feed is stored under its feed type; a type outside 1 to 5 is parsed but
            // kept nowhere, and the previous feed of that type stays.
            if (data.getType() == 1) {
                mJsonMovieRecData = data;
                LogsOut.v(TAG, "电影推荐完成:" + mJsonMovieRecData);
            } else if (data.getType() == 2) {
                mJsonSeriesRecData = data;
                LogsOut.v(TAG, "剧集推荐完成:" + mJsonSeriesRecData);
            } else if (data.getType() == 3) {
                mJsonKidsRecData = data;
                LogsOut.v(TAG, "儿童推荐完成:" + mJsonKidsRecData);
            } else if (data.getType() == 4) {
                mJsonLiveRecData = data;
                LogsOut.v(TAG, "直播推荐完成:" + mJsonLiveRecData);
            } else if (data.getType() == 5) {
                mJsonSportRecData = data;
                LogsOut.v(TAG, "运动推荐完成:" + mJsonSportRecData);
            }
        }
    }

    public static JsonRecAll getmJsonMovieRecData() {
        return mJsonMovieRecData;
    }

    public static JsonRecAll getmJsonSeriesRecData() {
        return mJsonSeriesRecData;
    }

    public static JsonRecAll getmJsonKidsRecData() {
        return mJsonKidsRecData;
    }

    public static JsonRecAll getmJsonLiveRecData() {
        return mJsonLiveRecData;
    }

    public static JsonRecAll getmJsonSportRecData() {
        return mJsonSportRecData;
    }

    /**
     * A null type fails every check below, because StringUtils.equals is null-safe and compares
     * null only with null.
     */
    public static boolean isVodOrVodRecType(String type){
        return isVodType(type) || isRecVodType(type);
    }

    public static boolean isVodType(String type){
        return  StringUtils.equals(type, "premiumVod");
    }

    /**
     * Only the recommendation form; isVodType does not accept it.
     */
    public static boolean isRecVodType(String type){
        return  StringUtils.equals(type, "premiumVodRecommends");
    }
    public static boolean isLiveType(String type){
        return StringUtils.equals(type, "premiumLive");
    }
    public static boolean isKidsOrKidsRecType(String type){
        return isKidsType(type) || isRecKidsType(type);
    }
    /**
     * isSeriesType already accepts the recommendation variant, so isSeriesOrSeriesRecType gives
     * the same result.
     */
    public static boolean isSeriesType(String type){
        return StringUtils.equals(type, "premiumSerials") || StringUtils.equals(type, "premiumSerialsRecommends");
    }
    public static boolean isSportType(String type){
        return StringUtils.equals(type, "premiumSport");
    }
    public static boolean isKidsType(String type){
        return StringUtils.equals(type, "premiumKids");
    }
    public static boolean isRecKidsType(String type){
        return StringUtils.equals(type, "premiumKidsRecommends");
    }
    public static boolean isRecSeriesType(String type){
        return StringUtils.equals(type, "premiumSerialsRecommends");
    }
    /**
     * Covers the movie, kids and series recommendation types; live and sport types never count as
     * recommendations here.
     */
    public static boolean isRecommendsType(String type){
        return isRecVodType(type) || isRecKidsType(type) || isRecSeriesType(type);
    }
    public static boolean isSeriesOrSeriesRecType(String type){
        return isSeriesType(type) || isRecSeriesType(type);
    }

    public static void setmRecordList(List<Live> datas) {
        mRecordList = datas;
    }

    public static List<Live> getmRecordList() {
        return mRecordList;
    }


    /**
     * 写入登陆成功返回信息
     */
    public static void setLoginSuccessInfo(AccountSuccessInfo data) {
        // Accepts null; getLoginSuccessInfo then hands out an empty object.
        loginSuccessInfo = data;
    }

    /**
     * 获得登陆成功返回信息
     */
    public static AccountSuccessInfo getLoginSuccessInfo() {
        // A null field is not filled in: each call then returns a new empty object, so changes
        // made to it are not kept.
        return loginSuccessInfo == null ? new AccountSuccessInfo() : loginSuccessInfo;
    }
    public static boolean isPlaybackEpgDate(EpgData e) {
        // Playback is offered only when the programme has a channel id, that channel is found in
        // the live data with its back flag set, and the programme started before now. start is in
        // seconds and the clock is divided down from milliseconds: start 1000 passes once the
        // clock reaches 1,001,000 ms.
        if (e != null && !StringUtils.isTrimEmpty(e.getLiveId())) {
            Live live = getLiveByLiveId(e.getLiveId());
            if (live != null && live.getBack()) {
                if(e.getStart() < System.currentTimeMillis()/1000) {
                    LogsOut.v(TAG, "判断是否允许回看播放:" + e.getStart() + ";" + System.currentTimeMillis());
                    return true;
                }
            }
        }
        return false;
    }

    public static String getPlayUrlByLive(Live mLive, boolean isB) {
        LogsOut.v(TAG, "通过节目获取播放链接:" + mLive);
        // The live URL is built first and kept for live channels. For other types it is replaced
        // by a VOD URL when the item has a playing episode and VOD routes exist; otherwise the
        // live-form URL is returned as it stands. Null when the item is null, its id is blank, or
        // there are no live routes, whatever its type.
        String url = null;
        AccountSuccessInfo loginInfo = SeparateS1Product.getLoginSuccessInfo();
        if (loginInfo != null && mLive != null) {
            String[] liveRoutes = loginInfo.getUrl_live();
            String id = mLive.getId();
            // 当前线路，isB时取第二条线路
            String base = "";
            // Route choice: the first route, or the second when isB is set and there is one.
            // Example: routes [A, B] with isB give B; a single route [A] with isB still gives A.
            if (liveRoutes != null && liveRoutes.length > 0) {
                base = liveRoutes[0];
                if (isB && liveRoutes.length > 1) {
                    base = liveRoutes[1];
                }
            }
            if (!StringUtils.isTrimEmpty(id) && liveRoutes != null && liveRoutes.length > 0) {
                // Example: base A, id 12 and token t give A/api/v1/live/media/12.m3u8?token=t.
                url = base + "/api/v1/live/media/" + id + ".m3u8?token=" + getToken();//这里请求需要加token
                if (SeparateS1Product.isLiveType(mLive.getType())) {
                    // Live channels on this build persist the last channel: with the
                    // saveToFileLastLive resource flag on and Contant.checkIfOurCompanyBox
                    // passing, the login info is written to FILE_PLAYER as JSON with the channel
                    // id, xhid and xversion. The shared login object itself is changed, not a
                    // copy.
                    if (MyApplication.context() != null && MyApplication.context().getResources() != null
                            && MyApplication.context().getResources().getBoolean(R.bool.saveToFileLastLive)
                            && Contant.checkIfOurCompanyBox()) {
                        AccountSuccessInfo lastLiveInfo = SeparateS1Product.getLoginSuccessInfo();
                        if (lastLiveInfo != null) {
                            lastLiveInfo.setLastLive(id);
                            lastLiveInfo.setXhid(Contant.getXHid(MyApplication.context()));//xhid落地
                            lastLiveInfo.setXversion(Contant.getXVserion(MyApplication.context()));//xversion落地
                            FileUtils.writeFileString(FileUtils.FILE_PLAYER, GsonUtils.toJson(lastLiveInfo));
                        }
                    }
                } else {
                    MovieDetailEp movieDetailEp = mLive.getPlayingMovieDetailEp();
                    if (movieDetailEp != null) {
                        String[] vodRoutes = loginInfo.getUrl_vod();
                        // VOD routes are chosen like live routes. With no VOD route, base keeps
                        // the live route but the URL is not rebuilt.
                        if (vodRoutes != null && vodRoutes.length > 0) {
                            base = vodRoutes[0];
                            if (isB && vodRoutes.length > 1) {
                                base = vodRoutes[1];
                            }
                        }
                        if (vodRoutes != null && vodRoutes.length > 0) {
                            // The episode supplies path type, id and format: type p, id 7 and
                            // format f give base/api/v1/p/play/7.f with the token appended.
                            url = base + "/api/v1/" + movieDetailEp.getType() + "/play/" + movieDetailEp.getId() + "." + movieDetailEp.getFormat() + "?token=" + getToken();
                        }
                    }
                }
                LogsOut.v(TAG, "通过节目获取播放链接成功");
            }
        }
        return url;
    }

    /**
     * 通过节目id获取直播播放链接
     */
    public static String getPlayUrlById(String id) {
        LogsOut.v(TAG, "通过节目id获取播放链接:" + id);
        // Always the first live route; there is no second-route choice here. Null for a blank id
        // or when there are no routes.
        String url = null;
        if (getLoginSuccessInfo() != null) {
            String[] liveRoutes = getLoginSuccessInfo().getUrl_live();
            String base = "";
            if (liveRoutes != null && liveRoutes.length > 0) {
                base = liveRoutes[0];
            }
            if (!StringUtils.isTrimEmpty(id) && liveRoutes != null && liveRoutes.length > 0) {
                url = base + "/api/v1/live/media/" + id + ".m3u8?token=" + getToken();//这里请求需要加token
            }
        }
        return url;
    }
    /**
     * 通过回看节目获取播放链接
     */

    public static String getPlayBackUrlById(EpgData e) {
        LogsOut.v(TAG, "通过节目id获取回看播放链接:" + (e == null ? null : e.toString()));
        String url = null;
        if (getLoginSuccessInfo() != null) {
            String[] liveRoutes = getLoginSuccessInfo().getUrl_live();
            if (e != null && !StringUtils.isTrimEmpty(e.getLiveId()) && liveRoutes != null && liveRoutes.length > 0) {
                // offset is the programme length in seconds, 3600 when stop is not after start.
                // Example: start 1000 and stop 2800 give offset 1800; equal start and stop give
                // 3600.
                long offset = 3600;
                if (e.getStop() > e.getStart()) {
                    offset = e.getStop() - e.getStart();
                }
                LogsOut.v(TAG, "回看播放时长：" + offset);
                // Only the first live route is used, and the back flag is not checked here;
                // isPlaybackEpgDate does that.
                url = liveRoutes[0] + "/api/v1/live/replay/" + e.getLiveId() + ".m3u8"
                        + "?start=" + e.getStart() // 节目单开始时间戳
                        + "&offset=" + offset // 节目单播放时长
                        + "&token=" + getToken();//这里请求需要加token
            }
        }
        return url;
    }

    /**
     * 通过节目获取同分组的关联节目
     */
    public static List<Live> getRelListByLive(Live mLive) {
        LogsOut.v(TAG, "通过节目获取关联节目：" + mLive);
        // Result: null when the item is null, its type matches no branch, or no group matches;
        // otherwise up to six items. The picks are the stored objects, not copies.
        List<Live> mlist = null;
        if (mLive != null) {
            // Movies and movie recommendations draw from the first movie group whose cid equals
            // the item's cateid.
            if(isVodOrVodRecType(mLive.getType())) { // 电影
                if (mJsonMovieData != null) {
                    List<Categorys> liveDataList = mJsonMovieData.getAllList();
                    if (!ListUtil.isEmpty(liveDataList)) {
                        for (Categorys list : liveDataList) {
                            LogsOut.v(TAG, "通过节目获取关联节目->寻找相同分组:" + mLive.getCateid() + ";" + list);
                            if (StringUtils.equals(mLive.getCateid(), list.getCid())) {
                                List<Live> groupLives = list.getList();
                                mlist = new ArrayList<>();
                                // This draws random items until 6 distinct ones are collected or
                                // every distinct item is taken; a group of 3 yields all 3. An
                                // empty or missing group yields an empty list.
                                int distinctSize = groupLives == null ? 0 : new LinkedHashSet<>(groupLives).size();
                                while (mlist.size() <= 5 && mlist.size() != distinctSize) {
                                    Random random = new Random();
                                    // Picks are distinct by equals only; the source item itself is
                                    // not excluded and may be among them.
                                    Live pick = groupLives.get(random.nextInt(groupLives.size()));
                                    if (!mlist.contains(pick)) {
                                        LogsOut.v(TAG, "通过节目获取关联电影节目成功：" + mlist.size());
                                        mlist.add(pick);
                                    }

                                }

                                LogsOut.v(TAG, "通过节目获取关联电影节目成功：" + mlist.size());
                                return mlist;
                            }
                        }
                    }
                }
            } else if(isSeriesOrSeriesRecType(mLive.getType())) { // 剧集
                // Series use the same draw over the series group with the item's cateid.
                if (mJsonSeriesData != null) {
                    List<Categorys> liveDataList = mJsonSeriesData.getAllList();
                    if (!ListUtil.isEmpty(liveDataList)) {
                        for (Categorys list : liveDataList) {
                            if (StringUtils.equals(mLive.getCateid(), list.getCid())) {
                                List<Live> groupLives = list.getList();
                                mlist = new ArrayList<>();
                                int distinctSize = groupLives == null ? 0 : new LinkedHashSet<>(groupLives).size();
                                while (mlist.size() <= 5 && mlist.size() != distinctSize) {
                                    Random random = new Random();
                                    Live pick = groupLives.get(random.nextInt(groupLives.size()));
                                    if (!mlist.contains(pick)) {
                                        mlist.add(pick);
                                    }

                                }

                                LogsOut.v(TAG, "通过节目获取关联剧集节目成功：" + mlist.size());
                                return mlist;
                            }
                        }
                    }
                }
            } else if(isKidsOrKidsRecType(mLive.getType())) {  // 儿童
                // Kids items look for their group in the movie data, not in the kids data; with an
                // empty movie group list the method ends with null.
                if (mJsonMovieData != null) {
                    List<Categorys> liveDataList = mJsonMovieData.getAllList();
                    if (!ListUtil.isEmpty(liveDataList)) {
                        for (Categorys list : liveDataList) {
                            LogsOut.v(TAG, "通过节目获取关联节目->寻找相同分组:" + mLive.getCateid() + ";" + list);
                            if (StringUtils.equals(mLive.getCateid(), list.getCid())) {
                                List<Live> groupLives = list.getList();
                                mlist = new ArrayList<>();
                                int distinctSize = groupLives == null ? 0 : new LinkedHashSet<>(groupLives).size();
                                while (mlist.size() <= 5 && mlist.size() != distinctSize) {
                                    Random random = new Random();
                                    Live pick = groupLives.get(random.nextInt(groupLives.size()));
                                    if (!mlist.contains(pick)) {
                                        LogsOut.v(TAG, "通过节目获取关联电影节目成功：" + mlist.size());
                                        mlist.add(pick);
                                    }

                                }

                                LogsOut.v(TAG, "通过节目获取关联电影节目成功：" + mlist.size());
                                return mlist;
                            } else if (list == liveDataList.get(liveDataList.size() - 1)) {
                                // This else runs only for the last group when it does not match.
                                // While kids recommendation data exists, the recommendation list
                                // is returned once every movie group has been searched.
                                if (mJsonKidsRecData != null) {
                                    // Up to six Live entries are taken from the kids
                                    // recommendations in list order; Category entries are skipped.
                                    // Each taken item's icon is overwritten with its background on
                                    // the shared recommendation object, so every other reader of
                                    // the feed sees the change.
                                    List recList = mJsonKidsRecData.getRecList();
                                    if (recList != null) {
                                        LogsOut.v(TAG, "objects：" + recList.size());
                                        mlist = new ArrayList<>();
                                        for (Object object : recList) {
                                            if (object instanceof Live) {
                                                Live live = (Live) object;
                                                live.setIcon(live.getBackground());
                                                mlist.add(live);
                                            }
                                            if (mlist.size() > 5) {
                                                break;
                                            }
                                        }

                                        LogsOut.v(TAG, "通过节目获取关联电影rec节目成功：" + mlist.size());
                                        return mlist;
                                    }
                                }
                            }
                        }
                    }
                } else  {
                    // With no movie data at all, the kids recommendations are used directly under
                    // the same rule.
                    if (mJsonKidsRecData != null) {
                        List recList = mJsonKidsRecData.getRecList();
                        if (recList != null) {
                            LogsOut.v(TAG, "objects：" + recList.size());
                            mlist = new ArrayList<>();
                            for (Object object : recList) {
                                if (object instanceof Live) {
                                    Live live = (Live) object;
                                    live.setIcon(live.getBackground());
                                    mlist.add(live);
                                }
                                if (mlist.size() > 5) {
                                    break;
                                }
                            }

                            LogsOut.v(TAG, "通过节目获取关联电影rec节目成功：" + mlist.size());
                            return mlist;
                        }
                    }
                }
            } else if(isSportType(mLive.getType())) {
                // 运动集锦
                if(!ListUtil.isEmpty(mSportHighlightPlayList)) {
                    mlist = new ArrayList<>();
                    int distinctSize = new LinkedHashSet<>(mSportHighlightPlayList).size();
                    do {
                        Random random = new Random();
                        Live pick = mSportHighlightPlayList.get(random.nextInt(mSportHighlightPlayList.size()));
                        LogsOut.v(TAG, " aa  live1：" + pick);
                        if (!mlist.contains(pick)) {
                            mlist.add(pick);
                            LogsOut.v(TAG, " aa  add：" );
                        }
                        LogsOut.v(TAG, "result.size()：" + mlist.size());

                    } while (mlist.size() <= 5 && mlist.size() != distinctSize);

                    LogsOut.v(TAG, "通过节目获取关联剧集节目成功：" + mlist.size());
                    return mlist;
                }
            }
        }
        return mlist;
    }


    /**
     * 通过节目名中的关键字获取关联节目
     */
    public static List<Live> getRelListByLiveName(Live mLive) {
        LogsOut.v(TAG, "通过节目名获取关联节目：" + mLive);
        // Unlike getRelListByLive this never returns null: a null item, a blank title or no match
        // gives an empty list.
        List<Live> mlist = new ArrayList<>();
        if (mLive != null) {
            String title = mLive.getTitle();
            // 通过节目名推荐
            if(!StringUtils.isTrimEmpty(title)) {
                // The lowercased title is split on single spaces, and repeated spaces give empty
                // tokens that isInvalidKey drops. Example: "The Great Escape" gives the, great and
                // escape, and the is skipped.
                String[] keywords = title.toLowerCase().split(" ");
                if(keywords != null) {
                    // mcate remembers the item's own group for the random fallback; a later group
                    // with the same cid overwrites it.
                    Categorys mcate = null;
                    for (String keyword : keywords) {
                        LogsOut.v(TAG, "关联节目->关键字拆分:" + keyword + ";长度:" + keywords.length);
                        if(isInvalidKey(keyword)) {
                            LogsOut.v(TAG, "关联节目->无效关键字，不去查询");
                            continue;
                        }
                        // The whole search runs once per keyword and appends to the same list, so
                        // earlier keywords' matches stay and later keywords only add new items
                        // until six are held.
                        if(isVodOrVodRecType(mLive.getType())) { // 电影
                            if (mJsonMovieData != null) {
                                List<Categorys> liveDataList = mJsonMovieData.getAllList();
                                if (!ListUtil.isEmpty(liveDataList)) {
                                    for (Categorys list : liveDataList) {
                                        if (StringUtils.equals(mLive.getCateid(), list.getCid())) {
                                            mcate = list;
                                        }
                                        for (Live live : list.getList() == null ? new ArrayList<Live>() : list.getList()) {
                                            // A candidate must contain the keyword in its
                                            // lowercased title, not be held yet, and not equal the
                                            // source item.
                                            if (live != null && live.getTitle() != null && live.getTitle().toLowerCase().contains(keyword) && isCludeLive(mlist, live) == null && !mLive.equals(live)) {
                                                // Adult items are never suggested. When the source
                                                // is below level 7 only candidates below 7 pass;
                                                // when it is 7 or higher any level passes. Example:
                                                // a level 5 source skips a level 10 candidate, while
                                                // a level 10 source accepts a level 3 one.
                                                if(!live.getIsAdult()) {
                                                    if (mLive.getLevel() < 7 && live.getLevel() < 7) {
                                                        mlist.add(live);
                                                    } else if (mLive.getLevel() >= 7) {
                                                        mlist.add(live);
                                                    }
                                                }
                                            }
                                            // Checked after every candidate, so the method returns
                                            // with exactly six items as soon as the sixth is
                                            // added.
                                            if (mlist.size() > 5) {
                                                return mlist;
                                            }
                                        }
                                    }
                                }
                            }
                            // Series are searched next under the same rules; in this branch mcate
                            // is not updated from series groups.
                            if(mJsonSeriesData != null) {
                                List<Categorys> liveDataList = mJsonSeriesData.getAllList();
                                if (!ListUtil.isEmpty(liveDataList)) {
                                    for (Categorys list : liveDataList) {
                                        if (list != null) {
                                            for (Live live : list.getList() == null ? new ArrayList<Live>() : list.getList()) {
                                                if (live != null && live.getTitle() != null && live.getTitle().toLowerCase().contains(keyword) && isCludeLive(mlist, live) == null && !mLive.equals(live)) {
                                                    if(!live.getIsAdult()) {
                                                        if (mLive.getLevel() < 7 && live.getLevel() < 7) {
                                                            mlist.add(live);
                                                        } else if (mLive.getLevel() >= 7) {
                                                            mlist.add(live);
                                                        }
                                                    }
                                                }
                                                if (mlist.size() > 5) {
                                                    return mlist;
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                            // Whenever the movie recommendations have a recList, their Live
                            // entries are appended without duplicate, adult or level checks until
                            // six are held, and the method returns. So the first valid keyword
                            // ends the search: later keywords are not tried and the random
                            // fallback is not reached.
                            if (mJsonMovieRecData != null) {
                                List recList = mJsonMovieRecData.getRecList();
                                if (recList != null) {
                                    LogsOut.v(TAG, "objects：" + recList.size());
                                    for (Object object : recList) {
                                        if (object instanceof Live) {
                                            Live live = (Live) object;
                                            live.setIcon(live.getBackground());
                                            mlist.add(live);
                                        }
                                        if (mlist.size() > 5) {
                                            break;
                                        }
                                    }

                                    LogsOut.v(TAG, "通过节目获取关联电影rec节目成功：" + mlist.size());
                                    return mlist;
                                }
                            }
                            // Fallback when nothing matched: random items from the item's own
                            // group, possibly repeated and possibly the source itself. Group size
                            // 2 gives 1 pick, 3 gives 2, 4 gives 3, 5 gives 4, and 6 or more gives
                            // 5; size 0 or 1 gives none. Picks stay in the list, so later keywords
                            // skip this branch.
                            if (mlist.isEmpty() && mcate != null) {
                                LogsOut.v(TAG, "搜不到关联节目，随机取");
                                Random random = new Random();
                                // 随机取5个
                                List<Live> groupLives = mcate.getList();
                                if (groupLives != null && groupLives.size() > 1) {
                                    mlist.add(groupLives.get(random.nextInt(groupLives.size())));
                                    if (groupLives.size() > 2) {
                                        mlist.add(groupLives.get(random.nextInt(groupLives.size())));
                                        if (groupLives.size() > 3) {
                                            mlist.add(groupLives.get(random.nextInt(groupLives.size())));
                                            if (groupLives.size() > 4) {
                                                mlist.add(groupLives.get(random.nextInt(groupLives.size())));
                                                if (groupLives.size() > 5) {
                                                    mlist.add(groupLives.get(random.nextInt(groupLives.size())));
                                                }
                                            }
                                        }
                                    }
                                }
                            }

                        } else if(isSeriesOrSeriesRecType(mLive.getType())) { // 剧集
                            // Series items search series first, then movies, then the series
                            // recommendations, with the same rules as the movie branch; mcate
                            // comes from series groups only.
                            if (mJsonSeriesData != null) {
                                List<Categorys> liveDataList = mJsonSeriesData.getAllList();
                                if (!ListUtil.isEmpty(liveDataList)) {
                                    for (Categorys list : liveDataList) {
                                        if (StringUtils.equals(mLive.getCateid(), list.getCid())) {
                                            mcate = list;
                                        }
                                        for (Live live : list.getList() == null ? new ArrayList<Live>() : list.getList()) {
                                            if (live != null && live.getTitle() != null && live.getTitle().toLowerCase().contains(keyword) && isCludeLive(mlist, live) == null && !mLive.equals(live)) {
                                                if(!live.getIsAdult()) {
                                                    if (mLive.getLevel() < 7 && live.getLevel() < 7) {
                                                        mlist.add(live);
                                                    } else if (mLive.getLevel() >= 7) {
                                                        mlist.add(live);
                                                    }
                                                }
                                            }
                                            if (mlist.size() > 5) {
                                                return mlist;
                                            }
                                        }
                                    }
                                }
                            }

                            if (mJsonMovieData != null) {
                                List<Categorys> liveDataList = mJsonMovieData.getAllList();
                                if (!ListUtil.isEmpty(liveDataList)) {
                                    for (Categorys list : liveDataList) {
                                        if (list != null) {
                                            for (Live live : list.getList() == null ? new ArrayList<Live>() : list.getList()) {
                                                if (live != null && live.getTitle() != null && live.getTitle().toLowerCase().contains(keyword) && isCludeLive(mlist, live) == null && !mLive.equals(live)) {
                                                    if(!live.getIsAdult()) {
                                                        if (mLive.getLevel() < 7 && live.getLevel() < 7) {
                                                            mlist.add(live);
                                                        } else if (mLive.getLevel() >= 7) {
                                                            mlist.add(live);
                                                        }
                                                    }
                                                }
                                                if (mlist.size() > 5) {
                                                    return mlist;
                                                }
                                            }
                                        }
                                    }
                                }
                            }

                            // As in the movie branch, a present recList ends the search here after
                            // appending its Live entries up to six.
                            if (mJsonSeriesRecData != null) {
                                List recList = mJsonSeriesRecData.getRecList();
                                if (recList != null) {
                                    LogsOut.v(TAG, "objects：" + recList.size());
                                    for (Object object : recList) {
                                        if (object instanceof Live) {
                                            Live live = (Live) object;
                                            live.setIcon(live.getBackground());
                                            mlist.add(live);
                                        }
                                        if (mlist.size() > 5) {
                                            break;
                                        }
                                    }

                                    LogsOut.v(TAG, "通过节目获取关联电影rec节目成功：" + mlist.size());
                                    return mlist;
                                }
                            }
                            if (mlist.isEmpty() && mcate != null) {
                                LogsOut.v(TAG, "搜不到关联节目，随机取");
                                Random random = new Random();
                                // 随机取5个
                                List<Live> groupLives = mcate.getList();
                                if (groupLives != null && groupLives.size() > 1) {
                                    mlist.add(groupLives.get(random.nextInt(groupLives.size())));
                                    if (groupLives.size() > 2) {
                                        mlist.add(groupLives.get(random.nextInt(groupLives.size())));
                                        if (groupLives.size() > 3) {
                                            mlist.add(groupLives.get(random.nextInt(groupLives.size())));
                                            if (groupLives.size() > 4) {
                                                mlist.add(groupLives.get(random.nextInt(groupLives.size())));
                                                if (groupLives.size() > 5) {
                                                    mlist.add(groupLives.get(random.nextInt(groupLives.size())));
                                                }
                                            }
                                        }
                                    }
                                }
                            }

                        } else if(isKidsOrKidsRecType(mLive.getType())) { // 儿童
                            // Kids items search movies and series, then the kids recommendations.
                            // The level rule is stricter: only candidates below level 7 pass
                            // whatever the source level, and mcate can come from either library.
                            if (mJsonMovieData != null) {
                                List<Categorys> liveDataList = mJsonMovieData.getAllList();
                                if (!ListUtil.isEmpty(liveDataList)) {
                                    for (Categorys list : liveDataList) {
                                        LogsOut.v(TAG, "通过节目获取关联节目->寻找相同分组:" + mLive.getCateid() + ";" + list);
                                        if (StringUtils.equals(mLive.getCateid(), list.getCid())) {
                                            mcate = list;
                                        }
                                        for (Live live : list.getList() == null ? new ArrayList<Live>() : list.getList()) {
                                            if (live != null && live.getTitle() != null && live.getTitle().toLowerCase().contains(keyword) && isCludeLive(mlist, live) == null && !mLive.equals(live)) {
                                                if(!live.getIsAdult()) {
                                                    if (live.getLevel() < 7) {
                                                        mlist.add(live);
                                                    }
                                                }
                                            }
                                            if (mlist.size() > 5) {
                                                return mlist;
                                            }
                                        }
                                    }
                                }
                            }
                            if(mJsonSeriesData != null) {
                                List<Categorys> liveDataList = mJsonSeriesData.getAllList();
                                if (!ListUtil.isEmpty(liveDataList)) {
                                    for (Categorys list : liveDataList) {

                                        if (StringUtils.equals(mLive.getCateid(), list.getCid())) {
                                            mcate = list;
                                        }
                                        for (Live live : list.getList() == null ? new ArrayList<Live>() : list.getList()) {
                                            if (live != null && live.getTitle() != null && live.getTitle().toLowerCase().contains(keyword) && isCludeLive(mlist, live) == null && !mLive.equals(live)) {
                                                if (!live.getIsAdult()) {
                                                    if (live.getLevel() < 7) {
                                                        mlist.add(live);
                                                    }
                                                }
                                            }
                                            if (mlist.size() > 5) {
                                                return mlist;
                                            }
                                        }
                                    }
                                }
                            }
                            // A present kids recList again ends the search, appending its Live
                            // entries without checks.
                            if (mJsonKidsRecData != null) {
                                List recList = mJsonKidsRecData.getRecList();
                                if (recList != null) {
                                    LogsOut.v(TAG, "objects：" + recList.size());
                                    for (Object object : recList) {
                                        if (object instanceof Live) {
                                            Live live = (Live) object;
                                            live.setIcon(live.getBackground());
                                            mlist.add(live);
                                        }
                                        if (mlist.size() > 5) {
                                            break;
                                        }
                                    }

                                    LogsOut.v(TAG, "通过节目获取关联电影rec节目成功：" + mlist.size());
                                    return mlist;
                                }
                            }
                            if (mlist.isEmpty() && mcate != null) {
                                LogsOut.v(TAG, "搜不到关联节目，随机取");
                                Random random = new Random();
                                // 随机取5个
                                List<Live> groupLives = mcate.getList();
                                if (groupLives != null && groupLives.size() > 1) {
                                    mlist.add(groupLives.get(random.nextInt(groupLives.size())));
                                    if (groupLives.size() > 2) {
                                        mlist.add(groupLives.get(random.nextInt(groupLives.size())));
                                        if (groupLives.size() > 3) {
                                            mlist.add(groupLives.get(random.nextInt(groupLives.size())));
                                            if (groupLives.size() > 4) {
                                                mlist.add(groupLives.get(random.nextInt(groupLives.size())));
                                                if (groupLives.size() > 5) {
                                                    mlist.add(groupLives.get(random.nextInt(groupLives.size())));
                                                }
                                            }
                                        }
                                    }
                                }
                            }

                        }
                    }
                }
            }

        }
        return mlist;
    }


    /**
     * 通过节目id获取点播播放链接
     */
    public static String getMoviePlayUrlById(String path, String id, String fmt, boolean isB) {
        LogsOut.v(TAG, "通过节目id获取播放链接:" + id);
        // Route choice matches getPlayUrlByLive: the second VOD route only when isB is set and it
        // exists. Example: path p, id 7 and fmt f give base/api/v1/p/play/7.f with the token. Null
        // for a blank id or no VOD routes; path and fmt are not checked.
        String url = null;
        if (getLoginSuccessInfo() != null) {
            String[] vodRoutes = getLoginSuccessInfo().getUrl_vod();
            // 当前线路，isB时取第二条线路
            String base = "";
            if (vodRoutes != null && vodRoutes.length > 0) {
                base = vodRoutes[0];
                if (isB && vodRoutes.length > 1) {
                    base = vodRoutes[1];
                }
            }
            if (!StringUtils.isTrimEmpty(id) && vodRoutes != null && vodRoutes.length > 0) {
                url = base + "/api/v1/" + path + "/play/" + id + "." + fmt + "?token=" + getToken();//这里请求需要加token
                LogsOut.v(TAG, "通过节目id获取播放链接成功");
            }
        }

        return url;
    }

    /**
     * 获得所有电影分组
     */
    public static List<Category> getMoveCategoryList() {
        LogsOut.v(TAG, "获得电影非父分组");
        // Null means no movie data is loaded; an empty list means it is loaded but nothing passed.
        // Groups above level 17 appear only while isShowAdult is true, so a level 18 group is
        // hidden when it is false.
        List<Category> mlist = null;
        if (mJsonMovieData != null) {
            mlist = new ArrayList<>();
            List<Category> categoryList = mJsonMovieData.getCategory();
            if (categoryList != null) {
                for (Category category : categoryList) {
                    if (category != null && !category.isParent() && (isShowAdult || category.getLevel() <= 17)) { // 不显示父节点
                        mlist.add(category);
                    }
                }
            }
        }
        return mlist;
    }

    /**
     * 获得所有电影儿童分组
     */
    public static List<Category> getMovieKidsCategoryList() {
        LogsOut.v(TAG, "获得电影儿童非父分组");
        // Kids groups here are any non-parent group of level 6 or lower, which includes level 0
        // and below; getmJsonKidsData takes only levels 1 to 6.
        List<Category> mlist = null;
        if (mJsonMovieData != null) {
            mlist = new ArrayList<>();
            List<Category> categoryList = mJsonMovieData.getCategory();
            if (categoryList != null) {
                for (Category category : categoryList) {
                    if (category != null && !category.isParent() && category.getLevel() <= 6) { // 不显示父节点
                        mlist.add(category);
                    }
                }
            }
        }
        return mlist;
    }

    /**
     * 获得所有剧集分组
     */
    public static List<Category> getSeriesCategoryList() {
        LogsOut.v(TAG, "获得剧集非父分组");
        // Same filter as getMoveCategoryList over the series categories.
        List<Category> mlist = null;
        if (mJsonSeriesData != null) {
            mlist = new ArrayList<>();
            List<Category> categoryList = mJsonSeriesData.getCategory();
            if (categoryList != null) {
                for (Category category : categoryList) {
                    if (category != null && !category.isParent() && (isShowAdult || category.getLevel() <= 17)) { // 不显示父节点
                        mlist.add(category);
                    }
                }
            }
        }
        return mlist;
    }

    /**
     * 获得所有剧集儿童分组
     */
    public static List<Category> getSeriesKidsCategoryList() {
        LogsOut.v(TAG, "获得剧集儿童非父分组");
        // Same level 6 or lower rule as getMovieKidsCategoryList, over the series categories.
        List<Category> mlist = null;
        if (mJsonSeriesData != null) {
            mlist = new ArrayList<>();
            List<Category> categoryList = mJsonSeriesData.getCategory();
            if (categoryList != null) {
                for (Category category : categoryList) {
                    if (category != null && !category.isParent() && category.getLevel() <= 6) { // 不显示父节点
                        mlist.add(category);
                    }
                }
            }
        }
        return mlist;
    }

    /**
     * 通过节目名获取电影节目信息
     */
    public static Live getMovieByLiveName(Live live) {
        // First movie whose title equals the given item's title ignoring case, in group order;
        // null when the item or movie data is null. Series are not searched.
        Live mLive = null;
        if (live != null && mJsonMovieData != null) {
            List<Categorys> liveDataList = mJsonMovieData.getAllList();//所有分组节目
            if (liveDataList != null) {
                for (Categorys list : liveDataList) {
                    if (list != null) {
                        List<Live> liveDataList_ = list.getList();
                        if (!ListUtil.isEmpty(liveDataList_)) {
                            for (Live live_ : liveDataList_) {
                                if (StringUtils.equalsIgnoreCase(live_.getTitle(), live.getTitle())) {
                                    return live_;
                                }
                            }
                        }
                    }
                }
            }
        }
        return mLive;
    }

    /**
     * 通过节目id获取电影节目信息
     */
    public static Live getMovieByLiveId(String liveId) {
        LogsOut.v(TAG, "根据节目id获取电影节目信息:" + liveId);
        // Id comparison ignores case, and the first match in group order wins, so an item listed
        // in two groups comes from the earlier one.
        if (mJsonMovieData != null) {
            List<Categorys> liveDataList = mJsonMovieData.getAllList();//所有分组节目
            if (liveDataList != null) {
                for (Categorys list : liveDataList) {
                    if (list != null) {
                        List<Live> liveDataList_ = list.getList();
                        if (!ListUtil.isEmpty(liveDataList_)) {
                            for (Live live_ : liveDataList_) {
                                if (StringUtils.equalsIgnoreCase(live_.getId(), liveId)) {
                                    return live_;
                                }
                            }
                        }
                    }
                }
            }
        }
        return null;
    }

    /**
     * 通过节目名获取电影或剧集节目信息
     */
    public static Live getVodByName(String liveTitle) {
        LogsOut.v(TAG, "根据节目名获取点播节目信息:" + liveTitle);
        // Titles are compared with every space removed and case ignored, so "The Movie" matches
        // "themovie". Movies are searched before series; the error log is written whenever the
        // movie search finds nothing, even if the series search then succeeds.
        if (mJsonMovieData != null && liveTitle != null) {
            List<Categorys> liveDataList = mJsonMovieData.getAllList();//所有分组节目
            if (liveDataList != null) {
                for (Categorys list : liveDataList) {
                    if (list != null) {
                        List<Live> liveDataList_ = list.getList();
                        if (!ListUtil.isEmpty(liveDataList_)) {
                            for (Live live_ : liveDataList_) {
                                if (live_.getTitle() != null && live_.getTitle().toLowerCase().replace(" ", "").trim().equalsIgnoreCase(liveTitle.toLowerCase().replace(" ", "").trim())) {
                                    return live_;
                                }
                            }
                        }
                    }
                }
            } else {
                LogsOut.v(TAG, "电影节目列表为空:" + liveTitle);
            }
            LogsOut.e(TAG, "未查询到电影数据");
        } else {
            LogsOut.v(TAG, "电影数据为空:" + liveTitle);
        }

        if (mJsonSeriesData != null && liveTitle != null) {
            List<Categorys> liveDataList = mJsonSeriesData.getAllList();//所有分组节目
            if (liveDataList != null) {
                for (Categorys list : liveDataList) {
                    if (list != null) {
                        List<Live> liveDataList_ = list.getList();
                        if (!ListUtil.isEmpty(liveDataList_)) {
                            for (Live live_ : liveDataList_) {
                                if (live_.getTitle() != null && live_.getTitle().toLowerCase().replace(" ", "").trim().equalsIgnoreCase(liveTitle.toLowerCase().replace(" ", "").trim())) {
                                    return live_;
                                }
                            }
                        }
                    }
                }
            } else {
                LogsOut.v(TAG, "剧集列表数据为空:" + liveTitle);
            }
            LogsOut.e(TAG, "未查询到剧集数据");
        } else {
            LogsOut.v(TAG, "剧集数据为空:" + liveTitle);
        }
        return null;
    }

    /**
     * 判断电影或剧集中是否有该数据
     */
    public static boolean isVodOrSeriesByTitle(String liveTitle) {
        LogsOut.v(TAG, "判断电影中是否有该数据:" + liveTitle);
        // A blank input (StringUtils.isTrimEmpty) returns false before any data is read.
        if (StringUtils.isTrimEmpty(liveTitle)) return false;

        // Unlike getVodByName, spaces matter here and only case is ignored, so "The Movie" does
        // not match "themovie".
        if (mJsonMovieData != null) {
            List<Categorys> liveDataList = mJsonMovieData.getAllList();//所有分组节目
            if (liveDataList != null) {
                for (Categorys list : liveDataList) {
                    List<Live> liveDataList_ = list.getList();
                    if (liveDataList_ != null) {
                        for (Live live_ : liveDataList_) {
                            if (StringUtils.equalsIgnoreCase(live_.getTitle(), liveTitle)) {
                                return true;
                            }
                        }
                    }
                }
            }
        }
        if (mJsonSeriesData != null) {
            List<Categorys> liveDataList = mJsonSeriesData.getAllList();//所有分组节目
            if (liveDataList != null) {
                for (Categorys list : liveDataList) {
                    List<Live> liveDataList_ = list.getList();
                    if (liveDataList_ != null) {
                        for (Live live_ : liveDataList_) {
                            if (StringUtils.equalsIgnoreCase(live_.getTitle(), liveTitle)) {
                                return true;
                            }
                        }
                    }
                }
            }
        }
        return false;
    }

    /**
     * 获得所有电影类节目
     */
    public static List<Live> getAllMoveList(boolean isContainAdult) {
        LogsOut.v(TAG, "获取所有电影分组");
        List<Live> mlist = new ArrayList<>();
        // With isContainAdult true each group's list is added whole, null entries included;
        // otherwise nulls and adult items are skipped.
        if (mJsonMovieData != null) {
            //遍历所有分组
            List<Categorys> playListAll_ = mJsonMovieData.getAllList();//所有分组节目
            if (!ListUtil.isEmpty(playListAll_)) {
                for (Categorys list : playListAll_) {
                    if (list != null) {
                        List<Live> liveDataList_ = list.getList();
                        if(isContainAdult && liveDataList_ != null) {
                            mlist.addAll(liveDataList_);
                        } else {
                            if (liveDataList_ != null) {
                                for (Live live_ : liveDataList_) {
                                    if (live_ != null) {
                                        if (!live_.getIsAdult()) {
                                            mlist.add(live_);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        LogsOut.v(TAG, "获得所有电影节目1:" + mlist.size());
        // Duplicates across groups are removed by equals while first-seen order is kept. Example:
        // an item in groups 1 and 3 appears once, at its group 1 position.
        Set<Live> set = new LinkedHashSet<>(mlist);
        mlist = new ArrayList<Live>(set);
        set.clear();
        LogsOut.v(TAG, "获得所有电影节目2:" + mlist.size());
        return mlist;
    }

    /**
     * 获得所有剧集类节目
     */
    public static List<Live> getAllSeriesList(boolean isContainAdult) {
        LogsOut.v(TAG, "获取所有剧集分组");
        List<Live> mlist = new ArrayList<>();
        // Same collection and de-duplication as getAllMoveList, over the series data.
        if (mJsonSeriesData != null) {
            //遍历所有分组
            List<Categorys> playListAll_ = mJsonSeriesData.getAllList();//所有分组节目
            if (!ListUtil.isEmpty(playListAll_)) {
                for (Categorys list : playListAll_) {
                    if (list != null) {
                        List<Live> liveDataList_ = list.getList();
                        if(isContainAdult && liveDataList_ != null) {
                            mlist.addAll(liveDataList_);
                        } else {
                            if (liveDataList_ != null) {
                                for (Live live_ : liveDataList_) {
                                    if (live_ != null) {
                                        if (!live_.getIsAdult()) {
                                            mlist.add(live_);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        LogsOut.v(TAG, "获得所有剧集节目1:" + mlist.size());
        Set<Live> set = new LinkedHashSet<>(mlist);
        mlist = new ArrayList<Live>(set);
        set.clear();
        LogsOut.v(TAG, "获得所有剧集节目2:" + mlist.size());
        return mlist;
    }

    /**
     * 根据分组id获取电影节目列表
     */
    public static List getMovieListByCategory(String cateid) {
        LogsOut.v(TAG, "根据分组id获取电影节目列表:" + cateid);
        // Matches on the group's id, where getMovieListByCate uses cid; returns the stored list
        // itself, or null when no group matches. The raw List type leaves element checks to the
        // caller.
        if (mJsonMovieData != null) {
            List<Categorys> liveDataList = mJsonMovieData.getAllList();//所有分组节目
            if (!ListUtil.isEmpty(liveDataList)) {
                for (Categorys list : liveDataList) {
                    if (list != null && StringUtils.equals(cateid, list.getId())) {
                        return list.getList();
                    }
                }
            }
        }
        return null;
    }

    /**
     * 根据分组id获取剧集节目列表
     */
    public static List getSeriesListByCategory(String cateid) {
        LogsOut.v(TAG, "根据分组id获取剧集节目列表:" + cateid);
        // Same id match as getMovieListByCategory, over the series groups.
        if (mJsonSeriesData != null) {
            List<Categorys> liveDataList = mJsonSeriesData.getAllList();//所有分组节目
            if (!ListUtil.isEmpty(liveDataList)) {
                for (Categorys list : liveDataList) {
                    if (list != null && StringUtils.equals(cateid, list.getId())) {
                        return list.getList();
                    }
                }
            }
        }
        return null;
    }

    /**
     * 根据分组获取电影节目列表（按分组id或分组名匹配）
     */
    public static List<Live> getMovieListByCate(Category cateDto) {
        if(cateDto != null && mJsonMovieData != null) {
            LogsOut.v(TAG, "获得节目列表：" + cateDto);
            //遍历所有分组
            List<Categorys> playListAll_ = mJsonMovieData.getAllList();//所有分组节目
            LogsOut.v(TAG, "获得节目列表2：" + ListUtil.isEmpty(playListAll_));
            // A null allList returns null. Otherwise the first group whose cid equals the category
            // id, or whose ctitle equals its title ignoring case, gives its stored list.
            if (playListAll_ == null) return null;

            for (Categorys list : playListAll_) {
                LogsOut.v(TAG, "获得节目列表3：" + list.getCid() + ";" + list.getCtitle() + ";" + cateDto.getId() + ";" + cateDto.getTitle() + ";" + (list.getList() == null ? 0 : list.getList().size()));
                if(StringUtils.equals(list.getCid(), cateDto.getId()) || StringUtils.equalsIgnoreCase(list.getCtitle(), cateDto.getTitle())) {
                    return list.getList();
                }
            }
        }
        return null;
    }

    /**
     * 根据分组获取剧集节目列表
     */
    public static List<Live> getSeriesListByCate(Category cateDto) {
        if(cateDto != null && mJsonSeriesData != null) {
            LogsOut.v(TAG, "获得Series节目列表：" + cateDto);
            //遍历所有分组
            List<Categorys> playListAll_ = mJsonSeriesData.getAllList();//所有分组节目
            LogsOut.v(TAG, "获得Series节目列表2：" + ListUtil.isEmpty(playListAll_));
            // Series match by cid only, with no title fallback.
            if (playListAll_ == null) return null;

            for (Categorys list : playListAll_) {
                if (list != null) {
                    if(StringUtils.equals(list.getCid(), cateDto.getId())) {
                        return list.getList();
                    }
                }
            }
        }
        return null;
    }

    /**
     * 根据分组获取儿童节目列表
     */
    public static List<Live> getKidsListByCate(Category cate) {
        // Reads the kids field directly rather than through getmJsonKidsData, so it returns null
        // until the kids data has been set or built by that getter.
        if(cate != null && mJsonKidsData != null) {
            LogsOut.v(TAG, "获得kids节目列表：" + cate);
            //遍历所有分组
            List<Categorys> playListAll_ = mJsonKidsData.getAllList();//所有分组节目
            LogsOut.v(TAG, "获得kids节目列表2：" + ListUtil.isEmpty(playListAll_));
            if (playListAll_ == null) return null;

            for (Categorys list : playListAll_) {
                if (list != null) {
                    if(StringUtils.equals(list.getCid(), cate.getId())) {
                        return list.getList();
                    }
                }
            }
        }
        return null;
    }

    /**
     * 根据节目id获取直播节目信息
     */
    public static Live getLiveByLiveId(String liveid) {
        LogsOut.v(TAG, "根据节目id获取直播节目信息:" + liveid);
        // Ids are compared ignoring case; the first match in group order is returned.
        if (mJsonData != null) {
            List<Categorys> liveDataList = mJsonData.getList();
            if (liveDataList != null) {
                for (Categorys list : liveDataList) {
                    if(list != null) {
                        List<Live> liveDataList_ = list.getList();
                        if (!ListUtil.isEmpty(liveDataList_)) {
                            for (Live live_ : liveDataList_) {
                                if (StringUtils.equalsIgnoreCase(live_.getId(), liveid)) {
                                    return live_;
                                }
                            }
                        }
                    }
                }
            }
        }
        return null;
    }

    /**
     * 根据节目名获取节目信息，忽略sd/hd/fhd/h265标记
     */
    public static Live getLiveByName(String liveName) {
        LogsOut.v(TAG, "根据节目名获取直播节目信息:" + liveName);
        if (mJsonData != null && liveName != null) {
            // Names are lowercased, padded with one space, stripped of " sd ", " hd ", " fhd " and
            // " h265 ", then trimmed. Example: "News HD" becomes "news". A tag in the middle also
            // swallows both spaces: "News HD Plus" becomes "newsplus". A tag at the very start has
            // no leading space and stays.
            liveName = (liveName.toLowerCase()+" ").replace(" sd ", "").replace(" hd ", "").replace(" fhd ", "").replace(" h265 ", "").trim();
            List<Categorys> liveDataList = mJsonData.getList();
            if (liveDataList != null) {
                for (Categorys list : liveDataList) {
                    if (list != null) {
                        List<Live> liveDataList_ = list.getList();
                        if (!ListUtil.isEmpty(liveDataList_)) {
                            for (Live live_ : liveDataList_) {
                                if (live_.getTitle() != null && StringUtils.equals((live_.getTitle().toLowerCase()+" ").replace(" sd ", "").replace(" hd ", "").replace(" fhd ", "").replace(" h265 ", "").trim(), liveName)) {
                                    return live_;
                                }
                            }
                        }
                    }
                }
            }
        }
        return null;
    }

    /**
     * 获得第一个直播节目
     */
    public static Live getFirstLive() {
        LogsOut.v(TAG, "获得第一个直播节目");
        // The first item of the first group that has items; empty groups are skipped.
        if (mJsonData != null) {
            List<Categorys> liveDataList = mJsonData.getList();
            LogsOut.v(TAG, "获得第一个直播节目categoryList=" + liveDataList);
            if (liveDataList != null) {
                for (Categorys list : liveDataList) {
                    if (list != null) {
                        List<Live> liveDataList_ = list.getList();
                        if (!ListUtil.isEmpty(liveDataList_)) {
                            return liveDataList_.get(0);
                        }
                    }
                }
            }
        }
        return null;
    }

    /**
     * 获得第一个电影节目
     */
    public static Live getFirstMovie() {
        LogsOut.v(TAG, "获得第一个电影节目");
        // Same rule over the movie groups.
        if (mJsonMovieData != null) {
            List<Categorys> liveDataList = mJsonMovieData.getAllList();
            LogsOut.v(TAG, "获得第一个电影节目categoryList=" + liveDataList);
            if (liveDataList != null) {
                for (Categorys list : liveDataList) {
                    if (list != null) {
                        List<Live> liveDataList_ = list.getList();
                        if (!ListUtil.isEmpty(liveDataList_)) {
                            return liveDataList_.get(0);
                        }
                    }
                }
            }
        }
        return null;
    }

    /**
     * 获得第一个剧集节目
     */
    public static Live getFirstSeries() {
        LogsOut.v(TAG, "获得第一个剧集节目");
        // Same rule over the series groups.
        if (mJsonSeriesData != null) {
            List<Categorys> liveDataList = mJsonSeriesData.getAllList();
            LogsOut.v(TAG, "获得第一个剧集节目categoryList=" + liveDataList);
            if (liveDataList != null) {
                for (Categorys list : liveDataList) {
                    if (list != null) {
                        List<Live> liveDataList_ = list.getList();
                        if (!ListUtil.isEmpty(liveDataList_)) {
                            return liveDataList_.get(0);
                        }
                    }
                }
            }
        }
        return null;
    }

    /**
     * 通过直播节目查询分组节目
     */
    public static Category getLiveFirstCategoryByLiveID(String liveid) {
        // Finds the channel by id, ignoring case, then resolves its cateid against the stored
        // category list; null when either step finds nothing.
        if (mJsonData != null && !StringUtils.isTrimEmpty(liveid)) {
            List<Categorys> liveDataList = mJsonData.getList();
            if (liveDataList != null) {
                for (Categorys list : liveDataList) {
                    if (list != null) {
                        List<Live> liveDataList_ = list.getList();
                        if (liveDataList_ != null && !ListUtil.isEmpty(liveDataList_)) {
                            for (Live live_ : liveDataList_) {
                                if (StringUtils.equalsIgnoreCase(live_.getId(), liveid)) {
                                    return getLiveCategoryByID(live_.getCateid());
                                }
                            }
                        }
                    }
                }
            }
        }
        return null;
    }

    /**
     * 通过电影节目查询分组
     */
    public static Category getMovieFirstCategoryByLiveID(String liveid) {
        // The category is searched in the filtered movie list, so an item whose group's category
        // was a parent yields null.
        if (mJsonMovieData != null && !StringUtils.isTrimEmpty(liveid)) {
            List<Categorys> liveDataList = mJsonMovieData.getAllList();
            if (liveDataList != null) {
                for (Categorys list : liveDataList) {
                    if (list != null) {
                        List<Live> liveDataList_ = list.getList();
                        if (liveDataList_ != null && !ListUtil.isEmpty(liveDataList_)) {
                            for (Live live_ : liveDataList_) {
                                if (StringUtils.equalsIgnoreCase(live_.getId(), liveid)) {
                                    return getMovieCategoryByID(live_.getCateid());
                                }
                            }
                        }
                    }
                }
            }
        }
        return null;
    }

    /**
     * 通过剧集节目查询分组
     */
    public static Category getSeriesFirstCategoryByLiveID(String liveid) {
        // Same two-step lookup over the series data and its filtered categories.
        if (mJsonSeriesData != null && !StringUtils.isTrimEmpty(liveid)) {
            List<Categorys> liveDataList = mJsonSeriesData.getAllList();
            if (liveDataList != null) {
                for (Categorys list : liveDataList) {
                    if (list != null) {
                        List<Live> liveDataList_ = list.getList();
                        if (liveDataList_ != null && !ListUtil.isEmpty(liveDataList_)) {
                            for (Live live_ : liveDataList_) {
                                if (StringUtils.equalsIgnoreCase(live_.getId(), liveid)) {
                                    return getSeriesCategoryByID(live_.getCateid());
                                }
                            }
                        }
                    }
                }
            }
        }
        return null;
    }

    /**
     * 根据节目id获取剧集节目信息
     */
    public static Live getSeriesByLiveId(String liveid) {
        LogsOut.v(TAG, "根据节目id获取剧集节目信息:" + liveid);
        // First series item whose id equals liveid ignoring case.
        if (mJsonSeriesData != null) {
            List<Categorys> liveDataList = mJsonSeriesData.getAllList();//所有分组节目
            if (liveDataList != null) {
                for (Categorys list : liveDataList) {
                    if (list != null) {
                        List<Live> liveDataList_ = list.getList();
                        if (!ListUtil.isEmpty(liveDataList_)) {
                            for (Live live_ : liveDataList_) {
                                if (StringUtils.equalsIgnoreCase(live_.getId(), liveid)) {
                                    return live_;
                                }
                            }
                        }
                    }
                }
            }
        }
        return null;
    }

    /**
     * 通过节目名获取剧集节目信息
     */
    public static Live getSeriesByLiveName(Live live) {
        LogsOut.v(TAG, "根据节目名获取剧集节目信息:" + live);
        // First series item whose title equals the given one ignoring case; spaces count.
        if (mJsonSeriesData != null && live != null) {
            List<Categorys> liveDataList = mJsonSeriesData.getAllList();//所有分组节目
            if (liveDataList != null) {
                for (Categorys list : liveDataList) {
                    if (list != null) {
                        List<Live> liveDataList_ = list.getList();
                        if (!ListUtil.isEmpty(liveDataList_)) {
                            for (Live live_ : liveDataList_) {
                                if (StringUtils.equalsIgnoreCase(live_.getTitle(), live.getTitle())) {
                                    return live_;
                                }
                            }
                        }
                    }
                }
            }
        }
        return null;
    }

    public static AliveInfo getAliveInfo() {
        return aliveInfo;
    }

    public static void setAliveInfo(AliveInfo aliveInfo1) {
        aliveInfo = aliveInfo1;
    }

    public static HelpInfo getHelpInfo() {
        return helpInfo;
    }
    public static void setHelpInfo(HelpInfo info) {
        helpInfo = info;
    }

    public static String getToken() {
        // Only logs and returns the field; null until setToken runs.
        LogsOut.v(TAG, "获得token");
        return TOKEN;
    }

    /**
     * 保存token
     */
    public static void setToken(String token) {
        LogsOut.v(TAG, "保存token");
        SeparateS1Product.TOKEN = token;
    }

    /**
     * 获得所有集锦分组
     */
    public static List<Category> getSportHighlightCategoryList() {
        return mSportHighlightCategoryList;
    }

    /**
     * 获得所有集锦节目
     */
    public static List<Live> getSportHighlightPlayList() {
        return mSportHighlightPlayList;
    }

    /**
     * 保存集锦节目
     */
    public static void addSportHighlightPlayList(List<Live> mLiveList) {
        // Appends into the stored list in place when both exist, so the list object first passed
        // in grows. Otherwise the argument replaces it, and passing null sets the stored list to
        // null.
        if(mSportHighlightPlayList != null && mLiveList != null) {
            mSportHighlightPlayList.addAll(mLiveList);
        } else {
            mSportHighlightPlayList = mLiveList;
        }
    }

    /**
     * 设置所有集锦节目
     */
    public static void setSportHighlightPlayList(List<Live> mLiveList) {
        mSportHighlightPlayList = mLiveList;
    }

    /**
     * 设置所有集锦分组
     */
    public static void setSportHighlightCategoryList(List<Category> mCategoryList) {
        mSportHighlightCategoryList = mCategoryList;
    }

    /**
     * 获得某个集锦分组的节目
     */
    public static List<Live> getSportHighlightPlayListByCate(Category category) {
        // Items whose cateid equals the group id, in playlist order; null when the group or play
        // list is missing, an empty list when none match.
        if(category != null && mSportHighlightPlayList != null) {
            List<Live> mlist = new ArrayList<>();
            for (Live highlight : mSportHighlightPlayList) {
                if(StringUtils.equals(highlight.getCateid(), category.getId())) {
                    mlist.add(highlight);
                }
            }
            return mlist;
        }
        return null;
    }

    /**
     * 获得所有直播分组
     */
    public static List<Category> getAllLiveCategoryList(boolean isContainAdult) {
        // Parents are left out, and groups above level 17 appear only while isShowAdult holds.
        // With isContainAdult false only typeCate 0 groups stay, which drops the fixed search,
        // subscribe, favourite and history entries. Example: [Search, Fav, G1] gives [G1].
        List<Category> mlist = new ArrayList<>();
        if (mJsonData != null) {
            //得到所有分组
            List<Category> cateList_ = mJsonData.getCategory();
            if (ListUtil.isEmpty(cateList_)) return mlist;

            for (Category cate : cateList_) {
                if (cate != null && !cate.isParent()) {//父节目不显示在页面
                    if ((isShowAdult || cate.getLevel() <= 17) && (isContainAdult || cate.getTypeCate() == 0)) {
                        mlist.add(cate);
                    }
                }
            }
        }
        return mlist;
    }

    /**
     * 返回所有直播节目
     */
    public static List<Live> getAllLiveList(boolean isAll) {
        LogsOut.v(TAG, "获得所有直播节目");
        // isAll true adds every group list whole; false skips null and adult channels. The result
        // is de-duplicated by equals in first-seen order, which removes channels listed in more
        // than one group.
        List<Live> mlist = new ArrayList<>();
        if (mJsonData != null) {
            List<Categorys> liveDataList = mJsonData.getList();
            if (liveDataList != null) {
                for (Categorys list : liveDataList) {
                    if(list != null) {
                        List<Live> liveDataList_ = list.getList();
                        if(isAll) {
                            if(liveDataList_ != null) {
                                mlist.addAll(liveDataList_);
                            }
                        } else {
                            if (liveDataList_ != null) {
                                for (Live live_ : liveDataList_) {
                                    if(live_ != null && !live_.getIsAdult()) {
                                        mlist.add(live_);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        LogsOut.v(TAG, "获得所有直播节目1:" + mlist.size());
        Set<Live> set = new LinkedHashSet<>(mlist);
        mlist = new ArrayList<Live>(set);
        set.clear();
        LogsOut.v(TAG, "获得所有直播节目2:" + mlist.size());
        return mlist;
    }

    /**
     * 返回所有未隐藏的直播节目
     */
    public static List<Live> getAllVisibleLiveList() {
        LogsOut.v(TAG, "获得可见的所有直播节目");
        // Hidden channels are left out; adult channels stay and there is no de-duplication, so a
        // channel in two groups appears twice.
        List<Live> mlist = new ArrayList<>();
        if (mJsonData != null) {
            List<Categorys> liveDataList = mJsonData.getList();
            if (liveDataList != null) {
                for (Categorys list : liveDataList) {
                    if (list != null && list.getList() != null) {
                        for (Live live_ : list.getList()) {
                            if (!live_.getIsHidden()) {
                                mlist.add(live_);
                            }
                        }
                    }
                }
            }
        }
        LogsOut.v(TAG, "获得可见的所有直播节目:" + mlist.size());
        return mlist;
    }

    /**
     * 从分组列表中获得单个直播分组
     */
    public static Category getLiveCategoryByID(List<Category> categoryList, String cateid) {
        // Exact, case-sensitive id match, first hit wins; the loaders use it to find the category
        // for each incoming group.
        if (!ListUtil.isEmpty(categoryList)) {
            for (Category cate : categoryList) {
                if (cate != null && StringUtils.equals(cate.getId(), cateid)) {
                    return cate;
                }
            }
        }
        return null;
    }

    /**
     * 从分组列表中获得单个电影分组
     */
    public static Category getMovieCategoryByID(List<Category> categoryList, String cateid) {
        // Same match as the live version, used by the VOD loaders with the unfiltered server list.
        if (!ListUtil.isEmpty(categoryList)) {
            for (Category cate : categoryList) {
                if (cate != null && StringUtils.equals(cate.getId(), cateid)) {
                    return cate;
                }
            }
        }
        return null;
    }
    /**
     * 获得单个直播分组
     */
    public static Category getLiveCategoryByID(String cateid) {
        // Searches the stored live categories, which include the four fixed entries.
        Category cate_ = null;
        if (mJsonData != null) {
            //得到所有分组
            List<Category> cateList_ = mJsonData.getCategory();
            if (cateList_ != null) {
                for (Category cate : cateList_) {
                    if (cate != null && StringUtils.equals(cate.getId(), cateid)) {
                        cate_ = cate;
                        return cate_;
                    }
                }
            }
        }
        return cate_;
    }

    /**
     * 获得单个电影分组
     */
    public static Category getMovieCategoryByID(String cateid) {
        // Searches the stored movie categories, from which parents were removed at load.
        Category cate_ = null;
        if (mJsonMovieData != null) {
            //得到所有分组
            List<Category> cateList_ = mJsonMovieData.getCategory();
            if (cateList_ != null) {
                for (Category cate : cateList_) {
                    if (cate != null && StringUtils.equals(cate.getId(), cateid)) {
                        cate_ = cate;
                        return cate_;
                    }
                }
            }
        }
        return cate_;
    }

    /**
     * 获得单个剧集分组
     */
    public static Category getSeriesCategoryByID(String cateid) {
        // Searches the stored series categories, from which parents were removed at load.
        Category cate_ = null;
        if (mJsonSeriesData != null) {
            //得到所有分组
            List<Category> cateList_ = mJsonSeriesData.getCategory();
            if (cateList_ != null) {
                for (Category cate : cateList_) {
                    if (cate != null && StringUtils.equals(cate.getId(), cateid)) {
                        cate_ = cate;
                        return cate_;
                    }
                }
            }
        }
        return cate_;
    }

    /**
     * 获得当前的直播分组信息
     */
    public static Category getCurrCategory() {
        return CURR_CATEGORY;
    }


    /**
     * 设置当前分组数据
     */
    public static void setCurrCategory(Category cate) {
        LogsOut.v(TAG, "设置当前分组数据:" + cate);
        CURR_CATEGORY = cate;
    }

    /**
     * 设置当前直播节目数据
     */
    public static void setCurrLive(Live live) {
        CURR_LIVE = live;
    }

    /**
     * 获得当前的直播节目信息
     */
    public static Live getCurrLive() {
        return CURR_LIVE;
    }

    /**
     * 通过分组id获取节目列表
     */
    public static List getLiveListByCategory(String cateid) {
        LogsOut.v(TAG, "根据分组id获取节目列表:" + cateid);
        // Every group is logged before the search. The group's id, not its cid, is compared, and
        // the stored channel list is returned.
        if (mJsonData != null) {
            List<Categorys> liveDataList = mJsonData.getList();
            if (!ListUtil.isEmpty(liveDataList)) {
                LogsOut.v(TAG, "根据分组id获取节目列表1:" + liveDataList.size());
                for(Categorys group : liveDataList) {
                    LogsOut.v(TAG, "根据分组id获取节目列表:" + cateid + ";" + group);
                }
                for (Categorys list : liveDataList) {
                    if (list != null && StringUtils.equals(cateid, list.getId())) {
                        return list.getList();
                    }
                }
            }
        }
        return null;
    }

    /**
     * 获取收藏
     */
    public static List<Live> getFavList(String type) {
        // Live favourites are replaced by the stored channel equal to them, and dropped when no
        // such channel exists or live data is not loaded; other types are kept as read from the
        // DB. The result is sorted by SortUtils.sortLiveListNum.
        List<Live> mLiveList = DB_DAO.getInstance(MyApplication.context()).getFavList(type);
        List<Live> mlivesinfoDTOList = new ArrayList<>();
        if (mLiveList != null) {
            l1: for (Live liveFav : mLiveList) {
                //收藏的是直播的时候去直播节目列表找 没有的就丢弃
                if(StringUtils.equalsIgnoreCase("premiumLive", liveFav.getType())) {
                    if (mJsonData != null) {
                        for (Categorys list : mJsonData.getList()) {
                            for (Live live : list.getList() == null ? new ArrayList<Live>() : list.getList()) {
                                // Returning the stored channel means flags set later on the result
                                // also change the live data.
                                if (live != null && live.equals(liveFav)) {
                                    mlivesinfoDTOList.add(live);
                                    continue l1;
                                }
                            }
                        }
                    }
                } else {
                    mlivesinfoDTOList.add(liveFav);
                }
            }
        }
        if (!ListUtil.isEmpty(mlivesinfoDTOList)) {
            SortUtils.sortLiveListNum(mlivesinfoDTOList);
        }
        return mlivesinfoDTOList;
    }

    /**
     * 获取收藏列表并追加历史和锁定信息
     */
    public static List<Live> getAllFavList() {
        // Record time and lock flag are copied onto the favourites; for live entries these are the
        // stored channels, so the in-memory live data changes too. Record count is not copied
        // here.
        List<Live> favList = getFavList(null);
        if (!ListUtil.isEmpty(favList)) {
            List<Live> hisList = getHisList(null);
            List<Live> lockList = getLockList(null);
            for (Live live : favList) {
                if (live != null) {
                    Live hisLive = isCludeLive(hisList, live);
                    live.setRecordtime(hisLive == null ? 0 : hisLive.getRecordtime());
                    //锁定数据追加
                    live.setIsLocked(isCludeLive(lockList, live) != null);
                    live.setPlaying(false);
                } else {
                    LogsOut.v(TAG, "空節目");
                }
            }
        }
        return favList;
    }


    /**
     * 获取锁定列表（包含直播，点播，剧集，儿童）
     */
    public static List<Live> getLockList(String type) {
        // Same resolving rule as getFavList, but the result is not sorted.
        List<Live> mLiveList = DB_DAO.getInstance(MyApplication.context()).getLockList(type);
        List<Live> mlivesinfoDTOList = new ArrayList<>();
        if (mLiveList != null) {
            l1: for (Live liveLock : mLiveList) {
                //锁定的是直播的时候去直播节目列表找 没有的就丢弃
                if(StringUtils.equalsIgnoreCase("premiumLive", liveLock.getType())) {
                    if (mJsonData != null) {
                        for (Categorys list : mJsonData.getList()) {
                            for (Live live : list.getList() == null ? new ArrayList<Live>() : list.getList()) {
                                if (live != null && live.equals(liveLock)) {
                                    mlivesinfoDTOList.add(live);
                                    continue l1;
                                }
                            }
                        }
                    }
                } else {
                    mlivesinfoDTOList.add(liveLock);
                }
            }
        }

        return mlivesinfoDTOList;
    }

    /**
     * 获取锁定列表并追加历史和收藏信息
     */
    public static List<Live> getAllLockList() {
        // Record time and favourite flag are copied onto the locked items, which for live entries
        // are the stored channels.
        List<Live> lockList = getLockList(null);
        if (!ListUtil.isEmpty(lockList)) {
            List<Live> hisList = getHisList(null);
            List<Live> favList = getFavList(null);
            for (Live live : lockList) {
                if (live != null) {
                    Live hisLive = isCludeLive(hisList, live);
                    live.setRecordtime(hisLive == null ? 0 : hisLive.getRecordtime());
                    //收藏数据追加
                    live.setIsFav(isCludeLive(favList, live) != null);
                    live.setPlaying(false);
                } else {
                    LogsOut.v(TAG, "空節目");
                }
            }
        }
        return lockList;
    }

    /**
     * 获取历史记录（包含直播，点播，剧集，儿童）
     */
    public static List<Live> getHisList(String type) {
        // Same resolving rule as getFavList, with null checks on the group and channel lists; the
        // order is kept as the DB returns it.
        List<Live> mLiveList = DB_DAO.getInstance(MyApplication.context()).getHisList(type);
        List<Live> mlivesinfoDTOList = new ArrayList<>();
        if (mLiveList != null) {
            l1: for (Live liveHis : mLiveList) {
                if(StringUtils.equalsIgnoreCase("premiumLive", liveHis.getType())) {
                    if (mJsonData != null) {
                        List<Categorys> liveDataList = mJsonData.getList();
                        if (liveDataList != null) {
                            for (Categorys list : liveDataList) {
                                List<Live> lives = list.getList();
                                if (lives != null) {
                                    for (Live live : lives) {
                                        if (live != null && live.equals(liveHis)) {
                                            mlivesinfoDTOList.add(live);
                                            continue l1;
                                        }
                                    }
                                }
                            }
                        }
                    }
                } else {
                    mlivesinfoDTOList.add(liveHis);
                }
            }
        }
        return mlivesinfoDTOList;
    }

    /**
     * 获取历史记录并追加收藏和锁定信息
     */
    public static List<Live> getAllHisList() {
        // Favourite and lock flags are copied onto the history items; record time is not touched
        // here.
        List<Live> hisList = getHisList(null);
        if (!ListUtil.isEmpty(hisList)) {
            List<Live> favList = getFavList(null);
            List<Live> lockList = getLockList(null);
            for (Live live : hisList) {
                if (live != null) {
                    //收藏数据追加
                    live.setIsFav(isCludeLive(favList, live) != null);
                    //锁定数据追加
                    live.setIsLocked(isCludeLive(lockList, live) != null);
                    live.setPlaying(false);
                } else {
                    LogsOut.v(TAG, "空節目");
                }
            }
        }
        return hisList;
    }

    /**
     * 获得最后播放的直播节目
     */
    public static Live getLastHisLive() {
        LogsOut.v(TAG, "获得最后播放的直播节目");
        // Takes the first history record of type premiumLive and looks it up by id in the live
        // data; null when history is empty or the channel is gone.
        List<Live> hisList = getHisList("premiumLive");
        if (!ListUtil.isEmpty(hisList)) {
            return getLiveByLiveId(hisList.get(0).getId());
        }
        return null;
    }

    /**
     * 获得最后播放的电影节目
     */
    public static Live getLastHisMovie() {
        LogsOut.v(TAG, "获得最后播放的电影节目");
        // Same lookup for the first premiumVod history record, against the movie data.
        List<Live> hisList = getHisList("premiumVod");
        if (!ListUtil.isEmpty(hisList)) {
            return getMovieByLiveId(hisList.get(0).getId());
        }
        return null;
    }

    /**
     * 获得最后播放的剧集节目
     */
    public static Live getLastHisSeries() {
        LogsOut.v(TAG, "获得最后播放的剧集节目");
        // Same lookup for the first premiumSerials history record, against the series data.
        List<Live> hisList = getHisList("premiumSerials");
        if (!ListUtil.isEmpty(hisList)) {
            return getSeriesByLiveId(hisList.get(0).getId());
        }
        return null;
    }


    /**
     * 根据节目名搜索节目 直播
     */
    public static List<Live> searchLiveList(String key) {
        // Spaces are removed from both sides and case is ignored before the substring test, so key
        // "bb c" matches "ABBC 1". Hidden and adult channels are left out; a null key or missing
        // data gives an empty list.
        List<Live> mlivesinfoDTOList = new ArrayList<>();
        if (mJsonData != null) {
            if (key != null) {
                List<Categorys> liveDataList = mJsonData.getList();
                if (!ListUtil.isEmpty(liveDataList)) {
                    for (Categorys list : liveDataList) {
                        List<Live> liveDataList_ = list.getList();
                        for (int i = 0; liveDataList_ != null && i < liveDataList_.size(); i++) {
                            Live live = liveDataList_.get(i);
                            if (live != null && !live.getIsHidden() && !live.getIsAdult()) {
                                if (live.getTitle() != null && live.getTitle().replace(" ", "").toLowerCase().contains(key.replace(" ", "").toLowerCase())) {
                                    mlivesinfoDTOList.add(live);
                                }
                            }
                        }
                    }
                }
            }
        }
        return mlivesinfoDTOList;
    }

    /**
     * 保活时更新某个直播分组的节目列表
     */
    public static void updateCategorys(Categorys categorys) {
        // Replaces the channel list of the stored group whose id equals the incoming one and posts
        // the new list on the default EventBus. Unlike the loaders it does not copy record count,
        // level or adult flag. An empty incoming list only updates the version.
        LogsOut.v(TAG, "保活->更新某个直播分组的节目列表");
        if (categorys != null) {
            if (mJsonData != null) {
                List<Categorys> liveDataList = mJsonData.getList();
                if (liveDataList != null) {
                    // These go through the getters, so live records are already resolved to stored
                    // channels.
                    List<Live> favList = getFavList("premiumLive");
                    List<Live> hisList = getHisList("premiumLive");
                    List<Live> lockList = getLockList("premiumLive");
                    for (Categorys list : liveDataList) {
                        if (StringUtils.equals(categorys.getId(), list.getId())) {
                            list.setVersion(categorys.getVersion());
                            List<Live> liveDataList_ = categorys.getList();
                            if (!ListUtil.isEmpty(liveDataList_)) {
                                List<Live> mLives = new ArrayList<>();
                                int size = liveDataList_.size();
                                for (int i = 0; i < size; i++) {
                                    Live live = liveDataList_.get(i);
                                    if (live != null) {
                                        live.setIndexNative(i);//分组下的位置
                                        live.setCateid(list.getId());//父节目
                                        //观看历史数据追加
                                        Live hisLive = isCludeLive(hisList, live);
                                        live.setRecordtime(hisLive == null ? 0 : hisLive.getRecordtime());
                                        //收藏数据追加
                                        live.setIsFav(isCludeLive(favList, live) != null);
                                        //锁定数据追加
                                        live.setIsLocked(isCludeLive(lockList, live) != null);
                                        live.setPlaying(false);
                                        live.setType("premiumLive");
                                        mLives.add(live);
                                    } else {
                                        LogsOut.v(TAG, "空節目");
                                    }
                                }
                                // The new list replaces the old one, so channels only in the old
                                // list are no longer reachable through this group.
                                list.setList(mLives);
                                LogsOut.v(TAG, "保活刷新");
                                // 发送更新后的节目列表
                                EventBus.getDefault().post(mLives);
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * 清除内存数据
     */
    public static void clear(boolean isLive, boolean isShutdown) {
        // isLive also drops the login info and sets the first-open flag on MyApplication. Subtitle
        // results, mRecordList, aliveInfo, helpInfo, isShowAdult and isFirstStart are not reset by
        // this method.
        LogsOut.v(TAG, "清除所有内存数据：" + isLive);
        if (isLive) {
            if (null != loginSuccessInfo) {
                loginSuccessInfo = null;
            }
            MyApplication.setFirstOpen(true); // 开启首次加载
        }
        // Shutdown additionally stops BuglyUtil and calls AppUtils.exitApp().
        if (isShutdown) {
            BuglyUtil.stopAll();
            AppUtils.exitApp();
        }
        if (null != TOKEN) {
            TOKEN = null;
        }
        if (null != mJsonData) {
            mJsonData = null;
        }
        if (null != mJsonMovieData) {
            mJsonMovieData = null;
        }
        if (null != mJsonSeriesData) {
            mJsonSeriesData = null;
        }
        if (null != mJsonKidsData) {
            mJsonKidsData = null;
        }
        if (null != CURR_CATEGORY) {
            CURR_CATEGORY = null;
        }
        if (null != CURR_LIVE) {
            CURR_LIVE = null;
        }
        if (null != mJsonLiveRecData) {
            mJsonLiveRecData = null;
        }
        if (null != mJsonSeriesRecData) {
            mJsonSeriesRecData = null;
        }
        if (null != mJsonMovieRecData) {
            mJsonMovieRecData = null;
        }
        if (null != mJsonKidsRecData) {
            mJsonKidsRecData = null;
        }
        if (null != mJsonSportRecData) {
            mJsonSportRecData = null;
        }
        if (mSportHighlightCategoryList != null) {
            // clear() empties the list object itself, so any caller still holding it, including
            // the list first passed to a highlight setter, sees it empty.
            mSportHighlightCategoryList.clear();
            mSportHighlightCategoryList = null;
        }
        if (mSportHighlightPlayList != null) {
            mSportHighlightPlayList.clear();
            mSportHighlightPlayList = null;
        }
        if (null!= matchesListAll) {
            matchesListAll = null;
        }
        if (null!= matchesListAllMatches) {
            matchesListAllMatches = null;
        }
    }

    private static boolean isContainCategorys(List<Categorys> categorysList, Categorys categorys) {
        // False for a null list or a null group.
        if (categorysList != null && categorys != null) {
            for (Categorys cate : categorysList) {
                // Groups are the same here when StringUtils.equals holds for their cid values,
                // whatever their content.
                if(cate != null && StringUtils.equals(cate.getCid(), categorys.getCid())) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * 获得当前播放的epg
     */
    public static EpgData getCurrEpgDataByList(List<EpgData> epgData) {
        LogsOut.v(TAG, "获得当前的epg信息");
        // The first entry in list order whose stop is later than now, in seconds. Example: at now
        // 1500, entries stopping at 1000, 2000 and 3000 give the second one.
        if (!ListUtil.isEmpty(epgData)) {
            for (int i = 0; i < epgData.size(); i++) {
                EpgData e = epgData.get(i);
                if(e.getStop() > System.currentTimeMillis() / 1000) {
                    LogsOut.v(TAG, "定位到当前epg信息：" + e);
                    return e;
                }
            }
        }
        return null;
    }

    /**
     * 获得当前播放的epg
     */
    public static EpgData getCurrEpgData(EpgInfo epgData) {
        LogsOut.v(TAG, "获得当前的epg信息");
        // Same rule over the EpgInfo's data list; null when the info is null or nothing ends later
        // than now.
        if(epgData != null) {
            List<EpgData> cache = epgData.getData();
            if (!ListUtil.isEmpty(cache)) {
                for (int i = 0; i < cache.size(); i++) {
                    EpgData e = cache.get(i);
                    if(e.getStop() > System.currentTimeMillis() / 1000) {
                        return e;
                    }
                }
            }
        }
        return null;
    }

    /**
     * 获得当前播放之后的下一个epg
     */
    public static EpgData getNextEpgDataByList(List<EpgData> epgData) {
        LogsOut.v(TAG, "获得下一个epg信息");
        // Returns the entry after the first one still running. Example: at now 1500, stops 1000,
        // 2000 and 3000 give the entry stopping at 3000. When only the last entry is still running
        // there is no next one and the result is null.
        if (!ListUtil.isEmpty(epgData)) {
            for (int i = 0; i < epgData.size(); i++) {
                EpgData e = epgData.get(i);
                if(e.getStop() > System.currentTimeMillis() / 1000) {
                    if(i+1 < epgData.size()) {
                        return epgData.get(i+1);
                    }
                }
            }
        }
        return null;
    }

    /**
     * 获得当前播放之后的下一个epg
     */
    public static EpgData getNextEpgData(EpgInfo epgData) {
        LogsOut.v(TAG, "获得下一个epg信息");
        // Same rule over the EpgInfo's data list.
        if(epgData != null) {
            List<EpgData> cache = epgData.getData();

            if (!ListUtil.isEmpty(cache)) {
                for (int i = 0; i < cache.size(); i++) {
                    EpgData e = cache.get(i);
                    if(e.getStop() > System.currentTimeMillis() / 1000) {
                        if(i+1 < cache.size()){
                            return cache.get(i+1);
                        }
                    }
                }
            }
        }
        return null;
    }

    /**
     * 获得epg日期列表（按日期去重）
     */
    public static List<EpgData> getEpgDataList(EpgInfo epgData) {
        LogsOut.v(TAG, "获得epg日期列表");
        List<EpgData> mlist = new ArrayList<>();
        if(epgData != null) {
            List<EpgData> cache = epgData.getData();

            if (!ListUtil.isEmpty(cache)) {
                // On API 24 and above a TreeSet keyed by time_date keeps the first entry per date
                // and sorts by date text; the older path keeps the first per date in input order.
                // Example: dates b, a, b give [a, b] on the first path and [b, a] on the second.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    mlist = cache.stream().collect(Collectors.collectingAndThen(
                            Collectors.toCollection(() -> new TreeSet<>(Comparator.comparing(EpgData::getTime_date))), ArrayList::new));
                } else {
                    for (EpgData eData : cache) {
                        boolean isNewDate = true;
                        for (EpgData eData_ : mlist) {
                            if (StringUtils.equals(eData_.getTime_date(), eData.getTime_date())) {
                                isNewDate = false;
                                break;
                            }
                        }
                        if(isNewDate) {
                            mlist.add(eData);
                        }
                    }
                }
            }
        }
        return mlist;
    }

    /**
     * 根据日期获得epg节目
     */
    public static List<EpgData> getEpgTimeList(EpgInfo epgData, String time_date) {
        LogsOut.v(TAG, "根据日期获得所有epg节目：" + time_date);
        List<EpgData> mlist = new ArrayList<>();
        // A blank time_date (StringUtils.isTrimEmpty) yields an empty list.
        if(!StringUtils.isTrimEmpty(time_date) && epgData != null) {
            List<EpgData> cache = epgData.getData();

            if (!ListUtil.isEmpty(cache)) {
                // Dates are compared ignoring case; a blank date or null info gives an empty list.
                for (EpgData e : cache) {
                    if(StringUtils.equalsIgnoreCase(e.getTime_date(), time_date)) {
                        mlist.add(e);
                    }
                }
            }
        }
        return mlist;
    }

    /**
     * 获得epg预约日期列表（按日期去重）
     */
    public static List<EpgData> getSubEpgDataList(List<EpgData> cache) {
        LogsOut.v(TAG, "获得epg预约日期列表");
        List<EpgData> mlist = new ArrayList<>();
        if (!ListUtil.isEmpty(cache)) {
            // Same per-date reduction as getEpgDataList, applied to a plain list.
            if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                mlist = cache.stream().collect(Collectors.collectingAndThen(
                        Collectors.toCollection(()->new TreeSet<>(Comparator.comparing(EpgData::getTime_date))), ArrayList::new));
            } else {
                for (EpgData eData : cache) {
                    boolean isNewDate = true;
                    for (EpgData eData_ : mlist) {
                        if (StringUtils.equals(eData_.getTime_date(), eData.getTime_date())) {
                            isNewDate = false;
                            break;
                        }
                    }
                    if (isNewDate) {
                        mlist.add(eData);
                    }
                }
            }
        }
        return mlist;
    }

    /**
     * 根据日期获得epg节目
     */
    public static List<EpgData> getSubEpgTimeList(List<EpgData> cache, String time_date) {
        LogsOut.v(TAG, "根据日期获得所有epg节目：" + time_date);
        List<EpgData> mlist = new ArrayList<>();
        // There is no blank check here: a null time_date matches entries whose date is also null,
        // since StringUtils.equalsIgnoreCase treats two nulls as equal.
        if(!ListUtil.isEmpty(cache)) {
            for (EpgData e : cache) {
                if(StringUtils.equalsIgnoreCase(e.getTime_date(), time_date)) {
                    mlist.add(e);
                }
            }
        }
        return mlist;
    }

    public static boolean getFirstStart() {
        return isFirstStart;
    }

    public static void setFirstStart(boolean isFirstStart) {
        SeparateS1Product.isFirstStart = isFirstStart;
    }

    /**
     * 判断当前列表的节目是否应该显示
     */
    public static boolean getIsShowAdult() {
        return isShowAdult;
    }

    /**
     * 设置当前列表的节目是否应该显示
     */
    public static void setIsShowAdult(boolean isShowAdult) {
        SeparateS1Product.isShowAdult = isShowAdult;
    }
    public static String getShowSN(Context mContext) {
        // A typed account wins: a non-blank email_name1 preference is returned as is. Otherwise
        // register_eidt1 is used, and if that is blank too, Contant.getSnId with the login sn;
        // both are stripped of the app_sn suffix. The result may be an empty string.
        AccountSuccessInfo accoundInfo = SeparateS1Product.getLoginSuccessInfo();
        String snId = null;
        if (accoundInfo != null) {
            snId = accoundInfo.getSn();
            if (!StringUtils.isTrimEmpty(snId)) {
                //截掉sn后缀
                int minus = snId.lastIndexOf((String) mContext.getText(R.string.app_sn));
                if (snId.length() > minus && minus > 0) {
                    snId = snId.substring(0, minus);
                }
            }
        }
        String inputAccount = MySharedPreferences.getStringSec(mContext, "email_name1", "");
        String account_input = MySharedPreferences.getStringSec(mContext, "register_eidt1", "");
        String account_snid = "";
        if (StringUtils.isTrimEmpty(inputAccount)) {
            if (!StringUtils.isTrimEmpty(account_input)) {
                account_snid = account_input;
                if (!StringUtils.isTrimEmpty(account_snid)) {
                    //截掉sn后缀
                    int minus = account_snid.lastIndexOf("" + mContext.getString(R.string.app_sn));
                    if (account_snid.length() > minus && minus > 0) {
                        account_snid = account_snid.substring(0, minus);
                    }
                }
            } else {
                account_snid = Contant.getSnId(mContext, snId);
                //截掉sn后缀
                if (!StringUtils.isTrimEmpty(account_snid)) {
                    int minus = account_snid.lastIndexOf("" + mContext.getString(R.string.app_sn));
                    if (account_snid.length() > minus && minus > 0) {
                        account_snid = account_snid.substring(0, minus);
                    }
                }
            }
        } else {
            account_snid = inputAccount;
        }

        return account_snid;
    }

	public static List<SubtitleInfo> getSubtitleInfoList() {
		return subtitleInfoList;
	}

	public static void setSubtitleInfoList(List<SubtitleInfo> subtitleInfoList) {
		SeparateS1Product.subtitleInfoList = subtitleInfoList;
	}

    public static SubtitleLanguage getSubtitleLanguage() {
        return subtitleLanguage;
    }

    public static void setSubtitleLanguage(SubtitleLanguage subtitleLanguage) {
        SeparateS1Product.subtitleLanguage = subtitleLanguage;
    }

    public static SubtitleSearchRequestResult getSubtitleSearchRequestResult() {
        return subtitleSearchRequestResult;
    }

    public static void setSubtitleSearchRequestResult(SubtitleSearchRequestResult subtitleSearchRequestResult) {
        SeparateS1Product.subtitleSearchRequestResult = subtitleSearchRequestResult;
    }

    public static SubtitleSeriesRequestResult getSubtitleSeriesRequestResult() {
        return subtitleSeriesRequestResult;
    }

    public static void setSubtitleSeriesRequestResult(SubtitleSeriesRequestResult subtitleSeriesRequestResult) {
        SeparateS1Product.subtitleSeriesRequestResult = subtitleSeriesRequestResult;
    }

    public static SubtitlesRequestResult getSubtitlesRequestResult() {
        return subtitlesRequestResult;
    }

    public static void setSubtitlesRequestResult(SubtitlesRequestResult subtitlesRequestResult) {
        SeparateS1Product.subtitlesRequestResult = subtitlesRequestResult;
    }

    public static SubtitleUrlRequestResult getSubtitleUrlRequestResult() {
        return subtitleUrlRequestResult;
    }

    public static void setSubtitleUrlRequestResult(SubtitleUrlRequestResult subtitleUrlRequestResult) {
        SeparateS1Product.subtitleUrlRequestResult = subtitleUrlRequestResult;
    }

    /**
     * 判断是否是不参与关联查询的关键字（季数、常见虚词、清晰度等）
     */
    private static boolean isInvalidKey(String s) {
        // Keywords skipped by getRelListByLiveName: blanks, season tags s1 to s35, some short
        // words, a few numbers, roman numerals, two symbols and quality tags. Matching is exact
        // and case-sensitive, which works because the caller lowercases the title before
        // splitting.
        return StringUtils.isTrimEmpty(s)
                 || s.equals("s1")
                 || s.equals("s2")
                 || s.equals("s3")
                 || s.equals("s4")
                 || s.equals("s5")
                 || s.equals("s6")
                 || s.equals("s7")
                 || s.equals("s8")
                 || s.equals("s9")
                 || s.equals("s10")
                 || s.equals("s11")
                 || s.equals("s12")
                 || s.equals("s13")
                 || s.equals("s14")
                 || s.equals("s15")
                 || s.equals("s16")
                 || s.equals("s17")
                 || s.equals("s18")
                 || s.equals("s19")
                 || s.equals("s20")
                 || s.equals("s21")
                 || s.equals("s22")
                 || s.equals("s23")
                 || s.equals("s24")
                 || s.equals("s25")
                 || s.equals("s26")
                 || s.equals("s27")
                 || s.equals("s28")
                 || s.equals("s29")
                 || s.equals("s30")
                 || s.equals("s31")
                 || s.equals("s32")
                 || s.equals("s33")
                 || s.equals("s34")
                 || s.equals("s35")
                 || s.equals("en")
                 || s.equals("pt")
                 || s.equals("the")
                 || s.equals("of")
                 || s.equals("and")
                 || s.equals("this")
                 || s.equals("as")
                 || s.equals("is")
                 || s.equals("for")
                 || s.equals("in")
                 || s.equals("a")
                 || s.equals("with")
                 || s.equals("c")
                 || s.equals("on")
                 || s.equals("if")
                 || s.equals("x")
                 || s.equals("3")
                 || s.equals("15")
                 || s.equals("22")
                 || s.equals("an")
                 || s.equals("i")
                 || s.equals("ii")
                 || s.equals("iii")
                 || s.equals("&")
                 || s.equals("+")
                 || s.equals("sd")
                 || s.equals("hd")
                 || s.equals("fhd")
                 || s.equals("h265");
    }

    public static void setMatchesListAll(MatchesListAll matchesListAll) {
        if(matchesListAll != null) {
            // Each match equal to a subscribed match from the DB is marked as subscribed before
            // the schedule is stored; matches are never unmarked here. A null schedule is stored
            // as it is.
            List<MatchesListAllMatches> subscribedMatches = DB_DAO.getInstance(MyApplication.context()).getAllMatchSubList();

            MatchesListAllData data = matchesListAll.getData();
            if(data != null) {
                List<MatchesListAllQueryRes> res = data.getQuery_res();
                if(res != null) {
                    for (MatchesListAllQueryRes queryRes : res) {
                        List<MatchesListAllMatches> matches = queryRes.getMatches();
                        if(matches != null) {
                            for (MatchesListAllMatches match : matches) {
                                if(subscribedMatches.contains(match)) {
                                    LogsOut.v(TAG, "包含了预约:" + match);
                                    match.setIsSub(true);
                                }
                            }
                        }
                    }
                }
            }
        }
        SeparateS1Product.matchesListAll = matchesListAll;
    }

    public static MatchesListAll getMatchesListAll() {
        return matchesListAll;
    }

    public static void setMatchesListAllMatches(MatchesListAllMatches matchesListAllMatches) {
        SeparateS1Product.matchesListAllMatches = matchesListAllMatches;
    }

    public static MatchesListAllMatches getMatchesListAllMatches() {
        return matchesListAllMatches;
    }

    public static List<MatchesListAllLeague> getMatchesListAllLeague() {
        // One league per query result in result order; repeated leagues and null leagues are kept.
        List<MatchesListAllLeague> mlist = new ArrayList<>();
        MatchesListAll matchesListAll = SeparateS1Product.getMatchesListAll();
        if(matchesListAll != null) {
            MatchesListAllData data = matchesListAll.getData();
            if(data != null) {
                List<MatchesListAllQueryRes> res = data.getQuery_res();
                if(res != null) {
                    for (MatchesListAllQueryRes queryRes : res) {
                        mlist.add(queryRes.getLeague());
                    }
                }
            }
        }
        return mlist;
    }

    public static List<MatchesListAllMatches> getMatchesListAllMatches(MatchesListAllLeague league) {
        // A null league collects matches from every query result; otherwise only results whose
        // league equals it contribute. The combined list is sorted by SortUtils.sortMatchByTime
        // before it is returned.
        List<MatchesListAllMatches> mlist = new ArrayList<>();
        MatchesListAll matchesListAll = SeparateS1Product.getMatchesListAll();
        if(matchesListAll != null) {
            MatchesListAllData data = matchesListAll.getData();
            if(data != null) {
                List<MatchesListAllQueryRes> res = data.getQuery_res();
                if(res != null) {
                    for (MatchesListAllQueryRes queryRes : res) {
                        // 指定联赛时只取该联赛的赛事
                        if(league != null) {
                            if(queryRes == null || queryRes.getLeague() == null || !league.equals(queryRes.getLeague())) {
                                continue;
                            }
                        }
                        LogsOut.v(TAG, "赛事2:" + queryRes);
                        if(queryRes.getMatches() != null) {
                            mlist.addAll(queryRes.getMatches());
                        }
                    }
                }
            }
        }
        SortUtils.sortMatchByTime(mlist);
        return mlist;
    }

}
