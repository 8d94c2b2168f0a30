/*
 * Builds rows of filter choices. Each add call inflates a titled row holding one radio button per
 * TagInfo, and a reset button is placed before the first row. filterList gathers the tags added
 * since the last reset, and whether it is empty decides if a reset button is made. Checking a
 * radio button and pressing reset both reach the OnClickCategoryListener. Reset also clears
 * filterList and removes every child view, so the next add starts again with a new reset button.
 */
package com.zaltatro.efile.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.zaltatro.efile.R;
import com.zaltatro.efile.data.rycleview.TagInfo;
import com.zaltatro.efile.utils.ListUtil;
import com.zaltatro.efile.utils.LogsOut;

import java.util.ArrayList;
import java.util.List;

public class MediaFilterView extends LinearLayout implements RadioGroup.OnCheckedChangeListener, View.OnClickListener {
    private static final String TAG = "MediaFilterView";
    private List<TagInfo> filterList = null;
    private OnClickCategoryListener mListener;
    private LayoutInflater inflater;
    public MediaFilterView(Context context) {
        this(context, null);
    }

    public MediaFilterView(Context context, AttributeSet attrs) {
        super(context, attrs);
        inflater = LayoutInflater.from(context);
    }

    /**
     * Builds one styled, focusable radio button for a tag; margins and padding are raw pixels.
     */
    private FilterRadioButton newRadioButton(TagInfo item) {
        FilterRadioButton button = new FilterRadioButton(getContext(), item);
        RadioGroup.LayoutParams params = new RadioGroup.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        params.leftMargin = 10;
        params.rightMargin = 10;
        button.setLayoutParams(params);
        button.setPadding(10, 0, 10, 0);
        button.setBackgroundResource(R.drawable.typelistselector_color);
        button.setButtonDrawable(android.R.color.transparent);
        button.setTextColor(getResources().getColorStateList(R.color.focus_text_selector9));
        button.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimensionPixelSize(R.dimen.x20));
        button.setGravity(Gravity.CENTER);
        button.setText(item.getText());
        button.setClickable(true);
        button.setFocusable(true);
        button.setOnFocusChangeListener(new OnFocusChangeListener() {
            @SuppressLint("ResourceType")
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    try{
                        // The right focus target is the view whose id is one greater than this
                        // button's, so it only reaches the neighbour when the ids run
                        // consecutively.
                        v.setNextFocusRightId(v.getId() + 1);
                    }catch (Exception e){
                        e.printStackTrace();
                    }
                }
                LogsOut.v(TAG, "焦点变化：" + hasFocus + ";v=" + v.getId());
            }
        });
        return button;
    }



    public void add(String title, List<TagInfo> list) {
        // An empty list adds nothing at all, not even a row or a reset button; a null list throws.
        if (list.size() > 0) {
            Button resetBtn = null;
            boolean isFirst = false;
            // When no tags are recorded yet, this call builds the first row and puts the reset
            // button in front of it.
            if (ListUtil.isEmpty(filterList)) {
                isFirst = true;
                // Keeps a copy of the caller's list, so later addAll calls append into that
                // copy.
                filterList = new ArrayList<>(list);
                // 第一个筛选条件前面添加重置按钮
                Button button = new Button(getContext());
                button.setText(getResources().getText(R.string.textview_reset));
                this.addView(button, new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
                // The id comes from the size of the first list, e.g. 4 tags give id 12; focus
                // links below refer to it.
                button.setId(list.size() * 3);
                resetBtn = button;
                resetBtn.setFocusable(true);
                resetBtn.setClickable(true);
                button.setBackgroundResource(R.drawable.typelistselector_color);
                button.setTextColor(getResources().getColor(R.color.white));
                button.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimensionPixelSize(R.dimen.x15));
                button.setOnClickListener(this);

                // Up and right point at the button itself, so the D-pad cannot leave it in those
                // directions.
                button.setNextFocusUpId(button.getId());
                button.setNextFocusRightId(button.getId());
            } else {//其他再追加筛选条件时,需要将之前追加的筛选条件列表追加完成
                filterList.addAll(list);
            }
            // Each call adds a new row after the existing ones; rows build up until reset.
            View layout = inflater.inflate(R.layout.layout_media_filter, null);
            this.addView(layout);

            TextView titleView = (TextView) layout.findViewById(R.id.line_title);
            titleView.setText(title);

            RadioGroup group = (RadioGroup) layout.findViewById(R.id.container);
            for (TagInfo item : list) {
                FilterRadioButton button = newRadioButton(item);
                group.addView(button);
                // This check happens before the listener is set below, so tags checked at the
                // start do not notify mListener.
                if (item.isChecked()) group.check(button.getId());

                // Only buttons in the first row send up focus to the reset button.
                if(isFirst && null != resetBtn){
                    button.setNextFocusUpId(resetBtn.getId());
                }
            }
            group.setOnCheckedChangeListener(this);
        }
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        LogsOut.v(TAG, "onCheckedChanged(),checkedId=" + checkedId + ",group=" + group.getId());
        int count = group.getChildCount();
        int select = group.getCheckedRadioButtonId();
        int index = group.indexOfChild(group.findViewById(checkedId));
        LogsOut.v(TAG, "count:" + count + ";checked=" + select + ";index=" + index);
        if (mListener != null) mListener.click(group, checkedId);
    }

    @Override
    public void onClick(View v) {
        LogsOut.v(TAG, "点击重置按钮");
        filterList = null;
        removeAllViews();
        if (mListener != null) mListener.click(v);

    }

    public interface OnClickCategoryListener {
        void click(RadioGroup group, int checkedId);

        void click(View v);
    }

    public void setOnClickCategoryListener(OnClickCategoryListener listener) {
        this.mListener = listener;
    }

	/**
	 * A null list stays null, and any other list is copied. The next add then appends to it if it
	 * holds entries, without creating a reset button.
	 */
	public void setfilterList(List<TagInfo> list) {
		filterList = list == null ? null : new ArrayList<>(list);
	}
}
