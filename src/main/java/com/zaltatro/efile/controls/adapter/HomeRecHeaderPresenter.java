/*
 * Renders a Leanback row header from a layout resource, showing the row's HeaderItem name and
 * hiding the whole view when the row or its header is missing. A header layout may also hold a
 * header_bt view. That view's tag is set to the header's content description, and it receives the
 * stored title click listener, so one shared listener can tell the headers apart by tag. The
 * layout defaults to presenter_row_header, and select animation defaults to on.
 */
package com.zaltatro.efile.controls.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.leanback.widget.HeaderItem;
import androidx.leanback.widget.Presenter;
import androidx.leanback.widget.Row;
import androidx.leanback.widget.RowHeaderPresenter;

import com.zaltatro.efile.R;

/**
 * A Presenter for rendering a RowHeader using a TextView.
 */
public class HomeRecHeaderPresenter extends RowHeaderPresenter {
    /**
     * Click listener handed to each header button during bind. It must be set before headers are
     * bound, because headers that are already bound are not updated.
     */
    private View.OnClickListener onItemViewClickedListener;

    public static class HeadViewHolder extends RowHeaderPresenter.ViewHolder {
        public HeadViewHolder(View view) {
            super(view);
        }
    }

    private final int mLayoutResourceId;
    /**
     * When true, each new holder starts at select level 0 so it begins in the unselected state.
     */
    private final boolean mAnimateSelect;

    /**
     * Constructor for HeaderItemPresenter that uses the default layout
     */
    public HomeRecHeaderPresenter() {
        this(R.layout.presenter_row_header);
    }

    public View.OnClickListener getOnClickTitleListener() {
        return onItemViewClickedListener;
    }


    /**
     * Constructor for HeaderItemPresenter that uses the given layout resource for the
     * HeaderItem view. The view must contain a TextView whose id is R.id.row_header.
     */
    public HomeRecHeaderPresenter(int layoutResourceId) {
        this(layoutResourceId, true);
    }

    public HomeRecHeaderPresenter(int layoutResourceId, boolean animateSelect) {
        mLayoutResourceId = layoutResourceId;
        mAnimateSelect = animateSelect;
    }

    @Override
    public Presenter.ViewHolder onCreateViewHolder(ViewGroup parent) {
        final View v = LayoutInflater.from(parent.getContext()).inflate(mLayoutResourceId, parent, false);
        HomeRecHeaderPresenter.HeadViewHolder vh = new HomeRecHeaderPresenter.HeadViewHolder(v);
        if (mAnimateSelect) {
            // Only applied at creation. Later select levels are left to the base presenter.
            setSelectLevel(vh, 0.0f);
        }
        return vh;
    }

    @Override
    public void onBindViewHolder(Presenter.ViewHolder viewHolder, Object item) {
        Row categoryItem = (Row) item;
        HeaderItem header = categoryItem == null ? null : categoryItem.getHeaderItem();
        // A null row, or a row without a header, clears the text and content description and sets
        // the view GONE so it takes no space in the list.
        if (header == null) {
            // The lookups are null-checked, so layouts without row_header or header_bt still bind
            // without error.
            if (viewHolder.view.findViewById(R.id.row_header) != null) {
                ((TextView) viewHolder.view.findViewById(R.id.row_header)).setText(null);
            }
            viewHolder.view.setContentDescription(null);
            viewHolder.view.setVisibility(View.GONE);
        } else {
            if (viewHolder.view.findViewById(R.id.row_header) != null) {
                ((TextView) viewHolder.view.findViewById(R.id.row_header)).setText(header.getName());
            }
            viewHolder.view.setContentDescription(header.getContentDescription());
            viewHolder.view.setVisibility(View.VISIBLE);
            // Tagging the button with the content description lets a single listener read from the
            // clicked view which row's title was pressed.
            if (viewHolder.view.findViewById(R.id.header_bt) != null) {
                ((TextView) viewHolder.view.findViewById(R.id.header_bt)).setTag(header.getContentDescription());
                // With no listener stored, the button keeps whatever click listener it already
                // had.
                if(onItemViewClickedListener != null)
                    ((TextView) viewHolder.view.findViewById(R.id.header_bt)).setOnClickListener(onItemViewClickedListener);
            }
        }
    }

    public void setOnClickTitleListener(View.OnClickListener listener){
        onItemViewClickedListener = listener;
    }
}
