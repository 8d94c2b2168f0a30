/*
 * Feeds a pager with fragments from one list, while a second list of FunctionItem entries at the
 * same positions supplies the page count, the titles and a custom tab view for each page. getCount
 * takes its size from the title list, so getItem expects the fragment list to hold at least as
 * many entries. getItemPosition answers POSITION_NONE for every page, so each notifyDataSetChanged
 * rebuilds the pages from the current lists.
 */
package com.zaltatro.efile.controls.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.zaltatro.efile.R;
import com.zaltatro.efile.data.profile.FunctionItem;
import com.zaltatro.efile.utils.MyApplication;

import java.util.List;

public class PageAdapter extends FragmentStatePagerAdapter {
    private List<Fragment> fragmentList;
    private List<FunctionItem> titleList;

    /**
     * Leaves both lists null; getTabView checks for that, the other methods read the lists
     * directly.
     */
    public PageAdapter(FragmentManager fm) {
        super(fm);
    }

    public PageAdapter(FragmentManager fm, List<Fragment> fragmentList, List<FunctionItem> titleList) {
        super(fm);

        this.fragmentList = fragmentList;
        this.titleList = titleList;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        return super.instantiateItem(container, position);
    }

    @Override
    public int getCount() {
        // The count comes from titleList, not fragmentList, and every position below it reaches
        // getItem.
        return titleList.size();
    }

    @Override
    public Fragment getItem(int position) {
        return fragmentList.get(position);
    }

    @Override
    public int getItemPosition(Object object) {
        // POSITION_NONE marks each existing page as stale, so after notifyDataSetChanged the pager
        // re-creates visible fragments instead of keeping them at old positions.
        return POSITION_NONE;
    }

    public View getTabView(int position){
        // Inflated from the application context with no parent, so the view gets layout params
        // only when a container attaches it.
        View v = LayoutInflater.from(MyApplication.context()).inflate(R.layout.tablayout_item, null);
        ImageView itemImg = v.findViewById(R.id.itemImg);
        TextView itemTitle = v.findViewById(R.id.itemTitle);
        // A position past the list or a null item returns the view with the layout's own image and
        // text.
        if(titleList != null && position < titleList.size()){
            FunctionItem item = titleList.get(position);
            if(item != null){
                itemImg.setImageResource(item.getImgResId());
                itemTitle.setText(item.getName());
                // INVISIBLE rather than GONE keeps the hidden icon's space, so tabs keep the same
                // layout whether or not the icon shows.
                if(item.isVisiable()){
                    itemImg.setVisibility(View.VISIBLE);
                }else {
                    itemImg.setVisibility(View.INVISIBLE);
                }

                if(item.isVisiableText()){
                    itemTitle.setVisibility(View.VISIBLE);
                }else {
                    itemTitle.setVisibility(View.INVISIBLE);
                }
            }
        }

        return v;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // Uses the same FunctionItem name that getTabView puts in the tab's text.
        return titleList.get(position).getName();
    }
}
