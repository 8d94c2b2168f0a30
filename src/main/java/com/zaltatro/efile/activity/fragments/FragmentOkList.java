/*
 * Shows a full-screen, transparent dialog with the live category list, the channel list, a search
 * pad and the EPG date and time lists. Which panels are visible is controlled by boolean
 * properties on the data binding, not by setting view visibility directly. The host passes its
 * current state in through ILiveOkList in initView, and a channel click reports back through the
 * same interface. Menus and unlock prompts are opened on BaseActivity with a style number, and
 * that same number comes back in iSelectDialog or iUnlockSuccess to choose the action. EPG loading
 * goes through startEpgGet; results arrive in epgGetSuccess, and epgGetFail retries with the next
 * live URL index.
 */
package com.zaltatro.efile.activity.fragments;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AbsListView;
import android.widget.AdapterView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.StringUtils;
import com.zaltatro.efile.R;
import com.zaltatro.efile.activity.BaseActivity;
import com.zaltatro.efile.activity.HomeS1Activity;
import com.zaltatro.efile.activity.LivingProListManageActivity;
import com.zaltatro.efile.activity.services.AppointmentService;
import com.zaltatro.efile.controls.DB.news.DB_DAO;
import com.zaltatro.efile.controls.SeparateS1Product;
import com.zaltatro.efile.controls.handler.EpgGetHandler;
import com.zaltatro.efile.controls.httppost.HttpPostEpgGet;
import com.zaltatro.efile.controls.httppost.HttpPostEpgTitle;
import com.zaltatro.efile.controls.interfaces.IDialogListener;
import com.zaltatro.efile.controls.interfaces.IEpgGet;
import com.zaltatro.efile.controls.interfaces.ILiveOkList;
import com.zaltatro.efile.data.epg.EpgData;
import com.zaltatro.efile.data.epg.EpgInfo;
import com.zaltatro.efile.data.live.Category;
import com.zaltatro.efile.data.live.Live;
import com.zaltatro.efile.databinding.DialogLiveMainOklistBinding;
import com.zaltatro.efile.utils.DtvMsgWhat;
import com.zaltatro.efile.utils.ListUtil;
import com.zaltatro.efile.utils.LogsOut;
import com.zaltatro.efile.utils.SortUtils;
import com.zaltatro.efile.utils.TimeUtils;
import com.zaltatro.efile.view.MyTipsDialog;

import java.util.List;

/**
 * 直播页面：弹框对话框：OK键时的DIaLog
 * 分组列表 频道列表 epg列表
 */
public class FragmentOkList extends DialogFragment implements IDialogListener, IEpgGet, DtvMsgWhat {
    private static final String TAG = "FragmentOkList";
    /**
     * The one pending scroll-debounce timer. Each scroll replaces it, and it is cancelled in
     * stopCountDownTimer, which onDestroyView also calls.
     */
    CountDownTimer countDownTimer;
    /**
     * Assigned in onCreateView. Every listener and callback reads and writes the UI state through
     * it, so all of them assume the view has been created.
     */
    private DialogLiveMainOklistBinding binding;
    /**
     * The latest EPG request. It is cleared before a new one is made and again in onDestroy.
     */
    private HttpPostEpgGet httpPostEpgGet;
    /**
     * Starts as true and changes only in setUserVisibleHint. onResume checks it together with
     * isAdded.
     */
    private boolean isVisibleToUser = true;
    /**
     * Set when DPAD_RIGHT opens the EPG for a channel. The next key event on the channel list
     * resets it instead of hiding the EPG, so the key-up of the same press keeps the panel that
     * was just opened.
     */
    private boolean isSelectedLive = false;// 判断是否点击了频道
    /**
     * Millisecond timestamp passed to setShowTime. A back press within 3.8 s of it leaves the
     * activity.
     */
    private long show_time = 0;
    /**
     * Holds one of the OKLIST_TYPE_* values. initView only checks it for OKLIST_TYPE_HIS.
     */
    private int oklist_type = 0;//列表显示类型 分类，搜索，订阅
    /**
     * Values for setShowOkListType. In this class, only OKLIST_TYPE_HIS changes what initView
     * shows.
     */
    public final static int OKLIST_TYPE_CATE = 0;
    public final static int OKLIST_TYPE_SEARCH = 1;
    public final static int OKLIST_TYPE_SUB = 2;
    public final static int OKLIST_TYPE_FAV = 3;
    public final static int OKLIST_TYPE_HIS = 4;

    /**
     * Creates the dialog without a host. initView then leaves the lists empty, and clicking a
     * channel neither notifies anyone nor dismisses the dialog.
     */
    public static FragmentOkList newInstance() {
        return new FragmentOkList();
    }

    /**
     * Host callback. It is null when the dialog is built through the no-argument constructor or
     * newInstance, and every call to it is guarded against that.
     */
    ILiveOkList iLiveOkList;

    /**
     * Android recreates fragments through a public no-argument constructor. An instance made this
     * way has no iLiveOkList.
     */
    public FragmentOkList() {
    }

    public FragmentOkList(ILiveOkList iLiveOkList) {
        this.iLiveOkList = iLiveOkList;
    }

    /**
     * Wires every list, button and key listener to the binding. onActivityCreated calls it after
     * initView, so the first data is already bound when the listeners are attached.
     */
    private void initListener() {
        LogsOut.v(TAG, "初始化事件");

        // Focus movement only records the category in currSelectCategory, which the long press and
        // the MENU key use later. It does not load any channels.
        binding.categoryListListview.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {//选择事件
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                LogsOut.v(TAG, "分组列表的选择事件：" + i);
                Category category = (Category) adapterView.getItemAtPosition(i);
                binding.setCurrSelectCategory(category);
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

        binding.categoryListListview.setOnItemClickListener(new AdapterView.OnItemClickListener() {//点击事件
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                Category category = (Category) adapterView.getItemAtPosition(i);
                LogsOut.v(TAG, "点击了分类列表:" + category);
                binding.setCurrSelectCategory(category);
                // A null item only records the selection. A category with level above 17 first
                // opens unlock dialog style 1, and iUnlockSuccess(1, ...) shows its channels
                // afterwards. Every other category resets the panels to channels-only before the
                // branch for its typeCate runs.
                if (category == null) {
                } else if (category.getLevel() > 17) {
                    ((BaseActivity) getActivity()).showUnlockDialog(1, FragmentOkList.this, category);
                } else {
                    // Resets to the plain layout: channels shown; search, EPG and subscription
                    // panels hidden. The typed branches below override parts of this.
                    binding.setIsShowChannelList(true);
                    binding.setIsShowSearchView(false);
                    binding.setIsShowEpgList(false);
                    binding.setIsShowSubList(false);
                    binding.setCurrHomeCategory(category);
                    // typeCate 1 is the search entry. It shows the search pad next to the lists
                    // but leaves the channel list as it was; searchGv fills it as keys are tapped.
                    if (category.getTypeCate() == 1) {//搜索键
                        binding.setIsShowCategoryList(true);
                        binding.setIsShowChannelList(true);
                        binding.setIsShowSearchView(true);
                        binding.setIsShowEpgList(false);
                        binding.setIsShowSubList(false);
                    } else if (category.getTypeCate() == 2) {//订阅
                        // typeCate 2 is subscriptions. It swaps the channel list for the EPG and
                        // subscription panels and starts at today's date.
                        binding.setIsShowCategoryList(true);
                        binding.setIsShowChannelList(false);
                        binding.setIsShowSearchView(false);
                        binding.setIsShowEpgList(true);
                        binding.setIsShowSubList(true);

                        // The channel list is hidden here, so its focus is dropped.
                        binding.channelListListview.clearFocus();//清除焦点

                        binding.setCurrEpgDate(TimeUtils.getCurrDate());
                    }else if(category.getTypeCate() == 3){//收藏
                        binding.setIsShowCategoryList(true);
                        binding.setIsShowChannelList(true);
                        binding.setIsShowSearchView(false);
                        binding.setIsShowEpgList(false);
                        binding.setIsShowSubList(false);
                        // Favourites and history are loaded by the same "premiumLive" key.
                        List<Live> list = SeparateS1Product.getFavList("premiumLive");
                        binding.setHomeProgramList(list);
                    }else if(category.getTypeCate() == 4){//历史
                        binding.setIsShowCategoryList(true);
                        binding.setIsShowChannelList(true);
                        binding.setIsShowSearchView(false);
                        binding.setIsShowEpgList(false);
                        binding.setIsShowSubList(false);

                        // History is capped at 20 with subList, which is a view over the returned
                        // list. For example, 35 entries become indices 0 to 19.
                        List<Live> list_his = SeparateS1Product.getHisList("premiumLive");
                         //只取20条
                        if(list_his != null && list_his.size() > 20){
                            list_his = list_his.subList(0,20);
                        }
                        binding.setHomeProgramList(list_his);

                    }
                    else {
                        // Any other typeCate loads the channels whose category matches this
                        // category's id.
                        List<Live> programList = SeparateS1Product.getLiveListByCategory(category.getId());
                        binding.setHomeProgramList(programList);
                    }
                }
            }
        });

        // Passes the focused category from currSelectCategory, not necessarily the item that was
        // long-pressed, to unlock style 11. iUnlockSuccess(11) then toggles adult visibility.
        // Returning true keeps the click listener from firing as well.
        binding.categoryListListview.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {//选择事件
            @Override
            public boolean onItemLongClick(AdapterView<?> adapterView, View view, int i, long l) {
                LogsOut.v(TAG, "长按了分组列表：" + i);
                BaseActivity baseActivity = (BaseActivity) getActivity();
                if (binding != null && baseActivity != null) {
                    baseActivity.showUnlockDialog(11, FragmentOkList.this, binding.getCurrSelectCategory());
                }
                return true;
            }
        });

        // MENU on key-up, with a focused category, opens select dialog style 6 (sort the category
        // or unlock). The listener returns false in every case, so it never marks a key as
        // handled.
        binding.categoryListListview.setCustomKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                LogsOut.v(TAG, "直播分组的按键事件");
                if (event.getAction() == KeyEvent.ACTION_UP) {
                    if (keyCode == KeyEvent.KEYCODE_MENU) {
                        if (binding != null && binding.getCurrSelectCategory() != null) {
                            BaseActivity baseActivity = (BaseActivity) getActivity();
                            if (baseActivity != null) {
                                baseActivity.showSelectDialog(6, FragmentOkList.this, binding.getCurrSelectCategory());
                            }
                        }
                    }
                }

                return false;
            }
        });

        //Live
        binding.channelListListview.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {//选择事件
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                LogsOut.v(TAG, "节目列表的选择事件：" + i);
                // Each move to another channel hides the EPG panel, because that panel shows the
                // channel that was selected before.
                binding.setIsShowEpgList(false);
                Live live = (Live) adapterView.getItemAtPosition(i);

                binding.setCurrSelectProgram(live);
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

        binding.channelListListview.setOnItemClickListener(new AdapterView.OnItemClickListener() {//点击事件
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                binding.setIsShowEpgList(false);
                Live live = (Live) adapterView.getItemAtPosition(i);
                LogsOut.v(TAG, "点击了节目列表:" + live);
                binding.setCurrSelectProgram(live);

                // The host receives the clicked channel together with the current category list,
                // category and channel list. On a phone, a channel with EPG keeps the dialog open
                // and loads its schedule; in every other case the dialog closes.
                if (iLiveOkList != null) {
                    iLiveOkList.iClickOkListLive(live, binding.getHomeCateList(), binding.getCurrHomeCategory(), binding.getHomeProgramList());
                    if(iLiveOkList.iGetIsPhone()){
                        if(live != null && live.isEpg()){
                            //获取epg显示
                            startEpgGet(0);
                        }else{
                            dismiss();
                        }

                    }else{
                        dismiss();
                    }

                }

                // The category is stored even when there is no host.
                SeparateS1Product.setCurrCategory(binding.getCurrHomeCategory());
            }
        });

        binding.channelListListview.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {//长按事件
            @Override
            public boolean onItemLongClick(AdapterView<?> adapterView, View view, int i, long l) {
                binding.setIsShowEpgList(false);
                Live live = (Live) adapterView.getItemAtPosition(i);
                LogsOut.v(TAG, "长按事件");
                BaseActivity baseActivity = (BaseActivity) getActivity();

                // In history (typeCate 4) the long press opens the history menu, style 7.
                // Elsewhere it opens the channel menu, style 0. Both are handled in iSelectDialog.
                Category category = binding.getCurrHomeCategory();
                if(category != null){
                    if(4 == category.getTypeCate()){
                        baseActivity.showSelectDialog(7, FragmentOkList.this, live);
                    }
                    else{
                        baseActivity.showSelectDialog(0,FragmentOkList.this,live);
                    }
                }
                else{
                    baseActivity.showSelectDialog(0,FragmentOkList.this,live);
                }
                return true;
            }
        });

        binding.channelListListview.setCustomKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                LogsOut.v(TAG, "直播节目的按键事件");
                // For a DPAD_RIGHT press: on key-down the flag is still false, so the EPG is
                // hidden here, and the branch below then sets the flag and reopens the EPG. On the
                // matching key-up, this branch only resets the flag, so the panel stays open.
                if (!isSelectedLive) {
                    binding.setIsShowEpgList(false);
                    binding.setIsShowCategoryList(true);
                } else {
                    isSelectedLive = false;
                }

                // On MENU this picks the history menu by indexCategory == -1, while the long press
                // above picks it by typeCate == 4.
                if (event.getAction() == KeyEvent.ACTION_UP) {
                    if (keyCode == KeyEvent.KEYCODE_MENU) {
                        if (binding.getCurrSelectProgram() != null) {
                            BaseActivity baseActivity = (BaseActivity) getActivity();

                            Category category = binding.getCurrHomeCategory();

                            if(category != null){
                               if(-1 == category.getIndexCategory()) {
                                   baseActivity.showSelectDialog(7, FragmentOkList.this, binding.getCurrSelectProgram());
                               }else {
                                   baseActivity.showSelectDialog(0, FragmentOkList.this, binding.getCurrSelectProgram());
                               }
                            }
                            else{
                                baseActivity.showSelectDialog(0,FragmentOkList.this,binding.getCurrSelectProgram());
                            }
                        }
                    }

                } else if (event.getAction() == KeyEvent.ACTION_DOWN) {
                    // DPAD_RIGHT on a channel with EPG shows cached same-day info at once through
                    // epgGetSuccess. Otherwise it requests the EPG from the first URL, index 0.
                    if (keyCode == KeyEvent.KEYCODE_DPAD_RIGHT) {
                        Live live = binding.getCurrSelectProgram();
                        if (live != null && binding.getCurrSelectProgram().isEpg()){
                            isSelectedLive = true;
                            //获取epg显示
                            if(live.getEpgInfo() != null && live.isSameDay((int) (System.currentTimeMillis() / 1000))){
                                epgGetSuccess(live.getEpgInfo());
                            }else{
                                startEpgGet(0);

                            }

                        }
                    }
                }
                return false;
            }
        });

        binding.channelListListview.setCustomScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView absListView, int i) {
                LogsOut.v(TAG, "onScrollStateChanged");
            }

            @Override
            public void onScroll(AbsListView absListView, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                LogsOut.v(TAG, "onScroll:"+firstVisibleItem+";"+visibleItemCount+";"+totalItemCount);
                List<Live> liveList = binding.getHomeProgramList();
                // Skips when the list is shorter than the visible range. For example, firstVisible
                // 10, visibleCount 8 and size 15 gives 18 > 15, so the method returns and the
                // timer's get(start + i) never reads past the end.
                if(ListUtil.isEmpty(liveList) || liveList.size() < (firstVisibleItem+visibleItemCount)){
                    return;
                }

                // Every scroll event restarts a one-second wait, so titles are only checked once
                // scrolling stops.
                startCountDownTimer(liveList,firstVisibleItem,visibleItemCount,1);//等待1秒获取
            }
        });

        binding.searchGv.setOnItemClickListener(new AdapterView.OnItemClickListener() {//点击事件
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                LogsOut.v(TAG, "搜索事件");
                // Appends the tapped key's text to the current query and filters at once. For
                // example, "AB" plus a tap on "C" searches "ABC".
                String searchText = binding.searchTvValue.getText()+"";
                searchText += adapterView.getItemAtPosition(i);
                binding.searchTvValue.setText(searchText);
                List<Live> list = SeparateS1Product.searchLiveList(searchText);
                binding.setHomeProgramList(list);

            }
        });

        binding.searchDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                LogsOut.v(TAG, "删除按钮");
                String searchText = binding.searchTvValue.getText()+"";
                // Removes the last character and searches again. An empty query does nothing, so
                // the list is not reloaded.
                if(searchText.length() > 0){
                    searchText = searchText.substring(0,searchText.length()-1);
                    binding.searchTvValue.setText(searchText);
                    List<Live> list = SeparateS1Product.searchLiveList(searchText);
                    binding.setHomeProgramList(list);
                }
            }
        });

        binding.searchClear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                LogsOut.v(TAG, "清除按钮");
                // Clearing searches with an empty string and binds whatever searchLiveList returns
                // for it.
                binding.searchTvValue.setText("");
                List<Live> list = SeparateS1Product.searchLiveList("");
                binding.setHomeProgramList(list);
            }
        });

        //
        binding.epgdateListListview.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                LogsOut.v(TAG, "epg日期的选择事件:"+i);
                // Both focus and click set the EPG date from the item's time_date. A null item is
                // ignored.
                EpgData epgData = (EpgData) adapterView.getItemAtPosition(i);
                if(epgData != null){
                    binding.setCurrEpgDate(epgData.getTime_date());
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
        binding.epgdateListListview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                LogsOut.v(TAG, "epg日期的点击事件");
                EpgData epgData = (EpgData) adapterView.getItemAtPosition(i);
                if(epgData != null){
                    binding.setCurrEpgDate(epgData.getTime_date());
                }
            }
        });

        //
        binding.epgtimeListListview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                LogsOut.v(TAG, "epg时间的点击事件");
                // Times are compared in epoch seconds. If the channel supports playback (getBack),
                // a programme that has already started plays back, and a future one toggles its
                // subscription. If it does not, only future programmes toggle; started ones do
                // nothing. For example, with now = 1,000,000, start 999,000 plays back and start
                // 1,002,000 toggles.
                EpgData epgData = (EpgData) adapterView.getItemAtPosition(i);
                if(epgData != null && !StringUtils.isEmpty(epgData.getLiveId())){
                    // The channel is found by the item's liveId, but startPlayback uses the
                    // currently selected program.
                    Live live_temp = SeparateS1Product.getLiveByLiveId(epgData.getLiveId());
                    boolean isBackLook = live_temp.getBack();
                    if(isBackLook){//回看
                        if(epgData.getStart() < System.currentTimeMillis()/1000){
                            //回看
                            startPlayback(epgData);
                        }else{
                            //订阅
                            if(epgData.getIsSub()){
                                // Toggles the in-memory flag first, then adds or removes the
                                // stored subscription to match.
                                epgData.setIsSub(false);
                                DB_DAO.getInstance(getContext()).deleteSubtime(epgData);
                            }else {
                                epgData.setIsSub(true);
                                DB_DAO.getInstance(getContext()).addSub(epgData);
                            }

                            // The service is started after each subscription change.
                            getActivity().startService(new Intent(getContext(), AppointmentService.class));
                        }
                    }else{  //订阅
                        if(epgData.getStart() > System.currentTimeMillis()/1000){
                            //订阅
                            if(epgData.getIsSub()){
                                epgData.setIsSub(false);
                                DB_DAO.getInstance(getContext()).deleteSubtime(epgData);
                            }else {
                                epgData.setIsSub(true);
                                DB_DAO.getInstance(getContext()).addSub(epgData);
                            }

                            getActivity().startService(new Intent(getContext(), AppointmentService.class));
                        }
                    }
                }
            }
        });

        binding.epgtimeListListview.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(AdapterView<?> adapterView, View view, int i, long l) {
                LogsOut.v(TAG, "epg时间的长按事件");
                // A long press shows the programme description in a dialog titled with the epg
                // string.
                EpgData epgData = (EpgData) adapterView.getItemAtPosition(i);
                if(epgData != null){
                    ((BaseActivity) getActivity()).showLoginSelfDialog(0,getString(R.string.epg),epgData.getDesc(),"",0);
                }
                return true;
            }
        });

    }

    /**
     * Debounced EPG-title fetch for the visible rows. Each call cancels the pending timer, so the
     * rows are only checked once scrolling has paused for the given seconds. The list and range
     * are captured at call time.
     */
    private void startCountDownTimer(List<Live> liveList,int start, int count,int seconds) {
        // Cancels the previous timer so that only the latest scroll position is checked.
        stopCountDownTimer();
        // Total time is seconds × 1000 with one-second ticks. With seconds = 1, onFinish runs once
        // after about 1 s.
        countDownTimer = new CountDownTimer(seconds * 1000, 1 * 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                LogsOut.v(TAG, "onTick()-epg");
            }

            @Override
            public void onFinish() {
                LogsOut.v(TAG, "onFinish()-epg");
                // A title is requested when the channel has no current entry: none at all, one
                // starting after now, or one that ended before now. For example, an entry from 100
                // to 200 s with now = 250 s is stale, so a download starts.
                for(int i=0;i < count;i++){
                    Live live = liveList.get(start+i);
                    if(live.isEpg()){
                        EpgData epgData = SeparateS1Product.getCurrEpgData(live.getEpgInfo());
                        if(epgData == null || epgData.getStart() > (System.currentTimeMillis()/1000)  || epgData.getStop() < (System.currentTimeMillis()/1000)){
                            LogsOut.v(TAG, "没有epg去下载："+(System.currentTimeMillis()/1000)+";"+live.toString());
                            // isEpgDowning is set before sending, so later scrolls never start a
                            // second title request for the same Live object.
                            if(!live.getIsEpgDowning()){
                                live.setIsEpgDowning(true);
                                HttpPostEpgTitle httpPostEpgTitle = new HttpPostEpgTitle(getContext(),null,live);
                                httpPostEpgTitle.toEpgTitleForPostV4(0);
                            }
                        }else{
                            LogsOut.v(TAG, "已经有epg了："+live.toString());
                        }
                    }
                }
                this.cancel();

            }
        }.start();

    }


    /**
     * Cancels without clearing the field. The next start replaces it anyway.
     */
    private void stopCountDownTimer() {
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
    }

    /**
     * Shows the category and channel lists, then copies the host's category, category list,
     * channel and channel list into the binding. History mode then replaces the channel list with
     * at most 20 history entries.
     */
    private void initView() {
        LogsOut.v(TAG, "显示界面");
        binding.setIsShowCategoryList(true);
        binding.setIsShowChannelList(true);
        if (iLiveOkList != null) {
            binding.setCurrHomeCategory(iLiveOkList.iGetOkListLiveCategory());
            binding.setHomeCateList(iLiveOkList.iGetOkListLiveCategoryList());
            binding.setCurrHomeProgram(iLiveOkList.iGetOkListLive());
            binding.setHomeProgramList(iLiveOkList.iGetOkListLiveList());
        }
        if (oklist_type == OKLIST_TYPE_HIS) {
            List<Live> list_his = SeparateS1Product.getHisList("premiumLive");
            binding.setHomeProgramList(list_his != null && list_his.size() > 20 ? list_his.subList(0, 20) : list_his);
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        LogsOut.v(TAG, "onHiddenChanged=" + hidden);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        LogsOut.v(TAG, "onCreateView");
        binding = DataBindingUtil.inflate(inflater, R.layout.dialog_live_main_oklist, container, false);
        View root = binding.getRoot();
        // Every key first hides MyTipsDialog. A back key-down within 3.8 s of show_time dismisses
        // the dialog, finishes the activity and, when haveHomePage is true, starts HomeS1Activity.
        // A later back press falls through to return false, so the dialog's default back handling
        // runs.
        getDialog().setOnKeyListener((dialog, keyCode, event) -> {
            LogsOut.v(TAG, "按键事件()");
            MyTipsDialog.dismiss();
            if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
                LogsOut.v(TAG, "按键事件()-退出全屏播放");
                // 1000 * 3.8 = 3800 ms. For example, pressing back 2000 ms after show_time leaves
                // the activity; at 5000 ms it does not.
                if (System.currentTimeMillis() - show_time < 1000 * 3.8) {
                    dismiss();
                    FragmentActivity fragmentActivity = getActivity();
                    if(fragmentActivity != null){
                        fragmentActivity.finish();
                    }
                    // haveHomePage decides whether the home screen is started. It is addressed by
                    // class name inside this app's package.
                    if (!getResources().getBoolean(R.bool.haveHomePage)) {
                        getActivity().finish();
                    }
                    else if (fragmentActivity != null){
                        Intent intentHome = new Intent();
                        intentHome.setClassName(fragmentActivity.getPackageName(), HomeS1Activity.class.getName());
                        startActivity(intentHome);
                    }
                    return false;
                }

            }
            else if (event.getAction() == KeyEvent.ACTION_DOWN) {
                // Digit keys pass their numeric value to the host. Key codes 0 to 9 are
                // consecutive, so KEYCODE_7 - KEYCODE_0 = 7.
                switch (keyCode) {
                    case KeyEvent.KEYCODE_0://这里从0开始
                    case KeyEvent.KEYCODE_1:
                    case KeyEvent.KEYCODE_2:
                    case KeyEvent.KEYCODE_3:
                    case KeyEvent.KEYCODE_4:
                    case KeyEvent.KEYCODE_5:
                    case KeyEvent.KEYCODE_6:
                    case KeyEvent.KEYCODE_7:
                    case KeyEvent.KEYCODE_8:
                    case KeyEvent.KEYCODE_9:
                        if (iLiveOkList != null) {
                            iLiveOkList.iOkListKeyNum(keyCode - KeyEvent.KEYCODE_0);
                        }
                        break;
                    default:
                        break;
                }
            }
            return false;
        });

        return root;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        LogsOut.v(TAG, "onDestroyView");
        // Stops the pending scroll timer so its onFinish cannot start title requests after the
        // view is gone.
        stopCountDownTimer();
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        LogsOut.v(TAG, "onActivityCreated");
        // initView runs before initListener, so the first bound data does not go through the click
        // handlers.
        initView();
        initListener();
        // A touch that reaches the window's decor view closes the dialog.
        getDialog().getWindow().getDecorView().setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                LogsOut.v(TAG, "触摸事件");
                dismiss();
                return false;
            }
        });
    }

    @Override
    public void onStart() {
        super.onStart();
        LogsOut.v(TAG, "onStart："+isVisibleToUser+";isadded="+isAdded()+";isVisible"+isVisible());
        // Transparent background and no dim, so the player behind stays visible. The window fills
        // the screen, anchored at the top-left.
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        getDialog().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        WindowManager.LayoutParams params = getDialog().getWindow().getAttributes();
        params.gravity = Gravity.LEFT | Gravity.TOP;// 对话框显示的位置：左上角
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.MATCH_PARENT;// 对话框的宽高,根据需要修改
        getDialog().getWindow().setAttributes(params);
    }

    @Override
    public void onResume() {
        super.onResume();
        LogsOut.v(TAG, "onResume()," + isVisibleToUser);
        LogsOut.v(TAG, "onResume：" + isVisibleToUser + ";isadded=" + isAdded() + ";isVisible" + isVisible());
        // Only logs. Nothing is loaded here.
        if(isAdded() && isVisibleToUser){
            LogsOut.i(TAG, "loadChannel- start");
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        LogsOut.v(TAG, "onDestroy()");
        // Clears a pending EPG request so its result no longer arrives after destruction.
        if(httpPostEpgGet != null){
            httpPostEpgGet.clear();
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        LogsOut.i(TAG, "setUserVisibleHint-"+isVisibleToUser);
        // Records the visibility flag that onResume checks, and hides the tips dialog when the
        // dialog becomes invisible.
        this.isVisibleToUser =isVisibleToUser;
        if(!isVisibleToUser){
            MyTipsDialog.dismiss();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        LogsOut.v(TAG, "onPause()");
        // The tips dialog is hidden whenever the dialog pauses.
        MyTipsDialog.dismiss();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        LogsOut.v(TAG, "onActivityResult()," + "requestCode=" + requestCode + ";resultCode=" + resultCode);

    }

    /**
     * These IDialogListener callbacks have no effect in this dialog.
     */
    @Override
    public void iStartNetSet() {

    }

    @Override
    public void iFinishTimerTile(Object obj) {

    }

    @Override
    public void iClickDateTimeOk(Object o, long time) {

    }

    @Override
    public void iSelectDialog(int style, Object values, Object obj) {
        // style matches the showSelectDialog calls above: 0 is the channel menu, 7 the history
        // menu and 6 the category menu. values is the chosen string, matched by position in the
        // matching string-array resource.
        LogsOut.v(TAG, "多选框："+style+";values="+values);
        BaseActivity baseActivity = (BaseActivity) getActivity();

        if (style == 0) {//节目的多选框

            // Order in R.array.sort: 0 A-Z, 1 Z-A, 2 add favourite, 3 remove favourite, 4 lock, 5
            // unlock, 6 hide.
            String[] sorts = FragmentOkList.this.getResources().getStringArray(R.array.sort);

            if (ObjectUtils.equals(values, sorts[0])) {//AZ
                List<Live> liveList = binding.getHomeProgramList();
                if (!ListUtil.isEmpty(liveList)) {
                    SortUtils sortUtils = new SortUtils();
                    // Sorts the bound list in place, then renumbers indexNative from 0 in the new
                    // order. For example, [C, A, B] sorted A-Z becomes A=0, B=1, C=2.
                    sortUtils.sortLiveListAZ(liveList);
                    int index = 0;
                    for(Live live : liveList){
                        live.setIndexNative(index++);
                    }
                    binding.setHomeProgramList(liveList);
                }
            } else if (ObjectUtils.equals(values, sorts[1])) {//ZA
                List<Live> liveList = binding.getHomeProgramList();
                if (!ListUtil.isEmpty(liveList)) {
                    SortUtils sortUtils = new SortUtils();
                    sortUtils.sortLiveListZA(liveList);
                    int index = 0;
                    for(Live live : liveList){
                        live.setIndexNative(index++);
                    }

                    binding.setHomeProgramList(liveList);
                }
            } else if (ObjectUtils.equals(values, sorts[2])) {//加收藏
                Live live = (Live) obj;
                // Sets the in-memory flag and updates the stored favourites.
                live.setIsFav(true);
                DB_DAO.getInstance(getContext()).addFav(live);

            } else if (ObjectUtils.equals(values, sorts[3])) {//去收藏
                Live live = (Live) obj;
                live.setIsFav(false);
                DB_DAO.getInstance(getContext()).deleteFav(live);
            } else if (ObjectUtils.equals(values, sorts[4])) {//加锁
                Live live = (Live) obj;
                live.setIsLocked(true);
                DB_DAO.getInstance(getContext()).addLock(live);
            } else if (ObjectUtils.equals(values, sorts[5])) {//去解密
                Live live = (Live) obj;
                LogsOut.v(TAG, "unlock  live："+live);
                // Unlocking asks for the password through unlock dialog style 9. iUnlockSuccess(9)
                // then clears the lock. A channel that is not locked does nothing.
                if(live.getIsLocked()){
                    baseActivity.showUnlockDialog(9,FragmentOkList.this, live);
                }
            } else if (ObjectUtils.equals(values, sorts[6])) {//节目隐藏本地隐藏
                Live live = (Live) obj;
                // Hiding only sets the in-memory flag; nothing is written to the database. The
                // same list is bound again so the display refreshes.
                live.setIsHidden(true);

                binding.setHomeProgramList(binding.getHomeProgramList());
            }
        }else if (style == 7) {//历史节目的多选框

            // R.array.sort_hist puts delete (0) and delete-all (1) first, followed by the
            // channel-menu entries shifted by two. Every index is checked against the array
            // length.
            String[] sorts = FragmentOkList.this.getResources().getStringArray(R.array.sort_his);

            if(sorts != null && sorts.length > 0 && ObjectUtils.equals(values, sorts[0])) {//删除
                Live live = (Live) obj;

                // Record counters are reset before the entry is removed, and then history is
                // reloaded with the 20-entry cap.
                live.setRecordnum(0);
                live.setRecordtime(0);

                DB_DAO.getInstance(getContext()).deleteHis(live);

                List<Live> list_his = SeparateS1Product.getHisList("premiumLive");
                //只取20条
                if(list_his != null && list_his.size() > 20){
                    list_his = list_his.subList(0,20);
                }
                binding.setHomeProgramList(list_his);

            }else if(sorts != null && sorts.length > 1 && ObjectUtils.equals(values, sorts[1])) {//全部删除
                // After deleting all history, the reload binds whatever getHisList now returns,
                // capped at 20.
                DB_DAO.getInstance(getContext()).deleteAllHis();

                List<Live> list_his = SeparateS1Product.getHisList("premiumLive");
                //只取20条
                if(list_his != null && list_his.size() > 20){
                    list_his = list_his.subList(0,20);
                }
                binding.setHomeProgramList(list_his);

            }

            // This is a separate if-chain, so it is tested even after a delete entry has matched.
            if(sorts != null && sorts.length > 2 && ObjectUtils.equals(values, sorts[2])) {//AZ
                List<Live> liveList = binding.getHomeProgramList();
                if (!ListUtil.isEmpty(liveList)) {
                    SortUtils sortUtils = new SortUtils();
                    sortUtils.sortLiveListAZ(liveList);
                    int index = 0;
                    for(Live live : liveList){
                        live.setIndexNative(index++);
                    }
                    binding.setHomeProgramList(liveList);
                }
            }else if(sorts != null && sorts.length > 3 && ObjectUtils.equals(values, sorts[3])) {//ZA
                List<Live> liveList = binding.getHomeProgramList();
                if (!ListUtil.isEmpty(liveList)) {
                    SortUtils sortUtils = new SortUtils();
                    sortUtils.sortLiveListZA(liveList);
                    int index = 0;
                    for(Live live : liveList){
                        live.setIndexNative(index++);
                    }

                    binding.setHomeProgramList(liveList);
                }
            }else if(sorts != null && sorts.length > 4 && ObjectUtils.equals(values, sorts[4])){//加收藏
                Live live = (Live)obj;
                live.setIsFav(true);
                DB_DAO.getInstance(getContext()).addFav(live);

            }else if(sorts != null && sorts.length > 5 && ObjectUtils.equals(values, sorts[5])){//去收藏
                Live live = (Live)obj;
                live.setIsFav(false);
                DB_DAO.getInstance(getContext()).deleteFav(live);
            }else if(sorts != null && sorts.length > 6 && ObjectUtils.equals(values, sorts[6])){//加锁
                Live live = (Live)obj;
                live.setIsLocked(true);
                DB_DAO.getInstance(getContext()).addLock(live);
            }else if(sorts != null && sorts.length > 7 && ObjectUtils.equals(values, sorts[7])){//去解密
                Live live = (Live)obj;
                LogsOut.v(TAG, "unlock  live："+live);
                if(live.getIsLocked()){
                    baseActivity.showUnlockDialog(9,FragmentOkList.this, live);
                }
            }else if(sorts != null && sorts.length > 8 && ObjectUtils.equals(values, sorts[8])){//节目隐藏本地隐藏
                Live live = (Live)obj;
                live.setIsHidden(true);

                binding.setHomeProgramList(binding.getHomeProgramList());
            }
        } else if (style == 6) {//分组的多选
            // R.array.sort_cate: 0 moves the category in the sort order, 1 opens unlock style 11
            // with no category.
            String[] sorts = FragmentOkList.this.getResources().getStringArray(R.array.sort_cate);
            if (sorts != null) {
                LogsOut.v(TAG, "分组排序1:");
                if (sorts.length > 0 && ObjectUtils.equals(values, sorts[0])) {//分组排序
                    LogsOut.v(TAG, "分组排序2:");
                    if (obj != null && obj instanceof Category) {
                        LogsOut.v(TAG, "分组排序3:");
                        Category category = (Category) obj;
                        // The index returned by addCateSort becomes the category's index, and the
                        // bound list is then re-sorted by index.
                        int max_index = DB_DAO.getInstance(getContext()).addCateSort(category);
                        category.setIndex(max_index);
                        LogsOut.v(TAG, "分组排序:" + category);
                        if (binding != null) {
                            List<Category> list = binding.getHomeCateList();
                            if (list != null) {
                                SortUtils.sortCateByIndex(list);
                                binding.setHomeCateList(list);
                            }
                        }
                    }
                } else if (sorts.length > 1 && ObjectUtils.equals(values, sorts[1])) {//分组解密
                    baseActivity.showUnlockDialog(11, FragmentOkList.this, null);
                }
            }
        }
    }

    @Override
    public void iUnlockSuccess(int style, Object obj) {
        LogsOut.v(TAG, "解密框："+style);
        BaseActivity baseActivity = (BaseActivity) getActivity();
        // style matches the showUnlockDialog calls: 9 is a channel, 11 the adult toggle, 1 a
        // locked category. Styles 5 and 6 open the management screen with key_skip_type 1 or 2.
        if (style == 9) {//去解密
            Live live = (Live) obj;
            live.setIsLocked(false);
            DB_DAO.getInstance(getContext()).deleteLock(live);
        }else if(style == 5){
            Intent intent = new Intent();
            intent.setClass(getContext(), LivingProListManageActivity.class);
            intent.putExtra("key_skip_type", 1);
            startActivity(intent);
        }else if(style == 6){
            Intent intent = new Intent();
            intent.setClass(getContext(), LivingProListManageActivity.class);
            intent.putExtra("key_skip_type", 2);
            startActivity(intent);
        }else if (style == 11) {//解密成人
            // Flips adult visibility and reloads the full category list, so adult categories
            // appear or disappear.
            if(SeparateS1Product.getIsShowAdult()){
                SeparateS1Product.setIsShowAdult(false);

            }
            else{
                SeparateS1Product.setIsShowAdult(true);
            }
            List<Category> list = SeparateS1Product.getAllLiveCategoryList(true);
            binding.setHomeCateList(list);
        }else if(style == 1){//解密分组
            // Repeats the plain-category part of the click handler for a category that has just
            // been unlocked. The typeCate branches are not checked here.
            binding.setIsShowChannelList(true);
            binding.setIsShowSearchView(false);
            binding.setIsShowEpgList(false);
            binding.setIsShowSubList(false);
            Category category = (Category) obj;
            binding.setCurrHomeCategory(category);
            List<Live> programList = SeparateS1Product.getLiveListByCategory(category.getId());
            binding.setHomeProgramList(programList);
        }
    }

    /**
     * Expects a millisecond timestamp, because the back-key check compares it with
     * System.currentTimeMillis().
     */
    public void setShowTime(long time) {
        this.show_time = time;
    }

    /**
     * Only initView reads this, so it has to be set before onActivityCreated to take effect.
     */
    public void setShowOkListType(int type) {
        this.oklist_type = type;
    }

    @Override
    public void epgGetFail(int index, int errorcode) {
        // Retries with the next index into the login info's live URLs and stops after the last
        // one. For example, with 3 URLs, a failure at index 2 gives next index 3, which is not <
        // 3, so no retry. Without login info there is no retry.
        LogsOut.v(TAG, "获取epg失败indexUrl="+index+";errorCode="+errorcode);
        String[] liveUrls = null;
        if(SeparateS1Product.getLoginSuccessInfo() != null){
            liveUrls = SeparateS1Product.getLoginSuccessInfo().getUrl_live();
        }

        int next_index = index + 1;

        if(liveUrls != null && next_index < liveUrls.length){
            startEpgGet(next_index);
        }

    }

    @Override
    public void epgGetSuccess(EpgInfo epgInfo) {
        LogsOut.v(TAG, "获取epg成功");
        // The host always receives the info, even when the dialog does not show it.
        if(iLiveOkList != null){
            iLiveOkList.iSetOkListEpgInfo(epgInfo);
        }

        // The panel switches only when the info's liveId matches the selected program. A late
        // result for a channel the user has already left does not replace the panel. Setting
        // today's date selects the day whose programmes are shown.
        if(epgInfo != null && binding.getCurrSelectProgram() != null && StringUtils.equals(binding.getCurrSelectProgram().getId(),epgInfo.getLiveId())){
            binding.setIsShowCategoryList(false);
            binding.setIsShowEpgList(true);
            binding.setCurrEpgDate(TimeUtils.getCurrDate());
        }
    }

    @Override
    public void networkError() {
        // Only logs. No retry is made from here.
        LogsOut.v(TAG, "获取epg网络异常");
    }

    public void startEpgGet(int urlindex) {
        LogsOut.v(TAG, "开始获取epg数据："+urlindex);
        // Clears the date and switches to the EPG panel before knowing whether anything will load.
        // An earlier request is cleared so that only the newest one is current.
        binding.setCurrEpgDate(null);

        binding.setIsShowCategoryList(false);
        binding.setIsShowEpgList(true);

        if(httpPostEpgGet != null){
            httpPostEpgGet.clear();
        }
        Live live = binding.getCurrSelectProgram();
        if(live != null && live.isEpg()){//获取epg
            // A request is only sent when the channel has no EpgInfo yet or it is from another
            // day. With same-day cached info, this only shows the empty EPG panel and clears the
            // date.
            if (live.getEpgInfo() == null || !live.isSameDay((int) (System.currentTimeMillis() / 1000))) {
                // The handler wraps this dialog, so results come back through epgGetSuccess or
                // epgGetFail with urlindex carried along for the retry.
                httpPostEpgGet = new HttpPostEpgGet(getContext(), new EpgGetHandler(this), live);
                httpPostEpgGet.toEpgGetForPostV4(urlindex);
            }
        }
        else{
            LogsOut.v(TAG, "没有epg数据");
        }
    }

    private void startPlayback(EpgData epgData) {
        LogsOut.v(TAG, "开始播放回看");
        Live live = binding.getCurrSelectProgram();
        // Without a host or a selected channel, nothing happens and the EpgData is not marked as
        // playing. Otherwise the programme is attached to the selected channel, and the channel is
        // handed to the host to play.
        if(iLiveOkList != null && live != null){
            epgData.setIsPlaying(true);
            live.setPlayingEpgData(epgData);
            iLiveOkList.iClickOkListEpgdata(live);
        }
    }
}
