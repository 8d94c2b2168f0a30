/*
 * Shows tips one at a time in a dialog, each placed beside a screen point with an arrow
 * background, and writes a false flag to shared preferences when the series ends. Call setTipsList
 * before show, which inflates the layout, wires both buttons to onNextClick and renders the
 * current tip through setContent. setContent then calls drawDialogContentView to place the window.
 * The index field is the shared cursor: onNextClick advances it, and after the last tip it resets
 * it, dismisses the dialog and writes the flag, as cancelling also does.
 */
package com.zaltatro.efile.utils;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import com.zaltatro.efile.R;

import java.util.ArrayList;
import java.util.List;

public class UseTipsDialog {

    /**
     * Must be an Activity, because drawDialogContentView casts it to read the display height.
     */
    private Context mContext;
    private Dialog mDialog;
    private Button mNextBtUp, mNextBtDown;
    private String spKey;
    private TextView mMessage;
    private SharedPreferences mPreferences;

    public enum UseTipsGravity {
        TOP,
        BOTTOM
    }

    private List<UseTipsBean> tipsList = new ArrayList<>();
    /**
     * Position of the displayed tip, kept between 0 and the last index; show does not reset it, so
     * a new show resumes where the series stopped.
     */
    private int index;

    /**
     * The key names the boolean preference that is set to false when the tips finish or are
     * cancelled.
     */
    public UseTipsDialog(Context context, String key) {
        this.mContext = context;
        this.mDialog = new Dialog(context, R.style.mydialog);
        this.spKey = key;
        mPreferences = mContext.getSharedPreferences("elinksmart_preferences", Context.MODE_PRIVATE);
    }

    private void drawDialogContentView() {
        if (ListUtil.isEmpty(tipsList)) return;

        int interval = (int) mContext.getResources().getDimension(R.dimen.x23);
        int xOffset = (int) (((Activity) mContext).getResources().getDimension(R.dimen.y45));
        int anchorX = tipsList.get(index).mPoint[0];
        int anchorY = tipsList.get(index).mPoint[1];
        // Needed to turn anchorY into a distance from the bottom edge for BOTTOM tips.
        int windowHeight = ((Activity) mContext).getWindowManager().getDefaultDisplay().getHeight();

        Window window = mDialog.getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();

        switch (tipsList.get(index).gravityArrow) {
            case TOP:
                mNextBtUp.setVisibility(View.GONE);
                mNextBtDown.setVisibility(View.VISIBLE);
                // TOP tips sit below the point: with TOP gravity, lp.y is measured down from the
                // top edge.
                window.setGravity(Gravity.START | Gravity.TOP);
                lp.x = anchorX - xOffset;
                lp.y = anchorY + interval + 10;
                break;
            case BOTTOM:
                mNextBtUp.setVisibility(View.VISIBLE);
                mNextBtDown.setVisibility(View.GONE);
                // BOTTOM tips sit above the point: with BOTTOM gravity, lp.y is measured up from
                // the bottom. A height of 1080 and an anchorY of 600 give lp.y 510, which puts the
                // window's bottom edge at 570, 30 pixels above the point.
                window.setGravity(Gravity.START | Gravity.BOTTOM);
                lp.x = anchorX - xOffset + 20;
                lp.y = windowHeight - anchorY + 30;
                break;
        }

        window.setAttributes(lp);
    }

    private void onNextClick() {
        if (ListUtil.isEmpty(tipsList)) return;
        int lastPos = tipsList.size() - 1;

        // Finishing the last tip ends the series; otherwise the next tip is rendered in the same
        // dialog.
        if (index == lastPos) {
            index = 0;
            mDialog.dismiss();
            mPreferences.edit().putBoolean(spKey, false).apply();
        } else {
            index++;
            setContent(lastPos);
        }
    }

    private void setContent(int lastPos) {
        if (ListUtil.isEmpty(tipsList)) return;
        //set text content
        mMessage.setText(tipsList.get(index).strResId);
        //set text background with arrow; the arrow side changes the position relative to the point,
        //so the padding of textview has to be reset
        mMessage.setBackgroundResource(tipsList.get(index).drawableResId);
        if (tipsList.get(index).gravityArrow == UseTipsGravity.BOTTOM) {
            tipsList.get(index).mPaddingTop = (int) mContext.getResources().getDimension(R.dimen.x5);
            tipsList.get(index).mPaddingBottom = (int) mContext.getResources().getDimension(R.dimen.x25);
        } else {
            tipsList.get(index).mPaddingTop = (int) mContext.getResources().getDimension(R.dimen.x25);
            tipsList.get(index).mPaddingBottom = (int) mContext.getResources().getDimension(R.dimen.x5);
        }

        mMessage.setPadding(
                tipsList.get(index).mPaddingLeft,
                tipsList.get(index).mPaddingTop,
                tipsList.get(index).mPaddingRight,
                tipsList.get(index).mPaddingBottom
        );

        //set button text
        if (index == lastPos) {
            // Both buttons get the same label because drawDialogContentView decides which one is
            // visible.
            mNextBtUp.setText(R.string.dialog_ok_str);
            mNextBtDown.setText(R.string.dialog_ok_str);
        } else {
            mNextBtUp.setText(R.string.dialog_next_str);
            mNextBtDown.setText(R.string.dialog_next_str);
        }

        drawDialogContentView();
    }

    /**
     * Unlike finishing or cancelling, this leaves the preference untouched.
     */
    public void dismiss() {
        if (mDialog != null)
            mDialog.dismiss();
    }

    /**
     * Stores the caller's list, not a copy, so setContent writes padding into the caller's beans.
     */
    public void setTipsList(List<UseTipsBean> tipsList) {
        this.tipsList = tipsList;
    }

    public void show() {
        // Cancelling an open dialog runs the listener set by the earlier show, which writes the
        // preference.
        if (mDialog.isShowing()) {
            mDialog.cancel();
        }

        View view = LayoutInflater.from(mContext).inflate(R.layout.use_tips_dialog, null);
        mDialog.setContentView(view);

        mMessage = (TextView) view.findViewById(R.id.tv_message);
        mNextBtUp = (Button) view.findViewById(R.id.bt_next_up);
        mNextBtDown = (Button) view.findViewById(R.id.bt_next_down);
        mNextBtUp.setOnClickListener(view1 -> onNextClick());
        mNextBtDown.setOnClickListener(view1 -> onNextClick());

        setContent(tipsList.size() - 1);
        mDialog.setOnCancelListener((DialogInterface dialog) -> {
            dialog.dismiss();
            mPreferences.edit().putBoolean(spKey, false).apply();
        });
        mDialog.show();
    }

    /**
     * Non-static so its padding initializers can read mContext; mPoint needs at least an x and a y
     * entry, and gravityArrow defaults to BOTTOM.
     */
    public class UseTipsBean {

        public int[] mPoint;
        public int drawableResId;
        public int strResId;

        public int mPaddingLeft = (int) mContext.getResources().getDimension(R.dimen.y25);
        public int mPaddingTop = (int) mContext.getResources().getDimension(R.dimen.x5);
        public int mPaddingRight = (int) mContext.getResources().getDimension(R.dimen.y25);
        public int mPaddingBottom = (int) mContext.getResources().getDimension(R.dimen.x25);

        public UseTipsGravity gravityArrow = UseTipsGravity.BOTTOM;

    }

}
