/*
 * Search screen that gathers live channels, series and movies into one list and filters it by
 * title as the user builds a keyword. Loading runs as a chain: initValue fetches or reuses live
 * data, and the success and failure callbacks start the next stage, series and then movies. A
 * stage prefers a BMS fetch when the update info carries its URL, then runs the native fetch after
 * it. Keyword edits from the on-screen keys, the voice intent extra or an EventBus string end in
 * the text watcher, which rebuilds the keyword buffer and filters a snapshot of the list on a
 * background thread. One request field per source, null when idle, keeps each fetch from starting
 * twice.
 */
package com.zaltatro.efile.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;

import androidx.databinding.DataBindingUtil;

import com.blankj.utilcode.util.NetworkUtils;
import com.blankj.utilcode.util.StringUtils;
import com.zaltatro.efile.R;
import com.zaltatro.efile.controls.SeparateS1Product;
import com.zaltatro.efile.controls.handler.LiveGetHandler;
import com.zaltatro.efile.controls.handler.MovieBmsGetHandler;
import com.zaltatro.efile.controls.handler.MovieGetHandler;
import com.zaltatro.efile.controls.handler.SeriesBmsGetHandler;
import com.zaltatro.efile.controls.handler.SeriesGetHandler;
import com.zaltatro.efile.controls.httppost.HttpPostBmsMovieGet;
import com.zaltatro.efile.controls.httppost.HttpPostBmsSeriesGet;
import com.zaltatro.efile.controls.httppost.HttpPostLiveGet;
import com.zaltatro.efile.controls.httppost.HttpPostMovieGet;
import com.zaltatro.efile.controls.httppost.HttpPostSeriesGet;
import com.zaltatro.efile.controls.interfaces.IDialogListener;
import com.zaltatro.efile.controls.interfaces.ILiveGet;
import com.zaltatro.efile.controls.interfaces.IMovieBmsGet;
import com.zaltatro.efile.controls.interfaces.IMovieGet;
import com.zaltatro.efile.controls.interfaces.ISeriesBmsGet;
import com.zaltatro.efile.controls.interfaces.ISeriesGet;
import com.zaltatro.efile.controls.update.HttpPostUpdateCheck;
import com.zaltatro.efile.data.live.Live;
import com.zaltatro.efile.databinding.SearchMainBinding;
import com.zaltatro.efile.utils.LogsOut;
import com.zaltatro.efile.view.MyLoadingDialog;
import com.zaltatro.efile.view.NoFocusProgressDialog;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Implements the fetch callbacks for live, movie, series and both BMS sources plus dialog
 * callbacks; of the dialog callbacks shown, only iUnlockSuccess has a body.
 */
public class SearchActivity extends BaseActivity implements ILiveGet, IMovieGet, ISeriesGet, IDialogListener, IMovieBmsGet, ISeriesBmsGet {
    private static final String TAG = "SearchActivity";
    /**
     * Intent extra holding a spoken search term; it is read only in iMovieGetSuccess, once movies
     * have joined the list, and then typed into the search box.
     */
    public static final String KEY_SEARCH_VOICE = "key_search_voice";

    private SearchMainBinding binding;

    /**
     * Union of the loaded sources, normally in arrival order: live, then series, then movies. It
     * is bound to the grid directly, set to null in onDestroy (hence the null checks in
     * callbacks), and replaced by a de-duplicated copy in oneParamFun.
     */
    private List<Live> mAllList = new ArrayList<>();
    /**
     * Assigned from the search thread each time a filter finishes; apart from that the activity
     * touches it only in onDestroy.
     */
    private List<Live> mCurList; //输入不同字母后，显示的相关列表数据
    /**
     * Replaced rather than cleared by the clear button and the text watcher, so code must read the
     * field afresh instead of keeping the old buffer.
     */
    private StringBuffer mSearchKeywords = new StringBuffer(); //输入的搜索关键字
    /**
     * Latest filter thread; a new search drops the reference to a running one before starting its
     * own.
     */
    private Thread searchThread;

    /**
     * Matching ignores case and spaces on both sides, so "BBC One" matches "bbcon". Entries with a
     * null title never match. When StringUtils.isTrimEmpty(filterStr) holds, the full list object itself is
     * returned, not a copy.
     */
    private List<Live> filterDatas(String filterStr) {
        return filterDatas(filterStr, mAllList);
    }

    /**
     * Taking the list as a parameter lets initChannelList pass a snapshot instead of the field.
     * All spaces are removed from both strings before the upper-case contains test: with title
     * "Sky News" and keyword "y ne", "SKYNEWS" contains "YNE", so it matches. With a non-blank
     * keyword, a null allList gives an empty list.
     */
    private List<Live> filterDatas(String filterStr, List<Live> allList) {
        if (StringUtils.isTrimEmpty(filterStr)) {
            return allList;
        }
        List<Live> filterList = new ArrayList<>();
        if (allList != null) {
            for (int i = 0; i < allList.size(); i++) {
                String name = allList.get(i).getTitle();
                if (name != null && filterStr != null) {
                    if (name.replace(" ", "").toUpperCase().
                            contains(filterStr.replace(" ", "").toUpperCase())) {
                        filterList.add(allList.get(i));
                    }
                }
            }
        }
        return filterList;
    }

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding must exist before initValue, because its callbacks may call binding.setList
        // synchronously when cached data is present.
        binding = DataBindingUtil.setContentView(this, R.layout.search_main);
        // Registered here and unregistered in onDestroy, so oneParamFun receives string events
        // only while the activity lives.
        EventBus.getDefault().register(this);
        // Listeners are installed before initValue so a voice keyword set in iMovieGetSuccess
        // still passes through the text watcher and triggers a filter.
        initView();
        initListener();
        initValue();
    }

    private void initValue() {
        if (mAllList != null) {
            mAllList.clear();
        }
        LogsOut.v(TAG, "初始化数据");
        // Cached live JSON skips the download and enters the success path with flag false, which
        // continues the chain without starting the live service.
        if (SeparateS1Product.getmJsonData() == null) {
            startLiveGet(0);
        } else {
            LogsOut.v(TAG, "添加直播数据");
            liveGetSuccess(false);
        }
    }

    private void initView() {
        // The result grid shows five columns.
        binding.serachChannelList.setNumColumns(5);
        binding.serachChannelList.setSelector(R.drawable.anim11);
        binding.serachChannelList.setMySelector(R.drawable.gridview_focusedbg);
        binding.serachChannelList.setMyScaleValues(1.1f, 1.1f);
    }

    private void initListener() {
        binding.searchGv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            public void onItemClick(AdapterView<?> parent, View view, int position,
                                    long id) {
                // The clicked key's value is appended, and setText fires the text watcher, which
                // copies the text back into the buffer and refilters.
                mSearchKeywords.append(parent.getItemAtPosition(position));
                binding.searchTvValue.setText(mSearchKeywords.toString());
            }
        });


        binding.searchDelete.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // The guard keeps deleteCharAt from throwing on an empty buffer; for example "abc"
                // becomes "ab" and the watcher refilters.
                if (mSearchKeywords.length() > 0) {
                    mSearchKeywords.deleteCharAt(mSearchKeywords.length() -
                            1);
                    binding.searchTvValue.setText(mSearchKeywords.toString());
                }
            }
        });


        binding.searchClear.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // Setting empty text makes the watcher filter with a blank keyword, which brings
                // back the whole list.
                if (mSearchKeywords.length() > 0) {
                    mSearchKeywords = new StringBuffer();
                    binding.searchTvValue.setText(mSearchKeywords.toString());
                }
            }
        });


        binding.searchSpace.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // Spaces are stripped before matching, so a space never changes which titles
                // match; a buffer of only spaces counts as blank and shows everything.
                mSearchKeywords.append(" ");
                binding.searchTvValue.setText(mSearchKeywords.toString());
            }
        });


        binding.serachChannelList.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            public void onItemSelected(AdapterView<?> parent,
                                       View view, int pos, long id) {
                // Moving focus only shows the highlighted title; playback starts on click.
                Live live = (Live) parent.getItemAtPosition(pos);
                binding.searchChannelname.setText(live.getTitle());
            }


            public void onNothingSelected(AdapterView<?> parent) {

            }
        });


        binding.serachChannelList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            public void onItemClick(AdapterView<?> parent, View view, int position,
                                    long id) {
                Live live = (Live) parent.getItemAtPosition(position);
                SeparateS1Product.setCurrLive(live);
                if (live != null) {
                    // Adult or locked entries go through the unlock dialog with type 3 and the
                    // live as user data, which iUnlockSuccess matches; other entries open a player
                    // at once.
                    if (live.getIsAdult() || live.getIsLocked()) {
                        showUnlockDialog(3, SearchActivity.this, live); //Adult content
                    } else {
                        // Type "premiumLive" opens IJKPlayerS1Activity; every other type opens
                        // PremiumVodPlayerActivity, with the live already stored through
                        // setCurrLive at the top of the handler.
                        if (live.getType().equals("premiumLive")) {
                            SeparateS1Product.setCurrLive(live);
                            Intent intent = new Intent();
                            intent.setClass(SearchActivity.this, IJKPlayerS1Activity.class);
                            startActivity(intent);
                        } else {
                            Intent intent = new Intent();
                            intent.setClass(SearchActivity.this, PremiumVodPlayerActivity.class);
                            startActivity(intent);
                        }
                    }
                }

            }
        });

        binding.searchTvValue.addTextChangedListener(new TextWatcher() {
            // This is the one place the keyword buffer is synced from the view: every text change,
            // whether typed, deleted, cleared or set by voice, rebuilds the buffer from s and
            // restarts filtering.
            public void afterTextChanged(Editable s) {
                LogsOut.v(TAG, "数字改变后:" + s);
                mSearchKeywords = new StringBuffer();
                mSearchKeywords.append(s);
                initChannelList();
            }


            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }


            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }
        });
    }

    private void initChannelList() {
        // Interrupts and forgets any running search before starting one for the current keyword.
        if (searchThread != null && searchThread.isAlive()) {
            searchThread.interrupt();
            searchThread = null;
        }
        final String keyword = mSearchKeywords.toString();
        // Keyword and list are copied on the calling thread so the worker filters a fixed snapshot
        // while the callbacks keep adding to mAllList.
        final List<Live> allList = mAllList != null ? new ArrayList<Live>(mAllList) : null;
        searchThread = new Thread() {
            public void run() {
                List<Live> curList = new ArrayList<Live>();
                // For a blank keyword filterDatas returns the snapshot itself, so every entry is
                // shown; otherwise only the matches are.
                List<Live> filterList = filterDatas(keyword, allList);
                if (filterList != null) {
                    curList.addAll(filterList);
                }
                mCurList = curList;
                binding.setList(curList);
            }
        };
        searchThread.start();
    }

    private void startLiveGet(int indexUrl) {
        // A null field means no live request is in flight; the callbacks and networkError reset it
        // so a later call can start a new one.
        if (mHttpPostLiveGet == null) {
            LogsOut.v(TAG, "开始下载直播数据");
            MyLoadingDialog.setMessage(0, getString(R.string.dialog_download_live));
            MyLoadingDialog.show(this);

            mHttpPostLiveGet = new HttpPostLiveGet(this, new LiveGetHandler(this));
            mHttpPostLiveGet.toLiveGetForPostV4(indexUrl);
        }
    }

    /**
     * Same in-flight guard as startLiveGet, using httpPostSeriesGet; reached directly or after a
     * BMS series attempt.
     */
    private void startSeriesGet(int indexUrl) {
        if (httpPostSeriesGet == null) {
            LogsOut.v(TAG, "开始下载剧集数据");
            MyLoadingDialog.setMessage(0, getString(R.string.dialog_download_series));
            MyLoadingDialog.show(this);

            httpPostSeriesGet = new HttpPostSeriesGet(this, new SeriesGetHandler(this));
            httpPostSeriesGet.setSeriesGetByNative(true);
            httpPostSeriesGet.toSeriesGetForPost(indexUrl);
        }
    }

    /**
     * Same guard for movies; reached directly or after a BMS movie attempt, and its callbacks end
     * the loading chain.
     */
    private void startMovieGet(int indexUrl) {
        if (httpPostMovieGet == null) {
            LogsOut.v(TAG, "开始下载电影数据");
            MyLoadingDialog.setMessage(0, getString(R.string.dialog_download_movie));
            MyLoadingDialog.show(this);

            httpPostMovieGet = new HttpPostMovieGet(this, new MovieGetHandler(this));
            httpPostMovieGet.setMovieGetByNative(true);
            httpPostMovieGet.toVodGetForPost(indexUrl);
        }
    }

    /**
     * Dismisses both dialog types; the native live, series and movie callbacks call it, the BMS
     * callbacks do not.
     */
    private void hiddenDialog() {
        LogsOut.v(TAG, "隐藏转圈");
        NoFocusProgressDialog.dismiss();
        MyLoadingDialog.dismiss();
    }

    /**
     * Resets the live request field, hides the dialog, then either starts the live service or
     * hands off to the series stage.
     */
    @Override
    public void liveGetSuccess(boolean flag) {
        LogsOut.v(TAG, "直播下载完成============");
        mHttpPostLiveGet = null;
        hiddenDialog();

        // Live entries are added only when the app_showlive resource is true, yet the chain still
        // moves on to series, so turning live off drops the entries but not the later stages.
        if (mAllList != null && getResources().getBoolean(R.bool.app_showlive)) {
            List<Live> temp = SeparateS1Product.getAllLiveList(false);
            if (temp != null) {
                LogsOut.v(TAG, "添加直播:" + temp.size());
                mAllList.addAll(temp);
                binding.setList(mAllList);
            }
        }

        // With flag true the live service starts and the chain stops here, so series and movies
        // are not loaded on that path; initValue passes false.
        if (flag) {
            startLiveGetService();
        } else {
            if (SeparateS1Product.getmJsonSeriesData() == null) {
                // A non-blank BMS series URL in the update info sends the request through the BMS
                // source first; otherwise the native series fetch runs.
                if (HttpPostUpdateCheck.getUpdateInfo() != null && !StringUtils.isTrimEmpty(HttpPostUpdateCheck.getUpdateInfo().getUrl_series_bms())) {
                    startBmsSeriesGet(0);
                } else {
                    startSeriesGet(0);
                }
            } else {
                LogsOut.v(TAG, "添加剧集数据");
                iSeriesGetSuccess(false);
            }
        }
    }

    /**
     * A failed live fetch adds nothing but still moves on to series, so later stages do not depend
     * on live data.
     */
    @Override
    public void liveGetFail(int indexUrl, int errorCode) {
        LogsOut.v(TAG, "直播下载失败");
        mHttpPostLiveGet = null;
        hiddenDialog();

        if (SeparateS1Product.getmJsonSeriesData() == null) {
            if (HttpPostUpdateCheck.getUpdateInfo() != null && !StringUtils.isTrimEmpty(HttpPostUpdateCheck.getUpdateInfo().getUrl_series_bms())) {
                startBmsSeriesGet(0);
            } else {
                startSeriesGet(0);
            }
        } else {
            LogsOut.v(TAG, "添加剧集数据");
            iSeriesGetSuccess(false);
        }
    }

    @Override
    public void liveGetShowProgress(int progress, String msg) {
    }

    /**
     * Last stage of the chain: after movies join the list, a voice keyword from the intent is
     * applied, so the first filter runs over live, series and movies together. If no movie list
     * comes back, the keyword is not applied.
     */
    @Override
    public void iMovieGetSuccess(boolean flag) {
        LogsOut.v(TAG, "电影下载完成============" + flag);
        httpPostMovieGet = null;
        hiddenDialog();

        if (mAllList != null) {
            List<Live> temp = SeparateS1Product.getAllMoveList(false);
            if (temp != null) {
                LogsOut.v(TAG, "添加电影:" + temp.size());
                mAllList.addAll(temp);
                binding.setList(mAllList);

                String keyword = getIntent().getStringExtra(KEY_SEARCH_VOICE);
                LogsOut.v(TAG, "跳进来的数据：" + keyword);
                if (!StringUtils.isTrimEmpty(keyword)) {
                    // setText then fires the watcher, which rebuilds the buffer from the text
                    // alone, so the buffer ends equal to keyword.
                    mSearchKeywords.append(keyword);
                    binding.searchTvValue.setText(keyword);
                }
            }
        }

        if (flag) {
            LogsOut.v(TAG, "开启服务下载电影");
            startMovieGetService();
        }
    }

    /**
     * A movie failure ends the chain; the live and series entries already added stay in the list.
     */
    @Override
    public void iMovieGetFail(int indexUrl, int errorCode) {
        LogsOut.v(TAG, "电影下载失败");
        httpPostMovieGet = null;
        hiddenDialog();
    }

    @Override
    public void iMovieGetShowProgress(int progress, String msg) {
    }

    /**
     * Series are added, then the movie stage starts (BMS first when its URL is set, or straight to
     * iMovieGetSuccess when movie JSON is cached), and only after that does flag true start the
     * series service.
     */
    @Override
    public void iSeriesGetSuccess(boolean flag) {
        LogsOut.v(TAG, "剧集下载完成============" + flag);
        httpPostSeriesGet = null;
        hiddenDialog();

        if (mAllList != null) {
            List<Live> temp = SeparateS1Product.getAllSeriesList(false);
            if (temp != null) {
                LogsOut.v(TAG, "添加剧集:" + temp.size());
                mAllList.addAll(temp);
                binding.setList(mAllList);
            }
        }

        if (SeparateS1Product.getmJsonMovieData() == null) {
            if (HttpPostUpdateCheck.getUpdateInfo() != null && !StringUtils.isTrimEmpty(HttpPostUpdateCheck.getUpdateInfo().getUrl_movie_bms())) {
                startBmsMovieGet(0);
            } else {
                startMovieGet(0);
            }
        } else {
            LogsOut.v(TAG, "添加电影数据");
            iMovieGetSuccess(false);
        }

        if (flag) {
            LogsOut.v(TAG, "开启服务下载剧集");
            startSeriesGetService();
        }
    }

    /**
     * Takes the same movie step as on success, so a series failure does not block movies.
     */
    @Override
    public void iSeriesGetFail(int indexUrl, int errorCode) {
        LogsOut.v(TAG, "剧集下载失败");
        httpPostSeriesGet = null;
        hiddenDialog();

        if (SeparateS1Product.getmJsonMovieData() == null) {
            if (HttpPostUpdateCheck.getUpdateInfo() != null && !StringUtils.isTrimEmpty(HttpPostUpdateCheck.getUpdateInfo().getUrl_movie_bms())) {
                startBmsMovieGet(0);
            } else {
                startMovieGet(0);
            }
        } else {
            LogsOut.v(TAG, "添加电影数据");
            iMovieGetSuccess(false);
        }
    }

    @Override
    public void iSeriesGetShowProgress(int progress, String msg) {
    }

    @Override
    public void iClickDateTimeOk(Object obj, long mills) {
    }

    @Override
    public void iFinishTimerTile(Object data) {
    }

    /**
     * Type 3 is the unlock started from the result grid for adult or locked entries, and userData
     * is that Live. Both branches store it as current before opening the player chosen by its
     * type.
     */
    @Override
    public void iUnlockSuccess(int type, Object userData) {
        if (type == 3) {
            Live live = (Live) userData;
            if (live.getType().equals("premiumLive")) {
                SeparateS1Product.setCurrLive(live);
                Intent intent = new Intent();
                intent.setClass(SearchActivity.this, IJKPlayerS1Activity.class);
                startActivity(intent);
            } else {
                SeparateS1Product.setCurrLive(live);
                Intent intent = new Intent();
                intent.setClass(SearchActivity.this, PremiumVodPlayerActivity.class);
                startActivity(intent);
            }
        }
    }

    @Override
    public void iSelectDialog(int type, Object item, Object userData) {
    }

    /**
     * Either BMS outcome then runs startSeriesGet(0); no dialog is hidden in between, so the
     * loading dialog stays up until the native series callback.
     */
    private void startBmsSeriesGet(int type) {
        if (httpPostBmsSeriesGet == null) {
            LogsOut.v(TAG, "开始下载bms剧集数据");
            MyLoadingDialog.setMessage(0, getString(R.string.dialog_download_series));
            MyLoadingDialog.show(this);

            httpPostBmsSeriesGet = new HttpPostBmsSeriesGet(this, new SeriesBmsGetHandler(this));
            httpPostBmsSeriesGet.toVodGetForPost(0);
        }
    }

    private void startBmsMovieGet(int type) {
        if (httpPostBmsMovieGet == null) {
            LogsOut.v(TAG, "开始下载bms电影数据");
            MyLoadingDialog.setMessage(0, getString(R.string.dialog_download_movie));
            MyLoadingDialog.show(this);

            httpPostBmsMovieGet = new HttpPostBmsMovieGet(this, new MovieBmsGetHandler(this));
            httpPostBmsMovieGet.toVodGetForPost(0);
        }
    }

    @Override
    public void iSeriesBmsGetShowProgress(int progress, String msg) {
    }

    @Override
    public void iMovieBmsGetShowProgress(int progress, String msg) {
        LogsOut.v(TAG, "bms电影下载中:" + progress);
    }

    /**
     * Success and failure both fall through to the native series fetch; only the BMS request field
     * is reset here.
     */
    @Override
    public void iSeriesBmsGetSuccess(boolean flag) {
        LogsOut.v(TAG, "bms剧集下载成功:" + flag);
        httpPostBmsSeriesGet = null;
        startSeriesGet(0);
    }

    @Override
    public void iSeriesBmsGetFail(int indexUrl) {
        LogsOut.v(TAG, "bsm剧集下载失败" + ":" + indexUrl);
        httpPostBmsSeriesGet = null;
        startSeriesGet(0);
    }

    /**
     * BMS movie callbacks mirror the series ones: either outcome runs the native movie fetch,
     * whose callback adds the movies and hides the dialog.
     */
    @Override
    public void iMovieBmsGetSuccess(boolean flag) {
        LogsOut.v(TAG, "bms电影下载成功:" + flag);
        httpPostBmsMovieGet = null;
        startMovieGet(0);
    }

    @Override
    public void iMovieBmsGetFail(int indexUrl) {
        LogsOut.v(TAG, "bsm电影下载失败" + ":" + indexUrl);
        httpPostBmsMovieGet = null;
        startMovieGet(0);
    }

    /**
     * On network recovery only stopOneDialog runs; no download is restarted here.
     */
    @Override
    public void networkResume(NetworkUtils.NetworkType networkType) {
        LogsOut.v(TAG, "networkResume");
        stopOneDialog();
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    /**
     * Lists are cleared and nulled so callbacks arriving after destruction hit the mAllList null
     * checks and add nothing.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mAllList != null) {
            mAllList.clear();
            mAllList = null;
        }
        if (mCurList != null) {
            mCurList.clear();
            mCurList = null;
        }
        EventBus.getDefault().unregister(this);
    }

    /**
     * One in-flight request per source; a non-null value blocks the matching start method, and
     * each callback or networkError sets it back to null.
     */
    HttpPostLiveGet mHttpPostLiveGet = null;
    HttpPostMovieGet httpPostMovieGet = null;
    HttpPostSeriesGet httpPostSeriesGet = null;
    HttpPostBmsMovieGet httpPostBmsMovieGet = null;
    HttpPostBmsSeriesGet httpPostBmsSeriesGet = null;

    /**
     * Resets every request field so later start calls are not blocked, then shows an alert; the
     * loading chain does not resume from here.
     */
    @Override
    public void networkError() {
        LogsOut.v(TAG, "网络异常");

        mHttpPostLiveGet = null;
        httpPostMovieGet = null;
        httpPostSeriesGet = null;
        httpPostBmsMovieGet = null;
        httpPostBmsSeriesGet = null;

        showAlertDialog(getString(R.string.dialog_tips), getString(R.string.toast_network_connect_error), this);
    }

    /**
     * Finishes the search screen after the base handling.
     */
    @Override
    public void closeMySelf() {
        super.closeMySelf();

        LogsOut.v(TAG, "搜索home键");
        finish();
    }

    /**
     * Main-thread EventBus subscriber for String events. "premiumVod" and "premiumSerials" merge
     * that category into the list again, "premiumLive" and "premiumKids" are ignored, and any
     * other string becomes the search text.
     */
    @Subscribe(priority = 1, sticky = false, threadMode = ThreadMode.MAIN)
    public void oneParamFun(String searchKeyword) {
        LogsOut.v(TAG, "语音之节目名搜索: -------" + searchKeyword);
        if (searchKeyword != null) {
            if (StringUtils.equals("premiumLive", searchKeyword)) {
            } else if (StringUtils.equals("premiumVod", searchKeyword)) {
                if (mAllList != null) {
                    List<Live> temp = SeparateS1Product.getAllMoveList(false);
                    if (temp != null) {
                        LogsOut.v(TAG, "添加电影:" + temp.size());
                        mAllList.addAll(temp);
                        // The LinkedHashSet keeps the first of each set of equal Live entries in
                        // insertion order, so entries added at load time keep their positions, and
                        // a new list object replaces mAllList.
                        LinkedHashSet<Live> set = new LinkedHashSet<>(mAllList);
                        mAllList = new ArrayList<>(set);
                        set.clear();

                        binding.setList(mAllList);
                        // The list changed under an unchanged keyword, so filtering reruns
                        // directly; the watcher would not fire because the text has not changed.
                        if (mSearchKeywords != null && !StringUtils.isTrimEmpty(mSearchKeywords.toString())) {
                            initChannelList();
                        }
                    }
                }
            } else if (StringUtils.equals("premiumSerials", searchKeyword)) {
                if (mAllList != null) {
                    List<Live> temp = SeparateS1Product.getAllSeriesList(false);
                    if (temp != null) {
                        LogsOut.v(TAG, "添加剧集:" + temp.size());
                        mAllList.addAll(temp);
                        LinkedHashSet<Live> set = new LinkedHashSet<>(mAllList);
                        mAllList = new ArrayList<>(set);
                        set.clear();

                        binding.setList(mAllList);
                        if (mSearchKeywords != null && !StringUtils.isTrimEmpty(mSearchKeywords.toString())) {
                            initChannelList();
                        }
                    }
                }
            } else if (StringUtils.equals("premiumKids", searchKeyword)) {
            } else {
                // setText then fires the watcher, which resets the buffer to searchKeyword alone,
                // so voice text replaces the keyword rather than extending it.
                if (mSearchKeywords != null) {
                    mSearchKeywords.append(searchKeyword);
                }
                if (binding != null) {
                    binding.searchTvValue.setText(searchKeyword);//数字区，输入后可查找
                }
            }
        }
    }
}
