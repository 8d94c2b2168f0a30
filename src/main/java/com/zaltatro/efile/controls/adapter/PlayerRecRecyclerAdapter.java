/*
 * Binds a list of Live items into RecyclerView rows through data binding, choosing between two row
 * layouts by the type field when holders are created. Every row's root view uses the adapter
 * itself as its click listener: binding stores the row position in the view tag, and onClick reads
 * it back and passes it to an optional OnItemClickListener. settype changes the layout choice and
 * requests a refresh.
 */
package com.zaltatro.efile.controls.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.zaltatro.efile.R;
import com.zaltatro.efile.data.live.Live;

import java.util.List;

public class PlayerRecRecyclerAdapter extends RecyclerView.Adapter implements View.OnClickListener{
    private List<Live> mlist;
    /**
     * Holds the ViewDataBinding made for its view; onCreateViewHolder sets it before any bind
     * reads it.
     */
    class ViewHolder extends RecyclerView.ViewHolder{
        ViewDataBinding binding;
        public ViewHolder(View itemView) {
            super(itemView);
            // All rows share the adapter's single onClick, which tells rows apart by their tag.
            itemView.setOnClickListener(PlayerRecRecyclerAdapter.this);
        }

        public void setBinding(ViewDataBinding binding) {
            this.binding = binding;
        }
    }
    private OnItemClickListener mOnItemClickListener;
    /**
     * 1 selects the horizontal item layout; any other value selects the default layout.
     */
    private int type;
    public PlayerRecRecyclerAdapter(List<Live> list) {
        this.mlist = list;
    }
    public List<Live> getData(){
        return mlist;
    }
    @Override
    public int getItemCount() {
        if (mlist == null) {
            return 0;
        }
        return mlist.size();
    }
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int position) {
        // The framework calls this raw-typed overload; it casts to the inner ViewHolder, which is
        // what onCreateViewHolder always creates, and delegates to the typed method below.
        onBindViewHolder((ViewHolder)viewHolder, position);
    }
    public interface OnItemClickListener{
        void onClick(View view, int position);
    }
    @Override
    public void onClick(View v) {
        // The tag holds the position from the last bind of this row, set in the typed
        // onBindViewHolder.
        int position = (int) v.getTag();
        if (mOnItemClickListener != null){
            mOnItemClickListener.onClick(v,position);
        }

    }
    /**
     * Passing null turns off click forwarding, since onClick checks for a listener first.
     */
    public void setOnItemClickListener(OnItemClickListener onItemClickListener){
        this.mOnItemClickListener =onItemClickListener;
    }
    /**
     * type is read only in onCreateViewHolder, so the new layout applies to holders created after
     * this call.
     */
    public void settype(int type) {
        this.type = type;
        notifyDataSetChanged();
    }
    public void  onBindViewHolder(ViewHolder holder, int position) {
        // Stored so onClick can report which row was tapped.
        holder.itemView.setTag(position);
        Live live = mlist.get(position);
        // binding variable id of the item's Live data
        holder.binding.setVariable(120,live);
        // Applies the binding now instead of on the next frame, so the row shows this Live before
        // it is measured and drawn.
        holder.binding.executePendingBindings();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ViewDataBinding binding;
        // The layout is picked per holder, not per item, so all holders made under one type value
        // share a layout.
        if (type == 1){
            binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),
                    R.layout.player_recommed_item_horizontal,
                    parent,
                    false);
        }else {
            binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),
                    R.layout.player_recommed_item,
                    parent,
                    false);
        }

        ViewHolder holder = new ViewHolder(binding.getRoot());
        holder.setBinding(binding);
        return holder;
    }
}
