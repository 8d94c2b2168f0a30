/*
 * Full-screen dialog that lists the host's channels on the left and the selected channel's guide
 * on the right, four dates per page. showProgram decides where a channel's guide comes from: it
 * reuses the channel's cached EpgInfo, or starts an HttpPostEpgGet whose EpgGetHandler calls back
 * into epgGetSuccess or epgGetFail. The binding's myShowingProgram is the shared state between
 * these steps. It names the channel whose guide is on screen, and replies for any other channel
 * are dropped. The dates field holds the current date list, and showPage slices it into the four
 * column slots.
 */
package com.zaltatro.efile.activity.fragments;

import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.DialogFragment;

import com.blankj.utilcode.util.StringUtils;
import com.zaltatro.efile.R;
import com.zaltatro.efile.controls.SeparateS1Product;
import com.zaltatro.efile.controls.handler.EpgGetHandler;
import com.zaltatro.efile.controls.httppost.HttpPostEpgGet;
import com.zaltatro.efile.controls.interfaces.IEpgGet;
import com.zaltatro.efile.controls.interfaces.ILiveEpgList;
import com.zaltatro.efile.data.epg.EpgData;
import com.zaltatro.efile.data.epg.EpgInfo;
import com.zaltatro.efile.data.live.Live;
import com.zaltatro.efile.databinding.DialogLiveEpglistBinding;
import com.zaltatro.efile.utils.LogsOut;
import com.zaltatro.efile.utils.TimeUtils;

import java.util.List;

/**
 * 全屏直播：EPG列表（左边频道，右边四天一页的节目单）
 * Selecting a channel shows its guide; clicking it plays it. Clicking a past programme of a
 * catch-up channel starts catch-up playback through the host.
 */
public class FragmentEpgList extends DialogFragment implements IEpgGet {
    private static final String TAG = "FragmentEpgList";
    private DialogLiveEpglistBinding binding;
    /**
     * Null when the fragment is built with the no-arg constructor, as Android does on recreation;
     * the lists then stay empty and no click reaches a host.
     */
    private ILiveEpgList iLiveEpgList;
    /**
     * Holds at most one request at a time; it is cleared before being replaced and again in
     * onDestroy.
     */
    private HttpPostEpgGet httpPostEpgGet;
    /**
     * Stays null until showDates first runs; until then showPage does nothing.
     */
    private List<EpgData> dates;

    public FragmentEpgList() {
    }

    public FragmentEpgList(ILiveEpgList iLiveEpgList) {
        this.iLiveEpgList = iLiveEpgList;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.dialog_live_epglist, container, false);
        return binding.getRoot();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        if (iLiveEpgList != null) {
            binding.setProgramList(iLiveEpgList.iGetEpgListLiveList());
            binding.setMyPlayingProgram(iLiveEpgList.iGetEpgListCurrLive());
            // The guide first shown is that of the channel now playing.
            showProgram(iLiveEpgList.iGetEpgListCurrLive());
        }
        initListener();
    }

    @Override
    public void onStart() {
        super.onStart();
        // The window gets a transparent background and fills the whole screen from the top-left
        // corner.
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        WindowManager.LayoutParams params = getDialog().getWindow().getAttributes();
        params.gravity = Gravity.LEFT | Gravity.TOP;
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.MATCH_PARENT;
        getDialog().getWindow().setAttributes(params);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (httpPostEpgGet != null) {
            httpPostEpgGet.clear();
        }
    }

    private void initListener() {
        // Moving the focus with the remote only previews a channel's guide; playback changes only
        // on a click, handled below.
        binding.epgChannelListListview.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                showProgram((Live) parent.getItemAtPosition(position));
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
        binding.epgChannelListListview.setOnItemClickListener((parent, view, position, id) -> {
            Live live = (Live) parent.getItemAtPosition(position);
            LogsOut.v(TAG, "点击了节目:" + live);
            showProgram(live);
            // Marks the clicked channel as the playing one, so the list's highlight follows the
            // click.
            binding.setMyPlayingProgram(live);
            if (iLiveEpgList != null) {
                iLiveEpgList.iClickEpgListLiveList(live, binding.getProgramList());
            }
        });
        AdapterView.OnItemSelectedListener timeSelected = new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                binding.setCurrShowingEpgProgram((EpgData) parent.getItemAtPosition(position));
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        };
        AdapterView.OnItemClickListener timeClick = (parent, view, position, id) -> {
            EpgData epgData = (EpgData) parent.getItemAtPosition(position);
            binding.setCurrShowingEpgProgram(epgData);
            // Uses the channel whose guide is shown, which may differ from the playing one after
            // focus moves.
            Live live = binding.getMyShowingProgram();
            // Only a programme that has begun on a catch-up channel can be played back.
            if (live != null && SeparateS1Product.isPlaybackEpgDate(epgData) && iLiveEpgList != null) {
                // The programme is marked as playing on the channel, and the dialog is dismissed,
                // before the host is told to start catch-up.
                epgData.setIsPlaying(true);
                live.setPlayingEpgData(epgData);
                dismiss();
                iLiveEpgList.iClickEpgListLiveEpgList(live);
            }
        };
        // Index i of both arrays is the same date column: its programme list and its header tab.
        AdapterView[] times = {binding.lvEpgTime1, binding.lvEpgTime2, binding.lvEpgTime3, binding.lvEpgTime4};
        View[] pages = {binding.epgTvPage1, binding.epgTvPage2, binding.epgTvPage3, binding.epgTvPage4};
        for (int i = 0; i < 4; i++) {
            times[i].setOnItemSelectedListener(timeSelected);
            times[i].setOnItemClickListener(timeClick);
            final int page = i;
            pages[i].setOnClickListener(v -> showPage(page));
        }
        // Out-of-range pages are rejected by showPage, so Previous on page 0 and Next on the last
        // page do nothing.
        binding.epgTvPre.setOnClickListener(v -> showPage(getPage() - 1));
        binding.epgTvNext.setOnClickListener(v -> showPage(getPage() + 1));
    }

    private int getPage() {
        // Gives page 0 before any page has been set.
        return binding.getIndexEpgPage() == null ? 0 : binding.getIndexEpgPage();
    }

    /**
     * Shows the guide of a channel: from its cached EpgInfo of today, else downloaded (url_live index 0).
     */
    private void showProgram(Live live) {
        binding.setMyShowingProgram(live);
        // Clears the selected programme, since the old one belongs to the previous channel.
        binding.setCurrShowingEpgProgram(null);
        if (live == null) {
            return;
        }
        // The cached guide is reused only when isSameDay accepts the current time in epoch
        // seconds; otherwise a fresh guide is fetched.
        if (live.getEpgInfo() != null && live.isSameDay((int) (System.currentTimeMillis() / 1000))) {
            showDates(live.getEpgInfo());
        } else {
            // The columns are rebound from getEpgDataList(null), so they stop holding the previous
            // channel's guide while the request runs.
            showDates(null);
            if (live.isEpg()) {
                // Starts at URL index 0; epgGetFail moves on to the next index.
                startEpgGet(live, 0);
            }
        }
    }

    private void startEpgGet(Live live, int urlIndex) {
        if (httpPostEpgGet != null) {
            httpPostEpgGet.clear();
        }
        httpPostEpgGet = new HttpPostEpgGet(getContext(), new EpgGetHandler(this), live);
        httpPostEpgGet.toEpgGetForPostV4(urlIndex);
    }

    /**
     * Four dates a page; the page holding today is shown first.
     */
    private void showDates(EpgInfo epgInfo) {
        dates = SeparateS1Product.getEpgDataList(epgInfo);
        binding.setEpgDataList(dates);
        // The page count rounds up. For example, 7 dates give (7+3)/4 = 2 pages, 8 give 2, 9 give
        // 3, and 0 give 0.
        binding.setMaxEpgPage((dates.size() + 3) / 4);
        int today = 0;
        // The last date equal to today wins; with no match the first page is shown. For example,
        // today at index 5 opens page 5/4 = 1, which holds dates 4 to 7.
        for (int i = 0; i < dates.size(); i++) {
            if (StringUtils.equals(dates.get(i).getTime_date(), TimeUtils.getCurrDate())) {
                today = i;
            }
        }
        showPage(today / 4);
    }

    private void showPage(int page) {
        // Page 0 is always accepted, even for an empty list, so its four slots are set to null.
        // With 6 dates, page 1 passes (4 < 6) and page 2 is rejected (8 >= 6).
        if (dates == null || page < 0 || (page > 0 && page * 4 >= dates.size())) {
            return;
        }
        binding.setIndexEpgPage(page);
        // Slots past the end become null. For example, page 1 of 6 dates shows dates 4 and 5 in
        // slots 1 and 2, and leaves slots 3 and 4 empty.
        binding.setMyEpgDate1(page * 4 < dates.size() ? dates.get(page * 4) : null);
        binding.setMyEpgDate2(page * 4 + 1 < dates.size() ? dates.get(page * 4 + 1) : null);
        binding.setMyEpgDate3(page * 4 + 2 < dates.size() ? dates.get(page * 4 + 2) : null);
        binding.setMyEpgDate4(page * 4 + 3 < dates.size() ? dates.get(page * 4 + 3) : null);
    }

    @Override
    public void epgGetSuccess(EpgInfo epgInfo) {
        Live live = binding.getMyShowingProgram();
        // A reply is shown only if it is for the channel still on screen; a late reply for a
        // channel the user has moved away from is dropped.
        if (epgInfo != null && live != null && StringUtils.equals(live.getId(), epgInfo.getLiveId())) {
            showDates(epgInfo);
        }
    }

    @Override
    public void epgGetFail(int indexUrl, int errorCode) {
        LogsOut.v(TAG, "获取epg失败indexUrl=" + indexUrl + ";errorCode=" + errorCode);
        String[] urls = SeparateS1Product.getLoginSuccessInfo() == null ? null : SeparateS1Product.getLoginSuccessInfo().getUrl_live();
        Live live = binding.getMyShowingProgram();
        // Each failure retries on the next url_live entry until the list runs out. With 3 URLs, a
        // failure at index 0 goes to 1, then to 2, then stops.
        if (urls != null && indexUrl + 1 < urls.length && live != null) {
            startEpgGet(live, indexUrl + 1);
        }
    }

    @Override
    public void networkError() {
        // A network error only logs; no other URL is tried.
        LogsOut.v(TAG, "获取epg网络异常");
    }
}
