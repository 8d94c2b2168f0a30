/*
 * Shows a bottom information bar for the current live channel as a dialog, driven by
 * remote-control keys. The bar's channel comes from the ILiveInforbar host, and an EPG request is
 * started for it. Button clicks either call back into the host or change local data: favourite,
 * lock and a one-hour reminder stored through DB_DAO. A 15-second auto-hide timer is restarted on
 * every key event, started in onResume and cancelled in onPause. The binding is created in
 * onCreateView, so initView and initListener, run later from onActivityCreated, can rely on it.
 */
package com.zaltatro.efile.activity.fragments;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.DialogFragment;

import com.blankj.utilcode.util.ToastUtils;
import com.zaltatro.efile.R;
import com.zaltatro.efile.activity.BaseActivity;
import com.zaltatro.efile.activity.services.AppointmentService;
import com.zaltatro.efile.controls.DB.news.DB_DAO;
import com.zaltatro.efile.controls.handler.EpgGetHandler;
import com.zaltatro.efile.controls.httppost.HttpPostEpgTitle;
import com.zaltatro.efile.controls.interfaces.IDialogListener;
import com.zaltatro.efile.controls.interfaces.IEpgGet;
import com.zaltatro.efile.controls.interfaces.ILiveInforbar;
import com.zaltatro.efile.data.epg.EpgData;
import com.zaltatro.efile.data.epg.EpgInfo;
import com.zaltatro.efile.data.live.Live;
import com.zaltatro.efile.databinding.DialogLiveInforbarBinding;
import com.zaltatro.efile.utils.ListUtil;
import com.zaltatro.efile.utils.LogsOut;
import com.zaltatro.efile.view.DateTimePickerDialog;
import com.zaltatro.efile.view.MyTipsDialog;

import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

public class FragmentLiveInforbar extends DialogFragment implements View.OnFocusChangeListener, IDialogListener, IEpgGet {

    private static final String TAG = "FragmentLiveInforbar";
    private DialogLiveInforbarBinding binding;
    /**
     * Null when the fragment is built by the no-argument constructor or newInstance(); every
     * handler checks for that before calling it.
     */
    ILiveInforbar iLiveInforbar;
    /**
     * Starts as true, so onResume schedules the auto-hide even if setUserVisibleHint is never
     * called; only a false hint suppresses it.
     */
    private boolean isVisibleToUser = true;

    /**
     * The timer and task are both null whenever no auto-hide is pending; stopAutoHideTime restores
     * that state.
     */
    private Timer autoHideTimer = null;
    private TimerTask autoHideTask = null;

    /**
     * Host-supplied constructor; only instances built this way can forward clicks, keys and EPG
     * results to the host.
     */
    public FragmentLiveInforbar(ILiveInforbar iLiveInforbar) {
        this.iLiveInforbar = iLiveInforbar;
    }

    /**
     * Reports whether any of eleven buttons holds focus; the selection and match buttons are not
     * in the check, so focus on them returns false.
     */
    private boolean checkInforbarFocus() {
        if (binding.infoBarBack.hasFocus()
                || binding.infoBarFav.hasFocus()
                || binding.infoBarEpg.hasFocus()
                || binding.infoBarTimer.hasFocus()
                || binding.infoBarSubtitle.hasFocus()
                || binding.infoBarAudioswitch.hasFocus()
                || binding.infoBarRatio.hasFocus()
                || binding.infoBarLock.hasFocus()
                || binding.infoBarSpeedtest.hasFocus()
                || binding.infoBarRecord.hasFocus()
                || binding.infoBarFeedback.hasFocus()) {
            return true;
        }
        return false;
    }

    /**
     * Click handlers split into two kinds: host callbacks, some of which also dismiss the bar, and
     * actions handled here (favourite, timer, lock, feedback). Every button, the selection button
     * included, shares this fragment as its focus listener, which drives the tip labels.
     */
    private void initListener() {
        LogsOut.v(TAG, "初始化事件");
        binding.infoBarSelection.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                LogsOut.v(TAG, "选择按钮");
                // The host callback runs before dismiss(); with no host the click does nothing and
                // the bar stays open.
                if (null != iLiveInforbar) {
                    iLiveInforbar.iInforbarShowOklist();
                    dismiss();
                }
            }
        });

        binding.infoBarBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                LogsOut.v(TAG, "点击了返回按钮");
                if (null != iLiveInforbar) {
                    iLiveInforbar.iInforbarBack();
                    dismiss();
                }
            }
        });
        binding.infoBarFav.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                LogsOut.v(TAG, "点击了喜好按钮");
                // Needs no host: the flag is flipped on the bound Live object itself and then
                // persisted, so the add or delete always matches the new flag value.
                Live currHomeProgram = binding.getCurrHomeProgram();
                if (null == currHomeProgram) {
                    return;
                }
                currHomeProgram.setIsFav(!currHomeProgram.getIsFav());
                if (currHomeProgram.getIsFav()) {
                    DB_DAO.getInstance(getContext()).addFav(currHomeProgram);
                } else {
                    DB_DAO.getInstance(getContext()).deleteFav(currHomeProgram);
                }
            }
        });
        binding.infoBarEpg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                LogsOut.v(TAG, "点击了epg");
                if (null != iLiveInforbar) {
                    iLiveInforbar.iInforbarShowEpg();
                    dismiss();
                }
            }
        });
        binding.infoBarTimer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                LogsOut.v(TAG, "点击了时间设置");
                if (null == binding.getCurrHomeProgram()) {
                    return;
                }
                // This fragment is passed as the picker's listener, so a confirmed pick is handled
                // by iClickDateTimeOk with the same Live as its data.
                dateTimePickerDialog = new DateTimePickerDialog(FragmentLiveInforbar.this, binding.getCurrHomeProgram(), getContext());
                dateTimePickerDialog.showDateAndTimePickerDialog(getContext());
            }
        });
        binding.infoBarSubtitle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                LogsOut.v(TAG, "点击了多字幕");
                if (null != iLiveInforbar) {
                    iLiveInforbar.iInforbarShowSubtitles();
                }
            }
        });
        binding.infoBarAudioswitch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                LogsOut.v(TAG, "点击了多音轨");
                if (null != iLiveInforbar) {
                    iLiveInforbar.iInforbarShowAudios();
                }
            }
        });
        binding.infoBarRatio.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                LogsOut.v(TAG, "点击了屏幕切换");
                if (null != iLiveInforbar) {
                    iLiveInforbar.iInforbarShowScreenRate();
                }
            }
        });
        binding.infoBarLock.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                LogsOut.v(TAG, "点击了锁定按钮");
                // The dialog type depends on the current state: 9 when the channel is locked, 13
                // when unlocked. iUnlockSuccess treats 9 as clearing the lock and 13 as setting
                // it.
                Live data = binding.getCurrHomeProgram();
                if (null != data) {
                    if (data.getIsLocked()) {
                        ((BaseActivity) getActivity()).showUnlockDialog(9, FragmentLiveInforbar.this, binding.getCurrHomeProgram());
                    } else {
                        ((BaseActivity) getActivity()).showUnlockDialog(13, FragmentLiveInforbar.this, binding.getCurrHomeProgram());
                    }
                }
            }
        });
        binding.infoBarSpeedtest.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                LogsOut.v(TAG, "点击了网速测试");
                if (null != iLiveInforbar) {
                    iLiveInforbar.iInforbarOnClickSpeedTest();
                }
            }
        });
        binding.infoBarFeedback.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Type 4 is the same value iSelectDialog matches to show the sent toast; no data
                // object is passed.
                LogsOut.v(TAG, "点击了反馈按钮");
                ((BaseActivity) getActivity()).showSelectDialog(4, FragmentLiveInforbar.this, null);
            }
        });
        binding.infoBarMatch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                LogsOut.v(TAG, "点击了足球赛事按钮");
                if (null != iLiveInforbar) {
                    iLiveInforbar.iInforbarOnClickMatch();
                }
            }
        });
        binding.infoBarRecord.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (null != iLiveInforbar) {
                    iLiveInforbar.iInforbarOnClickRecord();
                }
            }
        });
        // Focus listeners are set after the click listeners, but order does not matter here; what
        // matters is that every button with a tip is registered so its label appears.
        binding.infoBarSelection.setOnFocusChangeListener(this);
        binding.infoBarBack.setOnFocusChangeListener(this);
        binding.infoBarFav.setOnFocusChangeListener(this);
        binding.infoBarEpg.setOnFocusChangeListener(this);
        binding.infoBarTimer.setOnFocusChangeListener(this);
        binding.infoBarSubtitle.setOnFocusChangeListener(this);
        binding.infoBarAudioswitch.setOnFocusChangeListener(this);
        binding.infoBarRatio.setOnFocusChangeListener(this);
        binding.infoBarLock.setOnFocusChangeListener(this);
        binding.infoBarSpeedtest.setOnFocusChangeListener(this);
        binding.infoBarRecord.setOnFocusChangeListener(this);
        binding.infoBarFeedback.setOnFocusChangeListener(this);
        binding.infoBarMatch.setOnFocusChangeListener(this);
    }

    /**
     * 初始化控件
     */
    private void initView() {
        LogsOut.v(TAG, "显示界面");
        if (null != iLiveInforbar) {
            binding.setCurrHomeProgram(iLiveInforbar.iGetInforbarLive());
            startEpgGet(0);
        }
    }

    /**
     * Builds an instance with no host, so host-dependent buttons and the channel up/down keys do
     * nothing.
     */
    public static FragmentLiveInforbar newInstance() {
        return new FragmentLiveInforbar();
    }

    public FragmentLiveInforbar() {
        // Required empty public constructor
    }

    /**
     * Hides all twelve tip labels first, then shows only the one paired with the focused view. A
     * view with no tip, such as the selection button, leaves every tip hidden.
     */
    private void showInforbarText(View view) {
        binding.infoBarTipBack.setVisibility(View.INVISIBLE);
        binding.infoBarTipFav.setVisibility(View.INVISIBLE);
        binding.infoBarTipEpg.setVisibility(View.INVISIBLE);
        binding.infoBarTipTimer.setVisibility(View.INVISIBLE);
        binding.infoBarTipSubtitle.setVisibility(View.INVISIBLE);
        binding.infoBarTipAudioswitch.setVisibility(View.INVISIBLE);
        binding.infoBarTipRatio.setVisibility(View.INVISIBLE);
        binding.infoBarTipLock.setVisibility(View.INVISIBLE);
        binding.infoBarTipSpeedtest.setVisibility(View.INVISIBLE);
        binding.infoBarTipFeedback.setVisibility(View.INVISIBLE);
        binding.infoBarTipRecord.setVisibility(View.INVISIBLE);
        binding.infoBarTipMatch.setVisibility(View.INVISIBLE);
        if (view == binding.infoBarBack) {
            binding.infoBarTipBack.setVisibility(View.VISIBLE);
        } else if (view == binding.infoBarFav) {
            binding.infoBarTipFav.setVisibility(View.VISIBLE);
        } else if (view == binding.infoBarEpg) {
            binding.infoBarTipEpg.setVisibility(View.VISIBLE);
        } else if (view == binding.infoBarTimer) {
            binding.infoBarTipTimer.setVisibility(View.VISIBLE);
        } else if (view == binding.infoBarSubtitle) {
            binding.infoBarTipSubtitle.setVisibility(View.VISIBLE);
        } else if (view == binding.infoBarAudioswitch) {
            binding.infoBarTipAudioswitch.setVisibility(View.VISIBLE);
        } else if (view == binding.infoBarRatio) {
            binding.infoBarTipRatio.setVisibility(View.VISIBLE);
        } else if (view == binding.infoBarLock) {
            binding.infoBarTipLock.setVisibility(View.VISIBLE);
        } else if (view == binding.infoBarSpeedtest) {
            binding.infoBarTipSpeedtest.setVisibility(View.VISIBLE);
        } else if (view == binding.infoBarRecord) {
            binding.infoBarTipRecord.setVisibility(View.VISIBLE);
        } else if (view == binding.infoBarFeedback) {
            binding.infoBarTipFeedback.setVisibility(View.VISIBLE);
        } else if (view == binding.infoBarMatch) {
            binding.infoBarTipMatch.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Cancels any pending timer before scheduling, so repeated key presses push the dismissal back
     * rather than stacking several timers. Example: keys at 0 s and 10 s give a dismissal at 25 s.
     */
    private void startAutoHideTime() {
        stopAutoHideTime();
        autoHideTimer = new Timer();
        autoHideTask = new TimerTask() {
            @Override
            public void run() {
                try {
                    // TimerTask runs on the Timer's own thread; catching here keeps an exception
                    // from dismiss() from ending that thread unseen.
                    FragmentLiveInforbar.this.dismiss();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        };
        // 15000 ms, i.e. the bar closes 15 seconds after the last restart.
        autoHideTimer.schedule(autoHideTask, 15000);
    }

    /**
     * Cancels both the Timer and its task and clears the references, so a later startAutoHideTime
     * always creates fresh ones; calling it with nothing scheduled is harmless.
     */
    private void stopAutoHideTime() {
        if (null != autoHideTimer) {
            autoHideTimer.cancel();
        }
        if (null != autoHideTask) {
            autoHideTask.cancel();
        }
        autoHideTimer = null;
        autoHideTask = null;
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        LogsOut.v(TAG, "onCreateView");
        // The binding must be assigned here, since onActivityCreated and all handlers read it
        // afterwards.
        binding = DataBindingUtil.inflate(inflater, R.layout.dialog_live_inforbar, container, false);
        View root = binding.getRoot();
        // Keys reach the dialog window, not the fragment, so the listener is installed on
        // getDialog(). Any key, up or down, restarts auto-hide and closes an open tips dialog.
        getDialog().setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                LogsOut.v(TAG, "按键事件");
                startAutoHideTime();
                MyTipsDialog.dismiss();
                // Digits are forwarded on every action except ACTION_UP, so one press sends its
                // digit on the down event only; the arrow keys below act only on ACTION_UP.
                if (event.getAction() != KeyEvent.ACTION_UP) {
                    switch (keyCode) {
                        case KeyEvent.KEYCODE_0:
                        case KeyEvent.KEYCODE_1:
                        case KeyEvent.KEYCODE_2:
                        case KeyEvent.KEYCODE_3:
                        case KeyEvent.KEYCODE_4:
                        case KeyEvent.KEYCODE_5:
                        case KeyEvent.KEYCODE_6:
                        case KeyEvent.KEYCODE_7:
                        case KeyEvent.KEYCODE_8:
                        case KeyEvent.KEYCODE_9:
                            if (null != iLiveInforbar) {
                                // The digit codes run in order from KEYCODE_0, so keyCode - KEYCODE_0
                                // gives the digit: KEYCODE_5 gives 5.
                                iLiveInforbar.iInforbarKeyNum(keyCode - KeyEvent.KEYCODE_0);
                            }
                            break;
                    }
                }
                // Without a host there is no channel list, so the event is left for the dialog's
                // default handling.
                if (null == iLiveInforbar) {
                    return false;
                }
                // Up moves to the next channel using the current Live's getIndexNative() as its
                // position in the host list, wrapping past the end. Example: list of 5, index 4
                // gives 5, which is out of range, so 0.
                if (keyCode == KeyEvent.KEYCODE_DPAD_UP
                        && event.getAction() == KeyEvent.ACTION_UP) {
                    List<Live> listProgram = iLiveInforbar.iGetInforbarLiveList();
                    if (!ListUtil.isEmpty(listProgram)) {
                        Live curr = binding.getCurrHomeProgram();
                        if (curr != null) {
                            int index = curr.getIndexNative() + 1;
                            if (index >= listProgram.size() || index < 0) {
                                index = 0;
                            }

                            // The host is told first, then the bar rebinds to the new channel and
                            // fetches its EPG. Focus is forced onto the selection button, and true
                            // consumes the key so the dialog does not also move focus.
                            iLiveInforbar.iInforbarKeyUp(listProgram.get(index));
                            binding.setCurrHomeProgram(listProgram.get(index));
                            startEpgGet(0);
                            binding.infoBarSelection.setFocusable(true);
                            binding.infoBarSelection.setClickable(true);
                            binding.infoBarSelection.requestFocus();
                            return true;
                        }
                    }
                } else if (keyCode == KeyEvent.KEYCODE_DPAD_DOWN
                        && event.getAction() == KeyEvent.ACTION_UP) {
                    List<Live> listProgram = iLiveInforbar.iGetInforbarLiveList();
                    if (!ListUtil.isEmpty(listProgram)) {
                        Live curr = binding.getCurrHomeProgram();
                        if (curr != null) {
                            int index = curr.getIndexNative() - 1;
                            if (index < 0 || index >= listProgram.size()) {
                                index = listProgram.size() - 1;
                            }

                            iLiveInforbar.iInforbarKeyDown(listProgram.get(index));
                            binding.setCurrHomeProgram(listProgram.get(index));
                            startEpgGet(0);
                            binding.infoBarSelection.setFocusable(true);
                            binding.infoBarSelection.setClickable(true);
                            binding.infoBarSelection.requestFocus();
                            return true;
                        }
                    }
                }
                // Reached for digits, other keys, non-UP arrow events, an empty list or no bound
                // channel; the dialog then handles the key itself.
                return false;
            }
        });

        return root;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        LogsOut.v(TAG, "onActivityResult(),requestCode=" + requestCode + ";resultCode=" + resultCode);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        LogsOut.v(TAG, "onActivityCreated");
        initView();
        initListener();
        // Any touch on the dialog's window dismisses the bar; returning false still lets the touch
        // be handled further.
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
        LogsOut.v(TAG, "onStart：" + isVisibleToUser + ";isadded=" + isAdded() + ";isVisible" + isVisible());
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        getDialog().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        WindowManager.LayoutParams attributes = (getDialog().getWindow().getAttributes());
        attributes.gravity = Gravity.BOTTOM;
        attributes.width = WindowManager.LayoutParams.MATCH_PARENT;
        attributes.height = getResources().getDimensionPixelOffset(R.dimen.x250);
        getDialog().getWindow().setAttributes(attributes);
    }

    @Override
    public void onResume() {
        super.onResume();
        LogsOut.v(TAG, "onResume()," + isVisibleToUser);
        LogsOut.v(TAG, "onResume：" + isVisibleToUser + ";isadded=" + isAdded() + ";isVisible" + isVisible());
        // Auto-hide starts only when the fragment is attached and not hinted invisible; onPause
        // cancels it, so a paused bar never dismisses itself.
        if (isAdded() && isVisibleToUser) {
            LogsOut.i(TAG, "loadChannel- start");
            startAutoHideTime();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        LogsOut.v(TAG, "onPause()");
        // The tips dialog is closed and the timer cancelled together, so nothing fires after the
        // fragment leaves the foreground.
        MyTipsDialog.dismiss();
        stopAutoHideTime();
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
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        LogsOut.v(TAG, "onHiddenChanged=" + hidden);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        LogsOut.i(TAG, "setUserVisibleHint-" + isVisibleToUser);
        this.isVisibleToUser = isVisibleToUser;
        if (!isVisibleToUser) {
            MyTipsDialog.dismiss();
        }
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        LogsOut.v(TAG, "焦点变化");
        if (hasFocus) {
            showInforbarText(v);
        }
    }

    /**
     * Keeps the last picker opened by the timer button; it is replaced on each click.
     */
    DateTimePickerDialog dateTimePickerDialog;


    /**********************EPG数据获取***********************************/

    public void startEpgGet(int type) {
        LogsOut.v(TAG, "开始获取epg数据：" + type);
        if (binding.getCurrHomeProgram() != null && binding.getCurrHomeProgram().isEpg()) {
            HttpPostEpgTitle httpPostEpgTitle = new HttpPostEpgTitle(getContext(), new EpgGetHandler(this), binding.getCurrHomeProgram());
            httpPostEpgTitle.toEpgTitleForPostV4(type);
        }
    }


    @Override
    public void epgGetSuccess(EpgInfo epgInfo) {
        LogsOut.v(TAG, "获取epg成功");
        if (iLiveInforbar != null) {
            iLiveInforbar.iSetInforbarEpgList(epgInfo);
        }
    }


    @Override
    public void epgGetFail(int code, int errorType) {
        LogsOut.v(TAG, "获取epg失败");
    }

    @Override
    public void networkError() {
        LogsOut.v(TAG, "获取epg网络异常");
    }

    @Override
    public void iClickDateTimeOk(Object data, long dateTime) {
        LogsOut.v(TAG, "时间日期确定:" + dateTime + "当前时间：" + System.currentTimeMillis());
        if (dateTime * 1000 > System.currentTimeMillis()) {
            EpgData epgData = new EpgData();
            // data is cast to Live, which holds because the timer button built the picker with the
            // bound Live.
            epgData.setLiveId(((Live) data).getId());
            epgData.setIsSub(true);
            epgData.setStart((int) dateTime);
            epgData.setStop((int) dateTime + 60 * 60);
            epgData.setTitle(((Live) data).getTitle());
            epgData.setDesc("");
            DB_DAO.getInstance(getContext()).addSub(epgData);
            getActivity().startService(new Intent(getContext(), AppointmentService.class));
        } else {
            ToastUtils.showLong(R.string.add_parent_lock_time_invaild);
        }
    }

    @Override
    public void iFinishTimerTile(Object data) {

    }

    @Override
    public void iStartNetSet() {

    }

    @Override
    public void iSelectDialog(int type, Object data, Object object) {
        LogsOut.v(TAG, "选择框：" + type);
        switch (type) {
            case 4:
                LogsOut.v(TAG, "反馈节目");
                ToastUtils.showLong(R.string.send_success);
                break;
        }
    }

    @Override
    public void iUnlockSuccess(int type, Object data) {
        LogsOut.v(TAG, "解锁成功：" + type);
        BaseActivity baseActivity = (BaseActivity) getActivity();
        switch (type) {
            case 9:
                if(data!=null){
                    ((Live) data).setIsLocked(false);
                    DB_DAO.getInstance(getContext()).deleteLock((Live) data);
                }
                break;
            case 13:
                if(data!=null){
                    ((Live) data).setIsLocked(true);
                    DB_DAO.getInstance(getContext()).addLock((Live) data);
                }
                break;
        }
    }
}
