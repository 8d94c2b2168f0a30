/*
 * Shows a side dialog listing recorded programs and lets the user open one, or delete one or all
 * of their files. The list and the current program come from the ILiveOkList callback in initView.
 * A click hands the chosen program back through that callback and closes the dialog. A long press
 * or the MENU key asks the host BaseActivity for a select dialog with key 9, and the chosen option
 * returns to iSelectDialog, which deletes files and reloads the list through iGetCurrRecordList.
 * onCreateView must create the binding before onActivityCreated runs initView and initListener,
 * since both work through it.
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
import android.widget.AbsListView;
import android.widget.AdapterView;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.DialogFragment;

import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.StringUtils;
import com.zaltatro.efile.R;
import com.zaltatro.efile.activity.BaseActivity;
import com.zaltatro.efile.activity.HomeS1Activity;
import com.zaltatro.efile.controls.SeparateS1Product;
import com.zaltatro.efile.controls.interfaces.IDialogListener;
import com.zaltatro.efile.controls.interfaces.IEpgGet;
import com.zaltatro.efile.controls.interfaces.ILiveOkList;
import com.zaltatro.efile.data.account.AccountSuccessInfo;
import com.zaltatro.efile.data.epg.EpgInfo;
import com.zaltatro.efile.data.live.Live;
import com.zaltatro.efile.databinding.DialogRecordlistBinding;
import com.zaltatro.efile.utils.DtvMsgWhat;
import com.zaltatro.efile.utils.LogsOut;
import com.zaltatro.efile.view.MyTipsDialog;

import java.io.File;
import java.util.Iterator;
import java.util.List;

/**
 * 录制节目列表对话框
 */
public class FragmentRecordList extends DialogFragment implements IDialogListener, IEpgGet, DtvMsgWhat {

    private static final String TAG = "FragmentRecordList";

    /**
     * Created in onCreateView and holds the selected program, the current program and the program
     * list; the listeners and iSelectDialog read and write state only through it.
     */
    private DialogRecordlistBinding binding;
    /**
     * Millisecond timestamp compared with System.currentTimeMillis() in the back-key handler and
     * in onStart; it starts at 0.
     */
    private long show_time = 0;
    /**
     * May be null when the no-argument constructor or newInstance is used, so every use is guarded
     * by a null check.
     */
    ILiveOkList iLiveOkList;
    /**
     * Starts true, is updated by setUserVisibleHint, and is read in onResume.
     */
    private boolean isVisibleToUser=true;

    /**
     * Builds the dialog without a callback, so initView binds no list and a click only records the
     * selection without dismissing.
     */
    public static FragmentRecordList newInstance() {
        return new FragmentRecordList();
    }

    /**
     * Supplies the callback that initView reads the current program and list from, and that
     * receives clicks and digit keys.
     */
    public FragmentRecordList(ILiveOkList iLiveOkList) {
        this.iLiveOkList = iLiveOkList;
    }

    /**
     * 初始化事件
     */
    private void initListener() {
        LogsOut.v(TAG,"初始化事件");
        // Keeps currSelectProgram in step with list focus, so the MENU key handler below acts on
        // the focused row.
        binding.channelListListview.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                LogsOut.v(TAG, "节目列表的选择事件：" + position);
                Live program = (Live) parent.getItemAtPosition(position);
                binding.setCurrSelectProgram(program);
            }
            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });

        // Without a callback the dialog stays open. With one, the program, two nulls and the whole
        // bound list are passed on before dismissing.
        binding.channelListListview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                Live program = (Live) adapterView.getItemAtPosition(i);
                LogsOut.v(TAG,"点击了节目列表:" + program);
                binding.setCurrSelectProgram(program);
                if(iLiveOkList !=null)
                {
                    iLiveOkList.iClickOkListLive(program,null,null,binding.getHomeProgramList());
                    FragmentRecordList.this.dismiss();
                }
            }
        });


        // Returning true consumes the long press, so no item click fires after the select dialog
        // opens.
        binding.channelListListview.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(AdapterView<?> adapterView, View view, int i, long l) {
                Live program = (Live) adapterView.getItemAtPosition(i);
                LogsOut.v(TAG,"长按事件");
                if(getActivity()!=null){
                    ((BaseActivity)getActivity()).showSelectDialog(9,FragmentRecordList.this,program);
                }
                return true;
            }
        });

        // Reacts only on ACTION_UP of MENU and needs a focused program. Returning false lets the
        // list keep its own key handling, such as moving focus.
        binding.channelListListview.setCustomKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                LogsOut.v(TAG,"直播节目的按键事件");
                switch (event.getAction()) {
                    case KeyEvent.ACTION_UP:
                        switch (keyCode) {
                            case KeyEvent.KEYCODE_MENU:
                                if(binding.getCurrSelectProgram()!=null){
                                    if (getActivity() != null) {
                                        ((BaseActivity)getActivity()).showSelectDialog(9,FragmentRecordList.this,binding.getCurrSelectProgram());
                                    }
                                }
                                break;
                            default:
                                break;
                        }
                        break;
                }
                return false;
            }
        });

        // Both scroll callbacks only log the scroll state and the visible range.
        binding.channelListListview.setCustomScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView absListView, int i) {
                LogsOut.v(TAG,"onScrollStateChanged");
            }

            @Override
            public void onScroll(AbsListView absListView, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                LogsOut.v(TAG,"onScroll:"+firstVisibleItem+";"+visibleItemCount+";"+totalItemCount);
            }
        });

    }

    /**
     * 界面显示
     */
    private void initView() {
        LogsOut.v(TAG, "显示界面");
        // With no callback both bound values stay unset and the list shows nothing.
        if (iLiveOkList != null) {
            binding.setCurrHomeProgram(iLiveOkList.iGetOkListLive());
            binding.setHomeProgramList(iLiveOkList.iGetOkListLiveList());
        }
    }



    /**
     * The three EPG callbacks only log; no EPG data reaches the list.
     */
    @Override
    public void epgGetFail(int indexUrl, int errorCode) {
        LogsOut.v(TAG,"获取epg失败"+"indexUrl="+indexUrl+";errorCode="+errorCode);
    }

    @Override
    public void epgGetSuccess(EpgInfo response) {
        LogsOut.v(TAG,"获取epg成功");
    }

    @Override
    public void networkError() {
        LogsOut.v(TAG,"获取epg网络异常");
    }

    /**
     * The framework uses this public no-argument constructor to recreate the fragment, after which
     * iLiveOkList is null.
     */
    public FragmentRecordList()
    {

    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        LogsOut.v(TAG,"onActivityCreated");
        //为控件添加数据绑定
        initView();
        //初始化事件
        initListener();

        // Any touch on the dialog window closes it. Returning false leaves the event unconsumed.
        getDialog().getWindow().getDecorView().setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                LogsOut.v(TAG,"触摸事件");
                FragmentRecordList.this.dismiss();
                return false;
            }
        });

    }

    @Override
    public void iClickDateTimeOk(Object value, long sendValue) {

    }

    /**
     * Receives the option chosen in the select dialog opened with key 9; value is the chosen
     * option text and data is the Live passed to showSelectDialog.
     */
    @Override
    public void iSelectDialog(int keyIndex, Object value, Object data) {
        LogsOut.v(TAG,"多选框："+keyIndex+";value="+value);
        BaseActivity activity=( BaseActivity)getActivity();
        switch (keyIndex) {

            /*
             * 删除录制文件
             */
            case 9:
            {
                // Options are matched by their text with the null-safe ObjectUtils.equals: index 0
                // deletes the given recording, index 1 deletes every file in the bound list.
                String[] options = getResources().getStringArray(R.array.sort_record);
                //删除此节目
                if (ObjectUtils.equals(value, options[0])) {
                    // data is the program from the long press or MENU key, which may be null.
                    Live record = (Live) data;
                    if (record != null) {
                        // The file is touched only when StringUtils.isEmpty returns false for the recording's
                        // path.
                        if(!StringUtils.isEmpty(record.getPathFree())){
                            LogsOut.v(TAG,"删除文件:"+record.getPathFree());
                            File file = new File(record.getPathFree());
                            // The list is reloaded only when the file existed; a missing file
                            // leaves the list as it is.
                            if (file.exists()) {
                                file.delete();
                                if(iLiveOkList !=null){
                                    binding.setHomeProgramList(iLiveOkList.iGetCurrRecordList());
                                }

                            }
                        }

                    }
                } else if (ObjectUtils.equals(value, options[1])) {
                    //清空所有
                    List<Live> recordList = binding.getHomeProgramList();
                    if (recordList != null) {
                        // Only files are deleted here. The bound list is not changed while it is
                        // iterated, so the iterator stays valid.
                        Iterator iterator = recordList.iterator();
                        while (iterator.hasNext()) {
                            Live record = (Live) iterator.next();
                            if( record!=null){
                                if(!StringUtils.isEmpty(record.getPathFree())){
                                    LogsOut.v(TAG,"删除文件:"+record.getPathFree());
                                    File file = new File(record.getPathFree());
                                    if (file.exists()) {
                                        file.delete();
                                    }
                                }
                            }
                        }
                        // Reloads once after every file has been handled, not once per file.
                        if(iLiveOkList !=null){
                            binding.setHomeProgramList(iLiveOkList.iGetCurrRecordList());
                        }
                    }
                }
                break;
            }
            default:
                break;
        }
    }

    @Override
    public void iUnlockSuccess(int keyIndex, Object value) {
        // Only logs the key index.
        LogsOut.v(TAG,"解密框："+keyIndex);
        BaseActivity activity = (BaseActivity)getActivity();
    }

    @Override
    public void iStartNetSet() {
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        LogsOut.v(TAG, "onCreateView");
        // attachToRoot is false because the DialogFragment places the returned view in its dialog
        // itself.
        binding = DataBindingUtil.inflate(inflater, R.layout.dialog_recordlist, container, false);
        View view = binding.getRoot();
        //设置点击按键事件，点击“返回键”退出界面
        getDialog().setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                LogsOut.v(TAG, "按键事件()");
                // Each key event first closes any open MyTipsDialog, whatever key it is.
                MyTipsDialog.dismiss();
                final int action = event.getAction();
                //3.8秒之内按返回键，则关闭界面并进入主页
                if (keyCode ==KeyEvent.KEYCODE_BACK && action == KeyEvent.ACTION_DOWN) {
                    LogsOut.v(TAG,"按键事件()-退出全屏播放");
                    // Inside the 3800 ms window, back closes the dialog and finishes the activity.
                    // Then, for login product ID 913379, it finishes again; for any other ID, or
                    // no login info, it starts HomeS1Activity by explicit class name in this
                    // package.
                    if (System.currentTimeMillis() - show_time < 3800) {
                        FragmentRecordList.this.dismiss();
                        if (getActivity() != null) {
                            getActivity().finish();
                        }
                        AccountSuccessInfo accountSuccessInfo=SeparateS1Product.getLoginSuccessInfo();
                        if(accountSuccessInfo!=null&&accountSuccessInfo.getProductID()==913379)
                        {
                            if (getActivity() != null) {
                                getActivity().finish();
                            }
                        }
                        else
                        {
                            Intent intent=new Intent();
                            intent.setClassName(getContext().getPackageName(), HomeS1Activity.class.getName());
                            startActivity(intent);
                        }
                        // Returning false keeps the key unconsumed, so the dialog's default back
                        // handling still applies.
                        return false;
                    }
                }
                //模拟遥控器的数字键0~9
                else if (event.getAction() == KeyEvent.ACTION_DOWN) {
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
                            if (iLiveOkList != null) {
                                // Digit key codes are consecutive, so subtracting KEYCODE_0 gives
                                // the digit itself: KEYCODE_7 minus KEYCODE_0 gives 7.
                                iLiveOkList.iOkListKeyNum(keyCode-KeyEvent.KEYCODE_0);
                            }
                            break;
                        default:
                            break;
                    }
                }
                // Outside the 3800 ms window, and for non-digit keys, the event is left to the
                // dialog's default handling.
                return false;
            }
        });
        return view;
    }



    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only logs the request and result codes.
        LogsOut.v(TAG, "onActivityResult()," + "requestCode=" + requestCode + ";resultCode=" + resultCode);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Only logs; the binding field is kept after the view is destroyed.
        LogsOut.v(TAG, "onDestroyView");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        LogsOut.v(TAG, "onDestroy()");

    }

    @Override
    public void onResume() {
        super.onResume();
        LogsOut.v(TAG, "onResume()," + isVisibleToUser);
        LogsOut.v(TAG,"onResume："+isVisibleToUser+";isadded="+isAdded()+";isVisible"+isVisible());
        // Both conditions must hold; even then it only logs.
        if(isAdded()&&isVisibleToUser){
            LogsOut.i(TAG,"loadChannel- start");
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        LogsOut.v(TAG,"onStart："+isVisibleToUser+";isadded="+isAdded()+";isVisible"+isVisible());
        //设置透明背景
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));

        //去掉背景变暗
        getDialog().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        //设置窗口的位置和大小
        WindowManager.LayoutParams layoutParams = getDialog().getWindow().getAttributes();
        // The window is anchored at the top-left corner. Width comes from R.dimen.y400, and the
        // dialog fills the screen height.
        layoutParams.gravity = Gravity.TOP | Gravity.LEFT;//设置窗口的参照位置
        layoutParams.width = getResources().getDimensionPixelSize(R.dimen.y400);//设置窗口的宽度
        layoutParams.height = WindowManager.LayoutParams.MATCH_PARENT;//设置窗口的高度
        // Window attributes take effect only after setAttributes is called with the changed
        // object.
        getDialog().getWindow().setAttributes(layoutParams);
        // Uses a 3000 ms window rather than the 3800 ms one in the key handler; here it only logs.
        if (System.currentTimeMillis() - show_time < 3000) {
            LogsOut.v(TAG, "准备退出直播全屏");

        }
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void iFinishTimerTile(Object myTile) {

    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        // Stores the flag for onResume. When the fragment becomes hidden, any open MyTipsDialog is
        // closed.
        super.setUserVisibleHint(isVisibleToUser);
        LogsOut.i(TAG,"setUserVisibleHint-"+isVisibleToUser);
        this.isVisibleToUser=isVisibleToUser;
        if(!isVisibleToUser)
        {
            MyTipsDialog.dismiss();
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Only logs; showing or hiding does not reload the list.
        LogsOut.v(TAG, "onHiddenChanged=" + hidden);
    }

    @Override
    public void onPause() {
        super.onPause();
        LogsOut.v(TAG, "onPause()");
        // Closes MyTipsDialog on each pause, so it cannot stay over another screen.
        MyTipsDialog.dismiss();
    }


}
