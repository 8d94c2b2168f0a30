/*
 * Lets the user toggle, channel by channel, either the hidden state or the locked state, chosen by
 * the key_skip_type extra (1 for hiding, anything else for locking). The live list from
 * SeparateS1Product and the mode are handed to the data binding, and each of the two search fields
 * passes its text to its own binding variable. A click in either list flips the flag for the
 * current mode on the clicked Live object. updateSkip then stores lock changes through DB_DAO, and
 * the mode is set again on the binding so the layout re-evaluates.
 */
package com.zaltatro.efile.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;

import androidx.databinding.DataBindingUtil;

import com.zaltatro.efile.R;
import com.zaltatro.efile.controls.DB.news.DB_DAO;
import com.zaltatro.efile.controls.SeparateS1Product;
import com.zaltatro.efile.data.live.Live;
import com.zaltatro.efile.databinding.ActivityChannellistManageBinding;
import com.zaltatro.efile.utils.LogsOut;

import java.util.List;

/**
 * 直播节目单管理
 */
public class LivingProListManageActivity extends BaseActivity {

    private static final String TAG = "LivingProListManageActivity";
    private ActivityChannellistManageBinding binding;
    private List<Live> proList;
    private int type = 1; //类型：1 隐藏，其他 加锁

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        //先沉浸式
        Window window = getWindow();
        // Requests a translucent status bar before the content view is set, so the layout can
        // extend behind it.
        window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);

        binding = DataBindingUtil.setContentView(this, R.layout.activity_channellist_manage);

        Intent intent = getIntent();
        // A missing extra falls back to 1, the hide mode.
        type = intent.getIntExtra("key_skip_type", 1);

        initView();
        initData();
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

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    //初始化数据
    private void initData() {
        binding.setCurrType(type);
        // The list is handed to the binding as skipProList; this class never sets an adapter on
        // either list view itself.
        List<Live> allLiveList = SeparateS1Product.getAllLiveList(true);
        binding.setSkipProList(allLiveList);
    }

    //初始化控件
    private void initView() {
        binding.lvProlist.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                LogsOut.v(TAG, "点击了：" + position);
                // Items are cast to Live, so whatever fills this list view must hold Live objects.
                Live liveNode = (Live) parent.getItemAtPosition(position);
                // In lock mode, an unlocked channel becomes locked and updateSkip adds a lock
                // record, and a second click unlocks it and deletes the record; in hide mode only
                // isHidden flips.
                if (type == 1) {
                    liveNode.setIsHidden(!liveNode.getIsHidden());
                    updateSkip(liveNode.getIsHidden(), liveNode);
                } else {
                    liveNode.setIsLocked(!liveNode.getIsLocked());
                    updateSkip(liveNode.getIsLocked(), liveNode);
                }
                // Re-assigning currType, even to the same value, makes the generated binding
                // schedule a rebind, which is how the toggled flag reaches the views.
                binding.setCurrType(type);
            }
        });

        binding.lvRemovelist.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Live liveNode = (Live) parent.getItemAtPosition(position);
                // The log shows isHidden before the flip, whichever mode is active.
                LogsOut.v(TAG, "点击了：" + position + ";" + liveNode.getIsHidden());
                // Same toggle as in the first list, so a channel behaves the same whichever list
                // it is clicked in.
                if (type == 1) {
                    liveNode.setIsHidden(!liveNode.getIsHidden());
                    updateSkip(liveNode.getIsHidden(), liveNode);
                }
                else {
                    liveNode.setIsLocked(!liveNode.getIsLocked());
                    updateSkip(liveNode.getIsLocked(), liveNode);
                }
                binding.setCurrType(type);
            }
        });

        binding.etProlistSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
                LogsOut.v(TAG, "beforeTextChanged,charSequence=" + charSequence);
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                LogsOut.v(TAG, "onTextChanged,charSequence=" + charSequence);
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Only afterTextChanged feeds the binding; the other two callbacks just log.
                LogsOut.v(TAG, "afterTextChanged,editable=" + editable.toString());
                // The whole current text is passed each time, not just the change, so clearing the
                // field sends an empty string.
                binding.setTextProList(editable.toString());
            }
        });

        binding.etRemovelistSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
                LogsOut.v(TAG, "beforeTextChanged,charSequence=" + charSequence);
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                LogsOut.v(TAG, "onTextChanged,charSequence=" + charSequence);
            }

            @Override
            public void afterTextChanged(Editable editable) {
                LogsOut.v(TAG, "afterTextChanged,editable=" + editable.toString());
                // This field sets textSkipList, a separate variable from the first field's
                // textProList, so the two search texts never overwrite each other.
                binding.setTextSkipList(editable.toString());
            }
        });
    }

    /**
     * 加锁类型时保存或删除加锁记录
     */
    private void updateSkip(boolean isLocked, Live liveNode) {
        // Only lock mode writes to the database: true adds a lock record, false deletes it. In
        // hide mode the change stays on the Live object.
        if (type != 1) {
            // The flag passed in is the value after the flip, so true means the channel has just
            // been locked.
            if (isLocked) {
                DB_DAO.getInstance(this).addLock(liveNode);
            } else {
                DB_DAO.getInstance(this).deleteLock(liveNode);
            }
        }
    }


}
