/*
 * Shows a full-screen transparent dialog that lets the user browse live TV categories, the
 * channels of a chosen category, and the programme guide (EPG) of the selected channel.
 * onCreateView builds the data binding, and onActivityCreated then fills it in initView before
 * initListener wires the list views. Binding flags switch which panels are visible. Guide data
 * comes from startEpgGet through HttpPostEpgGet and EpgGetHandler back into epgGetSuccess or
 * epgGetFail, and epgGetFail retries the next server URL. Menus and unlock prompts shown by
 * BaseActivity call back into iSelectDialog and iUnlockSuccess with the integer type code that was
 * passed when they were opened.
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
import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.StringUtils;
import com.zaltatro.efile.R;
import com.zaltatro.efile.activity.BaseActivity;
import com.zaltatro.efile.activity.LivingProListManageActivity;
import com.zaltatro.efile.activity.TVPlayActivity;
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
import com.zaltatro.efile.databinding.FragmentTvOklistBinding;
import com.zaltatro.efile.utils.DtvMsgWhat;
import com.zaltatro.efile.utils.ListUtil;
import com.zaltatro.efile.utils.LogsOut;
import com.zaltatro.efile.utils.SortUtils;
import com.zaltatro.efile.utils.TimeUtils;

import java.util.List;

/**
 * Implements IEpgGet so EpgGetHandler can report guide results, and IDialogListener so the dialogs
 * opened with FragmentTVChannels.this can report the user's choice.
 */
public class FragmentTVChannels extends DialogFragment implements DtvMsgWhat, IEpgGet, IDialogListener {
	private static final String TAG = "FragmentTVChannels";
	/**
	 * Host callbacks. This stays null when the no-arg constructor or newInstance is used; every
	 * use checks for null, and initView then leaves the lists unset.
	 */
	ILiveOkList iLiveOkList;
	private FragmentTvOklistBinding binding;
    /**
     * The single pending guide request. It is cleared before a new one replaces it and again in
     * onDestroy.
     */
    private HttpPostEpgGet httpPostEpgGet;

	public FragmentTVChannels (ILiveOkList iLiveOkList){
		this.iLiveOkList = iLiveOkList;
	}

	/**
	 * The framework needs a public no-arg constructor to recreate a fragment, and after such a
	 * recreation iLiveOkList is null.
	 */
	public FragmentTVChannels() {
	}

	/**
	 * Set by setUserVisibleHint and only read for logging in onStart and onResume.
	 */
	private boolean isVisibleToUser = true;
	/**
	 * Set when DPAD_RIGHT opens the guide, so the next key event on the channel list, normally the
	 * ACTION_UP of that same press, clears the flag instead of switching back to the category
	 * panel.
	 */
	private boolean isSelectedLive = false;

	/**
	 * Uses binding throughout, so it must run after onCreateView; it runs after initView so the
	 * lists are already bound.
	 */
	private void initListener(){
		LogsOut.v(TAG, "初始化事件");
		binding.categoryFootball.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				LogsOut.v(TAG, "点击了football");
				FragmentActivity activity = getActivity();
				if (activity != null && activity instanceof TVPlayActivity) {
					((TVPlayActivity) activity).btn_onclick_football(null);
				}
			}
		});
		binding.categoryListListview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
				LogsOut.v(TAG, "点击了分类列表");
				Category category = (Category) adapterView.getItemAtPosition(i);
				if (category != null){
					// Categories above level 17 first need the unlock dialog (type 1); on success
					// iUnlockSuccess repeats the steps of the else branch.
					if (category.getLevel() > 17){
						((BaseActivity)getActivity()).showUnlockDialog(1,FragmentTVChannels.this, category);
					}else {
						binding.setIsShowChannelList(true);
						binding.setIsShowSearchView(false);
						binding.setIsShowEpgList(false);
						binding.setIsShowSubList(false);
						binding.setCurrHomeCategory(category);
						List<Live> liveList = SeparateS1Product.getLiveListByCategory(category.getId());
						binding.setHomeProgramList(liveList);
					}
				}
			}
		});
		binding.categoryListListview.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
			@Override
			public boolean onItemLongClick(AdapterView<?> adapterView, View view, int i, long l) {
				LogsOut.v(TAG, "长按了分组列表：" + i);
				((BaseActivity)getActivity()).showUnlockDialog(11, FragmentTVChannels.this,null);
				return true;
			}
		});
		binding.channelListListview.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
			@Override
			public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
				LogsOut.v(TAG,"节目列表的选择事件："+position);
				// The guide shown belongs to the previously selected channel, so it is hidden
				// whenever the selection moves.
				binding.setIsShowEpgList(false);
				Live live = (Live)parent.getItemAtPosition(position);
				binding.setCurrSelectProgram(live);
			}

			@Override
			public void onNothingSelected(AdapterView<?> parent) {

			}
		});
		binding.channelListListview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				binding.setIsShowEpgList(false);
				Live live = (Live)parent.getItemAtPosition(position);
				LogsOut.v(TAG,"点击了节目列表:"+live);
				binding.setCurrSelectProgram(live);
				// The host gets the clicked channel together with the current category list,
				// category and channel list.
				if (iLiveOkList != null){
					iLiveOkList.iClickOkListLive(live,binding.getHomeCateList(),binding.getCurrHomeCategory(), binding.getHomeProgramList());
					if (iLiveOkList.iGetIsPhone()){
						if (live != null){
							if (live.isEpg()){
								startEpgGet(0);
							}
						}
					}
				}
				// The category is stored after the callback has been notified. The dialog then
				// closes, unless it shows the guide that startEpgGet loads on a phone.
				SeparateS1Product.setCurrCategory(binding.getCurrHomeCategory());
				if (!binding.getIsShowEpgList()) {
					dismiss();
				}
			}
		});
		binding.channelListListview.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
			@Override
			public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
				binding.setIsShowEpgList(false);
				Live live = (Live)parent.getItemAtPosition(position);
				LogsOut.v(TAG,"长按事件");
				BaseActivity activity = (BaseActivity)getActivity();
				Category category = binding.getCurrHomeCategory();
				if (category != null){
					// The history group (index -1) gets the menu type 7 from R.array.sort_his; all
					// other cases get type 0 from R.array.sort.
					if (-1 == category.getIndexCategory()){//历史分组
						activity.showSelectDialog(7,FragmentTVChannels.this,live);
					}else {
						activity.showSelectDialog(0,FragmentTVChannels.this,live);
					}
				}else {
					activity.showSelectDialog(0,FragmentTVChannels.this,live);
				}
				return true;
			}
		});

		binding.channelListListview.setCustomKeyListener(new View.OnKeyListener() {
			@Override
			public boolean onKey(View v, int keyCode, KeyEvent event) {
				LogsOut.v(TAG,"直播节目的按键事件");
				// Every key event on the channel list returns to the category panel, except the
				// one that follows a DPAD_RIGHT that opened the guide.
				if (!isSelectedLive) {
					binding.setIsShowEpgList(false);
					binding.setIsShowCategoryList(true);
				}else {
					isSelectedLive = false;
				}

				if (event.getAction() == KeyEvent.ACTION_UP){//松开事件
				   // The Menu key opens the same menu as a long press, for the channel that is
				   // currently selected.
				   if (keyCode == KeyEvent.KEYCODE_MENU) {//菜单键事件
						if (binding.getCurrSelectProgram() != null){
							BaseActivity activity = (BaseActivity)getActivity();
							Category category = binding.getCurrHomeCategory();
							if (category != null){
								if (-1 == category.getIndexCategory()){//历史分组
									activity.showSelectDialog(7,FragmentTVChannels.this, binding.getCurrSelectProgram());
								}else {
									activity.showSelectDialog(0,FragmentTVChannels.this, binding.getCurrSelectProgram());
								}
							}else {
								activity.showSelectDialog(0,FragmentTVChannels.this, binding.getCurrSelectProgram());
							}
						}
					}
				} else if (event.getAction() == KeyEvent.ACTION_DOWN) {//按下事件
					if (keyCode == KeyEvent.KEYCODE_DPAD_RIGHT) {
						Live live = binding.getCurrSelectProgram();
						if (live != null){
							if (binding.getCurrSelectProgram().isEpg()){
								isSelectedLive = true;
								// A cached guide is reused only when it is for today; otherwise
								// the request starts at the first URL index. The event is consumed
								// even when the channel has no guide.
								if (live.getEpgInfo() != null && live.isSameDay((int) (System.currentTimeMillis() / 1000))){
									epgGetSuccess(live.getEpgInfo());
								}else {
									startEpgGet(0);
								}
							}
						}
						return true;
					}else if (keyCode == KeyEvent.KEYCODE_DPAD_LEFT) {
						// Left closes the guide and shows the category panel only while the guide
						// is showing; otherwise false lets the list handle the key.
						if (binding != null){
							if (binding.getIsShowEpgList() != null){
								if (binding.getIsShowEpgList()){
									binding.setIsShowEpgList(false);
									binding.setIsShowCategoryList(true);
									return true;
								}
							}
						}
					}
				}
				return false;
			}
		});
		//滚动监听，加载epg数据
		binding.channelListListview.setCustomScrollListener(new AbsListView.OnScrollListener() {
			@Override
			public void onScrollStateChanged(AbsListView view, int scrollState) {
				LogsOut.v(TAG,"onScrollStateChanged");
			}

			@Override
			public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
				LogsOut.v(TAG,"onScroll:"+firstVisibleItem+";"+visibleItemCount+";"+totalItemCount);
				List<Live> programList = binding.getHomeProgramList();
				// Skips the call when the visible range runs past the list. Example: with 10
				// channels, firstVisibleItem 8 and visibleItemCount 5, 13 > 10 returns.
				if (ListUtil.isEmpty(programList) || programList.size() < firstVisibleItem+visibleItemCount ){
					return;
				}

				// Each scroll event restarts a one-second timer, so guide titles are fetched only
				// once scrolling has paused for a second.
				startCountDownTimer(programList,firstVisibleItem,visibleItemCount,1);//启动定时器，更新epg数据
			}
		});

		binding.channelListListview.postDelayed(new Runnable() {
			@Override
			public void run() {// run在主线程中
				// Gives the channel list focus so D-pad keys reach its custom key listener once
				// the dialog is shown.
				binding.channelListListview.requestFocus();
			}
		}, 500);

		binding.epgdateListListview.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
			@Override
			public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
				// Selection through D-pad focus and a click (below) both set the current guide
				// date.
				LogsOut.v(TAG,"epg日期的选择事件:"+position);
				EpgData epgData = (EpgData) parent.getItemAtPosition(position);
				if (epgData != null){
					binding.setCurrEpgDate(epgData.getTime_date());
				}
			}

			@Override
			public void onNothingSelected(AdapterView<?> parent) {

			}
		});

		binding.epgdateListListview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				LogsOut.v(TAG,"epg日期的点击事件");
				EpgData epgData = (EpgData) parent.getItemAtPosition(position);
				if (epgData != null){
					binding.setCurrEpgDate(epgData.getTime_date());
				}
			}
		});

		binding.epgtimeListListview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				LogsOut.v(TAG,"epg时间的点击事件");
				EpgData epgData = (EpgData) parent.getItemAtPosition(position);
				if (epgData != null && !StringUtils.isTrimEmpty(epgData.getLiveId())){
					Live liveByLiveId = SeparateS1Product.getLiveByLiveId(epgData.getLiveId());
					// Start times are in seconds and are compared with the current time divided by
					// 1000. A channel with playback plays past shows and toggles reminders for
					// future ones. Without playback, shows that have already started are ignored.
					if (liveByLiveId.getBack()){
						// 支持回放
						if (epgData.getStart() < System.currentTimeMillis() / 1000L){//历史回看
							startPlayback(epgData);
						}else {//预约
							if (epgData.getIsSub()){
								epgData.setIsSub(false);
								DB_DAO.getInstance(getContext()).deleteSubtime(epgData);
							}else {
								epgData.setIsSub(true);
								DB_DAO.getInstance(getContext()).addSub(epgData);
							}
							// The reminder service is started after the database has been changed,
							// so it runs with the updated reminder list.
							getActivity().startService(new Intent(getContext(), AppointmentService.class));
						}
					}else {
						//不支持回放
						// 时间对比，开始时间小于当前时间：不做任何事件 大于当前时间：预约
						if (epgData.getStart() > System.currentTimeMillis() / 1000L){//预约
							if (epgData.getIsSub()){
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
			public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
				LogsOut.v(TAG,"epg时间的长按事件");
				EpgData epgData = (EpgData) parent.getItemAtPosition(position);
				if (epgData != null){
					BaseActivity activity = (BaseActivity)getActivity();
					// Shows the programme description in a dialog titled with the EPG string.
					activity.showLoginSelfDialog(0,getString(R.string.epg),epgData.getDesc(),"",0);
				}
				return true;
			}
		});
	}

	private int oklist_type = 0;

	/**
	 * Picks the channel to show first: the host's current one if it is a live type, else the last
	 * watched one, else the first channel. The category comes from the channel's cateid, or else
	 * from the first category that contains its id.
	 */
	private void initView(){
		LogsOut.v(TAG, "显示界面");
		binding.setIsShowCategoryList(true);
		binding.setIsShowChannelList(true);

		if (iLiveOkList != null){
			binding.setHomeCateList(iLiveOkList.iGetOkListLiveCategoryList());

			//显示页面时的选择
			Live live = iLiveOkList.iGetOkListLive();

			LogsOut.v(TAG,"当前播放的不是直播，重新定位直播节目");
			if (live == null || !SeparateS1Product.isLiveType(live.getType())){//不是直播模式，或者没有选择节目
		 		live = SeparateS1Product.getLastHisLive();
			}

			if (live == null){//如果没有播放记录
				live = SeparateS1Product.getFirstLive();
			}
			if (live != null){
				LogsOut.v(TAG,"跳进来的节目:"+live);
				binding.setCurrHomeProgram(live);
				Category category = SeparateS1Product.getLiveCategoryByID(live.getCateid());
				if (category == null){
					category = SeparateS1Product.getLiveFirstCategoryByLiveID(live.getId());
				}
				if (category != null){
					LogsOut.v(TAG,"跳进来的分组:"+category);
					binding.setHomeProgramList(SeparateS1Product.getLiveListByCategory(category.getId()));
					binding.setCurrHomeCategory(category);
				}
			}
		}
	}

	private long show_time = 0;

	public void setShowOkListType(int type){
		oklist_type = type;
	}
	public void setShowTime(long time) {
		show_time = time;
	}

	CountDownTimer countDownTimer;
	/**
	 * seconds sets the total duration and the tick is 1000 ms, so with 1 onFinish runs after about
	 * one second. programList and the indexes are captured from the scroll event that started this
	 * timer.
	 */
	private void startCountDownTimer(List<Live> programList, int firstVisibleItem,int visibleItemCount,int seconds) {
		stopCountDownTimer();//先关闭
		//创建一个CountDownTimer对象
		countDownTimer = new CountDownTimer(seconds*1000, 1000) {
			//覆写onTick和onFinish方法
			@Override
			public void onTick(long millisUntilFinished) {
				//当倒计时的间隔时间到达时执行
				LogsOut.v(TAG,"onTick()-epg");

			}

			@Override
			public void onFinish() {
				//当倒计时结束时执行
				LogsOut.v(TAG,"onFinish()-epg");
				// Fetches a title for each visible guide channel whose current entry is missing or
				// does not cover now. Example: with start 1000, stop 2000 and now 2500 the entry
				// is stale, so a download starts.
				for (int i = 0; i < visibleItemCount; i++) {
					Live live = programList.get(firstVisibleItem+i);
					if (live.isEpg()){
						EpgData currEpgData = SeparateS1Product.getCurrEpgData(live.getEpgInfo());
						if (currEpgData == null
								|| !(currEpgData.getStart() <= System.currentTimeMillis()/1000L && currEpgData.getStop() >= System.currentTimeMillis()/1000L)){
							LogsOut.v(TAG,"没有epg去下载："+System.currentTimeMillis()/1000L + ";" +live.toString());
							// isEpgDowning keeps repeated scroll pauses from starting a second
							// download for the same channel.
							if (!live.getIsEpgDowning()){
								live.setIsEpgDowning(true);
								HttpPostEpgTitle httpPostEpgTitle = new HttpPostEpgTitle(getContext(),null,live);
								httpPostEpgTitle.toEpgTitleForPostV4(0);
							}
						}else {
							LogsOut.v(TAG,"已经有epg了："+live.toString());
						}
					}
				}
				cancel();
			}
		};

		//启动倒计时
		countDownTimer.start();
	}
	/**
	 * Cancels the previous timer, which is the debounce that startCountDownTimer relies on.
	 */
	private void stopCountDownTimer() {
		if (countDownTimer != null){
			countDownTimer.cancel();
		}
	}

	/**
	 * Plays the selected channel rather than the channel named in epgData. The dialog closes
	 * first, then the entry is marked as playing and passed to the host.
	 */
	private void startPlayback(EpgData epgData) {//开始播放回看
		LogsOut.v(TAG,"开始播放回看");
		Live live = binding.getCurrSelectProgram();
		if (iLiveOkList != null && live != null){
			dismiss();
			epgData.setIsPlaying(true);
			live.setPlayingEpgData(epgData);
			iLiveOkList.iClickOkListEpgdata(live);
		}
	}

	public static FragmentTVChannels newInstance() {
		return new FragmentTVChannels();
	}

	@Override
	public void onAttach(@NonNull Context context) {
		super.onAttach(context);
	}

	@Nullable
	@Override
	public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
		LogsOut.v(TAG, "onCreateView");
		// Every other method uses binding and assumes it has been set here.
		binding = DataBindingUtil.inflate(inflater,R.layout.fragment_tv_oklist,container,false);
		return binding.getRoot();
	}

	@Override
	public void onHiddenChanged(boolean hidden) {
		super.onHiddenChanged(hidden);
		LogsOut.v(TAG, "onHiddenChanged=" + hidden);
	}
	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		LogsOut.v(TAG, "onActivityCreated");

		initView();
		initListener();//初始化事件
		// Any touch on the dialog window closes it; returning false leaves the event unconsumed.
		getDialog().getWindow().getDecorView().setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				LogsOut.v(TAG,"触摸事件");
				dismiss();
				return false;
			}
		});
	}
	@Override
	public void onStart() {
		super.onStart();
		LogsOut.v(TAG, "onStart："+isVisibleToUser+";isadded="+isAdded()+";isVisible"+isVisible());
		// The dialog window exists by onStart, so it is made transparent, undimmed and full-screen
		// here, anchored at the top left.
		getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
		getDialog().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
		WindowManager.LayoutParams layoutParams = getDialog().getWindow().getAttributes();
		layoutParams.gravity = Gravity.TOP | Gravity.LEFT;
		layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
		layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT;
		getDialog().getWindow().setAttributes(layoutParams);
		// - 设置显示位置，宽高
	}

	@Override
	public void onResume() {
		super.onResume();
		LogsOut.v(TAG, "onResume()," + isVisibleToUser);
		LogsOut.v(TAG, "onResume："+isVisibleToUser+";isadded="+isAdded()+";isVisible"+isVisible());
		if (isAdded() && isVisibleToUser) {
			LogsOut.i(TAG, "loadChannel- start");
		}
	}

	@Override
	public void onPause() {
		super.onPause();
		LogsOut.v(TAG, "onPause()");
	}
	@Override
	public void onStop() {
		super.onStop();
	}
	@Override
	public void onDestroyView() {
		super.onDestroyView();
		LogsOut.v(TAG, "onDestroyView");
	}
	@Override
	public void onDestroy() {
		super.onDestroy();
		LogsOut.v(TAG, "onDestroy()");
		// Stops the scroll timer and clears any pending guide request when the fragment is
		// destroyed.
		stopCountDownTimer();
		if (httpPostEpgGet != null) {
			httpPostEpgGet.clear();
		}
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode,resultCode,data);
		LogsOut.v(TAG,"onActivityResult(),requestCode="+requestCode+";resultCode="+resultCode);

	}

	@Override
	public void setUserVisibleHint(boolean visibleToUser) {
		super.setUserVisibleHint(visibleToUser);
		LogsOut.i(TAG, "setUserVisibleHint-" + visibleToUser);
		isVisibleToUser = visibleToUser;
	}

	@Override
	public void epgGetSuccess(EpgInfo epgInfo) {
		LogsOut.v(TAG, "获取epg成功");
		// The host always receives the guide. The guide panel opens at today's date and current
		// entry only when the guide belongs to the selected channel, compared by id ignoring case.
		if (iLiveOkList != null){
			iLiveOkList.iSetOkListEpgInfo(epgInfo);
		}

		if (epgInfo != null && binding.getCurrSelectProgram() != null){
			if (StringUtils.equalsIgnoreCase(binding.getCurrSelectProgram().getId(),epgInfo.getLiveId())){
				binding.setIsShowCategoryList(false);
				binding.setIsShowEpgList(true);
				binding.setCurrEpgDate(TimeUtils.getCurrDate());
				binding.setCurrEpgTime(SeparateS1Product.getCurrEpgData(epgInfo));
			}
			binding.epgdateListListview.requestFocus();
		}
	}

	@Override
	public void epgGetFail(int indexUrl,int errorCode) {
		LogsOut.v(TAG, "获取epg失败indexUrl="+indexUrl+";errorCode="+errorCode);
		String[] url_live = null;
		if (SeparateS1Product.getLoginSuccessInfo() != null){
			url_live = SeparateS1Product.getLoginSuccessInfo().getUrl_live();
		}
		// Tries the next live URL from the login info. Example: with 3 URLs, failures at index 0
		// and 1 retry with 1 and 2, and a failure at 2 stops.
		if (url_live != null && ++indexUrl < url_live.length){//尝试获取下一个地址
			startEpgGet(indexUrl);
		}
	}

	@Override
	public void networkError() {
		LogsOut.v(TAG, "获取epg网络异常");
	}

	/**
	 * indexUrl is the index into the login's url_live array; epgGetFail increases it on each
	 * retry.
	 */
	public void startEpgGet( int indexUrl) {
		LogsOut.v(TAG, "开始获取epg数据："+indexUrl);
		binding.setCurrEpgDate(null);
		binding.setIsShowCategoryList(false);
		binding.setIsShowEpgList(true);

		if (httpPostEpgGet != null) {
			httpPostEpgGet.clear();
		}

		Live live = binding.getCurrSelectProgram();
		if (live != null && live.isEpg()) {
			// A request is made only when the program has no cached EpgInfo for today. In every
			// case the EPG panel is shown and the date is cleared first.
			if (live.getEpgInfo() == null || !live.isSameDay((int) (System.currentTimeMillis() / 1000))){
				// EpgGetHandler wraps this fragment, so results come back through epgGetSuccess,
				// epgGetFail or networkError.
				httpPostEpgGet = new HttpPostEpgGet(getContext(), new EpgGetHandler(this), live);
				httpPostEpgGet.toEpgGetForPostV4(indexUrl);
			}
		}else {
			LogsOut.v(TAG, "没有epg数据");
		}
	}

	@Override
	public void iSelectDialog(int type, Object value, Object object) {
		LogsOut.v(TAG, "多选框："+type+";value="+value);
		BaseActivity activity = (BaseActivity)getActivity();

		if (type == 0){//公用的
			String[] sorts = getResources().getStringArray(R.array.sort);
			// Each choice updates the channel in memory and in the database; unlocking first needs
			// the code (unlock type 9).
			if (ObjectUtils.equals(value, sorts[2])) {//添加收藏
				((Live)object).setIsFav(true);
				DB_DAO.getInstance(getContext()).addFav((Live)object);
				ToastUtils.showLong(R.string.add_fav_success);
			}else if (ObjectUtils.equals(value, sorts[3])) {//取消收藏
				((Live)object).setIsFav(false);
				DB_DAO.getInstance(getContext()).deleteFav((Live)object);
				ToastUtils.showLong(R.string.remove_fav_success);
			}else if (ObjectUtils.equals(value, sorts[4])) {//加锁
				((Live)object).setIsLocked(true);
				DB_DAO.getInstance(getContext()).addLock((Live)object);
				ToastUtils.showLong(R.string.lock_success);
			}else if (ObjectUtils.equals(value, sorts[5])) {//解锁
				Live live = (Live) object;
				LogsOut.v(TAG,"unlock  live："+live);
				if (live.getIsLocked()){
					activity.showUnlockDialog(9,FragmentTVChannels.this,live);
				}
			}
		}else if (type == 7){//历史节目的
			String[] sorts = getResources().getStringArray(R.array.sort_his);
			if (ObjectUtils.equals(value, sorts[0])) {//删除光标处Item
				Live live = (Live) object;
				//删除完成需要刷新，重新添加
				live.setRecordnum(0);
				live.setRecordtime(0);
				DB_DAO.getInstance(getContext()).deleteHis((Live)object);

				List<Live> liveList = SeparateS1Product.getHisList("premiumLive");
				if (liveList != null && liveList.size() > 20) {
					liveList = liveList.subList(0, 20);
				}
				binding.setHomeProgramList(liveList);
			}else if (ObjectUtils.equals(value, sorts[1])) {//清空列表
				DB_DAO.getInstance(getContext()).deleteAllHis();

				List<Live> liveList = SeparateS1Product.getHisList("premiumLive");
				if (liveList != null && liveList.size() > 20) {
					liveList = liveList.subList(0, 20);
				}
				binding.setHomeProgramList(liveList);
			}
			if (ObjectUtils.equals(value, sorts[2])) {//标题升序
				List<Live> liveList = binding.getHomeProgramList();
				if (!ListUtil.isEmpty(liveList)){
					// After sorting, indexNative is renumbered 0..n-1 to match the new order.
					new SortUtils().sortLiveListAZ(liveList);

					int i = 0;
					for (Live live:liveList) {
						live.setIndexNative(i);
						i++;
					}
					binding.setHomeProgramList(liveList);
				}
			}else if (ObjectUtils.equals(value, sorts[3])) {//标题降序
				List<Live> liveList = binding.getHomeProgramList();
				if (!ListUtil.isEmpty(liveList)){
					new SortUtils().sortLiveListZA(liveList);

					int i = 0;
					for (Live live:liveList) {
						live.setIndexNative(i);
						i++;
					}
					binding.setHomeProgramList(liveList);
				}
			} else if (ObjectUtils.equals(value, sorts[4])) {//添加收藏
				((Live)object).setIsFav(true);
				DB_DAO.getInstance(getContext()).addFav((Live)object);
			}else if (ObjectUtils.equals(value, sorts[5])) {//取消收藏
				((Live)object).setIsFav(false);
				DB_DAO.getInstance(getContext()).deleteFav((Live)object);
			}else if (ObjectUtils.equals(value, sorts[6])) {//加锁
				((Live)object).setIsLocked(true);
				DB_DAO.getInstance(getContext()).addLock((Live)object);
			}else if (ObjectUtils.equals(value, sorts[7])) {//解锁
				Live live = (Live) object;
				LogsOut.v(TAG,"unlock  live："+live);
				if (live.getIsLocked()){
					activity.showUnlockDialog(9,FragmentTVChannels.this,live);
				}
			}else if (ObjectUtils.equals(value, sorts[8])) {//隐藏
				((Live)object).setIsHidden(true);
				// Rebinds the same list so the view refreshes after the hidden flag changes.
				binding.setHomeProgramList(binding.getHomeProgramList());
			}
		}
	}


	@Override
	public void iUnlockSuccess(int type, Object object) {
		LogsOut.v(TAG, "解密框："+type);
		BaseActivity activity = (BaseActivity)getActivity();

		if (type == 9) {//解锁节目
			((Live)object).setIsLocked(false);
			DB_DAO.getInstance(getContext()).deleteLock((Live)object);
			ToastUtils.showLong(R.string.unlock_success);
		}else if (type == 5) {//打开排序管理界面
			Intent intent = new Intent();
			intent.setClass(getContext(), LivingProListManageActivity.class);
			intent.putExtra("key_skip_type",1);
			startActivity(intent);
		}else if (type == 6) {//打开排序管理界面
			Intent intent = new Intent();
			intent.setClass(getContext(), LivingProListManageActivity.class);
			intent.putExtra("key_skip_type",2);
			startActivity(intent);
		}else if (type == 11) {//切换成人频道显示
			if (SeparateS1Product.getIsShowAdult()){
				SeparateS1Product.setIsShowAdult(false);
			}else {
				SeparateS1Product.setIsShowAdult(true);
			}
			// The category list is rebuilt after the flag is flipped so the change shows at once.
			List<Category> liveCategoryList = SeparateS1Product.getAllLiveCategoryList(true);
			binding.setHomeCateList(liveCategoryList);
		}else if (type == 1) {//加密分组
			binding.setIsShowChannelList(true);
			binding.setIsShowSearchView(false);
			binding.setIsShowEpgList(false);
			binding.setIsShowSubList(false);
			binding.setCurrHomeCategory((Category)object);
			List<Live> liveList = SeparateS1Product.getLiveListByCategory(((Category)object).getId());
			binding.setHomeProgramList(liveList);
		}
	}

	@Override
	public void iClickDateTimeOk(Object object, long setTime) {

	}

	@Override
	public void iStartNetSet() {

	}

	@Override
	public void iFinishTimerTile(Object object) {

	}
}
