/*
 * Pages a set of fragments in a ViewPager by adding each fragment to the pager's container when
 * its page is created and removing it when the page is destroyed. The page count and titles come
 * from titleList, and the content at the same index comes from fragmentList, so the two lists must
 * line up. getTabView builds a tab view from a title item, showing or hiding its icon and text per
 * item.
 */
package com.zaltatro.efile.controls.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.PagerAdapter;

import com.zaltatro.efile.R;
import com.zaltatro.efile.data.profile.FunctionItem;
import com.zaltatro.efile.utils.MyApplication;

import java.util.List;

public class TVPageAdapter extends PagerAdapter {

    private List<Fragment> fragmentList;
    private List<FunctionItem> titleList;
    private FragmentManager fm;

    public TVPageAdapter(FragmentManager fm, List<Fragment> fragments, List<FunctionItem> titles) {
        this.fm = fm;
        this.fragmentList = fragments;
        this.titleList = titles;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        Fragment fragment = fragmentList.get(position);
        // A fragment that is already added is returned as it is, because adding the same fragment
        // twice makes the transaction throw.
        if (!fragment.isAdded()) {
            // The synchronous commit attaches the fragment before instantiateItem returns, and
            // allowing state loss keeps paging from throwing after state has been saved.
            fm.beginTransaction().add(container.getId(), fragment).commitNowAllowingStateLoss();
        }
        return fragment;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        Fragment fragment = (Fragment) object;
        if (fragment.isAdded()) {
            // Removal drops the fragment's view, and instantiateItem adds it back when the page
            // returns.
            fm.beginTransaction().remove(fragment).commitNowAllowingStateLoss();
        }
    }

    @Override
    public int getCount() {
        // fragmentList needs at least this many entries, or fragmentList.get fails in
        // instantiateItem.
        return titleList.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return ((Fragment) object).getView() == view;
    }

    @Override
    public int getItemPosition(Object object) {
        // -2 is PagerAdapter.POSITION_NONE, so after notifyDataSetChanged every page is destroyed
        // and instantiated again.
        return -2; // 不保留位置，刷新时重建页面
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titleList.get(position).getName();
    }

    public View getTabView(int i){
        // Inflation happens before the index check, so an out-of-range i still returns the layout
        // with its default contents.
        View v= LayoutInflater.from(MyApplication.context()).inflate(R.layout.tv_tablayout_item,null);
        ImageView imageView = (ImageView)v.findViewById(R.id.itemImg);
        TextView txt_title = (TextView) v.findViewById(R.id.itemTitle);
        if(titleList!=null && i<titleList.size()){
            FunctionItem itemBean = titleList.get(i);
            if(itemBean!=null){
                imageView.setImageResource(itemBean.getImgResId());
                txt_title.setText(itemBean.getName());
                if(itemBean.isVisiable()){
                    imageView.setVisibility(View.VISIBLE);
                }else{
                    imageView.setVisibility(View.INVISIBLE);//使用INVISIBLE 能保证图片位置不变
                }
                if(itemBean.isVisiableText()){
                    txt_title.setVisibility(View.VISIBLE);
                }else{
                    txt_title.setVisibility(View.INVISIBLE);//使用INVISIBLE 能保证图片位置不变
                }
            }
        }

        return v;
    }
}
