/*
 * Settings screen whose side buttons each bring one page into fragment_container, either by a
 * click or just by gaining focus. initView wires both buttons to this activity as click and focus
 * listener, then opens the page named by the function_index extra and focuses its button.
 * selectTab hides every page already created and then adds or shows the chosen one in a single
 * transaction. Each page is therefore created at most once and kept while the activity lives.
 */
package com.zaltatro.efile.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.zaltatro.efile.R;
import com.zaltatro.efile.activity.fragments.FragmentHideAdult;
import com.zaltatro.efile.activity.fragments.FragmentVersion;
import com.zaltatro.efile.databinding.ProfileMoreSettingBinding;
import com.zaltatro.efile.utils.LogsOut;

public class ProfileMoreSettingActivity extends BaseActivity implements View.OnClickListener, View.OnFocusChangeListener {
    private final static String TAG = "ProfileMoreSettingActivity";

    private ProfileMoreSettingBinding binding;//<androidx.databinding.ViewDataBinding>
    /**
     * Intent extra naming the first page; when it is absent, initView uses FUNCTION_INDEX_UPDATE,
     * the version page.
     */
    public final static String FUNCTION_INDEX_NAME = "function_index";
    public final static int FUNCTION_INDEX_HIDEADULT = 0;
    public final static int FUNCTION_INDEX_UPDATE = 1;
    public final static int FUNCTION_INDEX_AUTOPLAY = 2;

    /**
     * Each page stays null until selectTab first adds it; in this class only mFragVersion and
     * mFragHideAdult are ever assigned, and hideFragments skips any field that is null.
     */
    private Fragment mFragHideAdult;
    private Fragment mFragVersion;
    private Fragment mFragAbout;
    private Fragment mFragPlayerSetting;
    private Fragment mFragCleanCache;
    private Fragment mFragAutoPlaySetting;
    private Fragment mFragOpenP2P;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.profile_more_setting);
        initView();
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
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
    protected void onStart() {
        super.onStart();
    }

    private void initView() {
        binding.btnVersion.setOnClickListener(this);
        binding.btnVersion.setOnFocusChangeListener(this);

        binding.btnHideAdult.setOnClickListener(this);
        binding.btnHideAdult.setOnFocusChangeListener(this);

        //获取跳转过来的原始数据
        Intent intent = getIntent();
        if (intent != null) {
            // selectTab runs before setFocus, so the page exists when focus arrives. If the
            // request gives the button focus, onFocusChange calls selectTab again, which now finds
            // the field set and only hides and shows that same page. FUNCTION_INDEX_AUTOPLAY, or
            // any other unmatched value, shows no page and focuses no button.
            int index = intent.getIntExtra(FUNCTION_INDEX_NAME, FUNCTION_INDEX_UPDATE);
            LogsOut.i(TAG, "index = " + index);
            selectTab(index);
            setFocus(index);
        }
    }

    @Override
    public void onClick(View v) {
        // The suppression covers switching on R.id values, which lint flags because resource ids
        // may not be compile-time constants.
        @SuppressLint("NonConstantResourceId") int id = v.getId();
        switch (id) {
            case R.id.btn_version:
                selectTab(FUNCTION_INDEX_UPDATE);
                break;
            case R.id.btn_hideAdult:
                selectTab(FUNCTION_INDEX_HIDEADULT);
                break;
            default:
                break;
        }
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        // Losing focus is ignored, and only the button that gains focus switches the page, so
        // moving along the buttons changes pages without a click.
        if (!hasFocus) return;
        int id = v.getId();
        switch (id) {
            case R.id.btn_version:
                selectTab(FUNCTION_INDEX_UPDATE);
                break;
            case R.id.btn_hideAdult:
                selectTab(FUNCTION_INDEX_HIDEADULT);
                break;
            default:
                break;
        }
    }

    /**
     * 显示index对应的Fragment
     */
    private void selectTab(int index) {
        // Every step below goes through this single transaction, which is finished with commit() at the
        // end.
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        //隐藏所有Fragment
        hideFragments(transaction);
        switch (index) {
            case FUNCTION_INDEX_UPDATE: {
                // A null field means this fragment has not been created in this activity yet;
                // otherwise show is called on the kept instance.
                if (mFragVersion == null) {
                    mFragVersion = new FragmentVersion();
                    transaction.add(R.id.fragment_container, mFragVersion);
                } else {
                    transaction.show(mFragVersion);
                }
            }
            break;
            case FUNCTION_INDEX_HIDEADULT:
                if (mFragHideAdult == null) {
                    mFragHideAdult = new FragmentHideAdult();
                    transaction.add(R.id.fragment_container, mFragHideAdult);
                } else {
                    transaction.show(mFragHideAdult);
                }
                break;
            default:
                break;
        }
        transaction.commit();
    }

    private void setFocus(int index) {
        switch (index) {
            case FUNCTION_INDEX_UPDATE: {
                binding.btnVersion.requestFocus();
            }
                break;
            case FUNCTION_INDEX_HIDEADULT:
                binding.btnHideAdult.requestFocus();
                break;
            default:
                break;
        }
    }

    /**
     * 隐藏所有Fragment
     */
    private void hideFragments(FragmentTransaction transaction) {
        if (mFragAutoPlaySetting != null) {
            transaction.hide(mFragAutoPlaySetting);
        }
        if (mFragPlayerSetting != null) {
            transaction.hide(mFragPlayerSetting);
        }
        if (mFragCleanCache != null) {
            transaction.hide(mFragCleanCache);
        }
        if (mFragVersion != null) {
            transaction.hide(mFragVersion);
        }
        if (mFragAbout != null) {
            transaction.hide(mFragAbout);
        }
        if (mFragHideAdult != null) {
            transaction.hide(mFragHideAdult);
        }
        if (mFragOpenP2P != null) {
            transaction.hide(mFragOpenP2P);
        }
    }

    /**
     * 返回   Home 键处理
     */
    @Override
    public void closeMySelf() {
        // The base handling runs first, then finish closes this screen.
        super.closeMySelf();
        LogsOut.v(TAG, "\u4e2a\u4eba\u66f4\u591ahome\u952e");
        finish();
    }
}
