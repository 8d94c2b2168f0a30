/*
 * Feeds a list of Live items to an AdapterView, inflating each row through data binding and
 * marking at most one item as playing. setClickedPosition stores the chosen index and asks for a
 * redraw. getView then calls setPlaying(true) on the item at that index and setPlaying(false) on
 * each other item it draws, before handing the item to the binding. The row layout and binding
 * variable id come from the constructor, or default to home_livelist_item and id 58.
 */
package com.zaltatro.efile.controls.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingUtil;

import com.zaltatro.efile.R;
import com.zaltatro.efile.data.live.Live;
import com.zaltatro.efile.databinding.HomeLivelistItemBinding;
import com.zaltatro.efile.utils.LogsOut;

import java.util.List;

public class HomeChannelAdapter extends BaseAdapter {
    private static final String TAG = "HomeChannelAdapter:wqm:lock";
    int variableId;
    int itemLayoutId;
    private List<Live> mList;
    /**
     * Index of the row marked as playing. The default -1 matches no position, so until a click is
     * recorded every drawn item is set to not playing.
     */
    private int clickedPosition = -1;

    public HomeChannelAdapter( List<Live> mList, int itemLayoutId, int variableId) {
        this.mList = mList;
        this.itemLayoutId = itemLayoutId;
        this.variableId = variableId;
    }

    public HomeChannelAdapter(List<Live> mList) {
        this.mList = mList;
        this.itemLayoutId = R.layout.home_livelist_item;
        this.variableId = 58;
    }

    public int getClickedPosition() {
        return clickedPosition;
    }
    @Override
    public int getCount() {
        LogsOut.v(TAG, "getCount()");
        // With no list the adapter reports zero rows, so getView is never asked for a row.
        return mList != null ? mList.size() : 0;
    }

    @Override
    public Object getItem(int i) {
        return mList != null ? mList.get(i) : i;
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        LogsOut.v(TAG, "getView()->position="+i);

        ViewDataBinding  binding;
        // A null view means there is no row to recycle, so a new binding is inflated. Otherwise
        // the binding already attached to the recycled row is reused, which requires that row to
        // come from the same data-bound layout.
        if (view == null) {
            binding = DataBindingUtil.inflate(LayoutInflater.from(viewGroup.getContext()), itemLayoutId, viewGroup, false);
        } else {
            binding = DataBindingUtil.getBinding(view);
        }
        // 绑定数据
        Live item = (Live)getItem(i);
        // 判断当前位置是否被点击，如果点击了，就设置当前位置的状态变为true
        if(clickedPosition == i){
            item.setPlaying(true);
        }else {
            item.setPlaying(false);
        }
        // The playing flag is written onto the shared Live object on every draw. Rows that are not
        // redrawn keep their old flag. variableId must be a variable of the item layout, or setVariable
        // ignores the item.
        binding.setVariable(variableId, item);

        // 重要！执行挂起的绑定
        binding.executePendingBindings();
        return  binding.getRoot();
    }

    /**
     * Accepts any int. A value outside 0..count-1, such as -1, leaves every drawn item not
     * playing.
     */
    public void setClickedPosition(int clickedPosition) {

        LogsOut.v(TAG, "setClickedPosition()->clickedPosition="+clickedPosition);

        this.clickedPosition = clickedPosition;
        // Redraws the visible rows so the old and new positions both change state. For example,
        // going from 2 to 5 turns item 2 off and item 5 on once both rows are drawn again.
        notifyDataSetChanged();
    }
}
