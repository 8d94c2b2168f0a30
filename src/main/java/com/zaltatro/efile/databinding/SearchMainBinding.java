/*
 * Abstract binding for the search_main layout. It exposes sixteen views as public final fields and
 * holds one variable, mList, as a raw List. setList is abstract, so the subclass decides how a new
 * list is tracked and rebound; getList just returns the last stored value. The static inflate and
 * bind overloads all go through ViewDataBinding with R.layout.search_main and a null component.
 */
package com.zaltatro.efile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zaltatro.efile.R;
import com.zaltatro.efile.view.CustomGridView_Not_UP;

import java.util.List;

public abstract class SearchMainBinding extends ViewDataBinding {
  public final TextView channeltypeTitle;

  public final TextView channeltypeTitleRate;

  public final ImageView searchChangetypeLeft;

  public final ImageView searchChangetypeRight;

  public final TextView searchChannelname;

  public final Button searchClear;

  public final Button searchDelete;

  public final GridView searchGv;

  public final TextView searchLayoutTitleTxt;

  public final RelativeLayout searchLeft;

  public final Button searchSpace;

  public final RelativeLayout searchTitle;

  public final EditText searchTvValue;

  public final LinearLayout searchViewRela;

  /**
   * The serachChannelList field receives the list adapter in the concrete subclass.
   */
  public final CustomGridView_Not_UP serachChannelList;

  public final RelativeLayout serachChannelListLayout;

  /**
   * Written only by setList in the subclass. The raw type lets any List through without checking
   * element types.
   */
  protected List mList;

  /**
   * The parameter order fixes which array slot the subclass casts into each field, so it must
   * match the subclass's super call.
   */
  protected SearchMainBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView channeltypeTitle, TextView channeltypeTitleRate, ImageView searchChangetypeLeft,
      ImageView searchChangetypeRight, TextView searchChannelname, Button searchClear,
      Button searchDelete, GridView searchGv, TextView searchLayoutTitleTxt,
      RelativeLayout searchLeft, Button searchSpace, RelativeLayout searchTitle,
      EditText searchTvValue, LinearLayout searchViewRela,
      CustomGridView_Not_UP serachChannelList, RelativeLayout serachChannelListLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.channeltypeTitle = channeltypeTitle;
    this.channeltypeTitleRate = channeltypeTitleRate;
    this.searchChangetypeLeft = searchChangetypeLeft;
    this.searchChangetypeRight = searchChangetypeRight;
    this.searchChannelname = searchChannelname;
    this.searchClear = searchClear;
    this.searchDelete = searchDelete;
    this.searchGv = searchGv;
    this.searchLayoutTitleTxt = searchLayoutTitleTxt;
    this.searchLeft = searchLeft;
    this.searchSpace = searchSpace;
    this.searchTitle = searchTitle;
    this.searchTvValue = searchTvValue;
    this.searchViewRela = searchViewRela;
    this.serachChannelList = serachChannelList;
    this.serachChannelListLayout = serachChannelListLayout;
  }

  /**
   * The concrete setList stores the value, marks it dirty and requests a rebind.
   */
  public abstract void setList(List List);

  public List getList() {
    // null until setList is first called.
    return mList;
  }

  /**
   * This overload and the single-argument one discard getDefaultComponent's result and pass a null
   * component on.
   */
  public static SearchMainBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, root, attachToRoot, null);
  }

  public static SearchMainBinding inflate(LayoutInflater inflater) {
    DataBindingUtil.getDefaultComponent();
    // Delegates with a null parent, so the returned root is not attached.
    return inflate(inflater, null);
  }

  @Deprecated
  public static SearchMainBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // inflateInternal inflates R.layout.search_main under root, honouring attachToRoot, and
    // returns the binding for it.
    return ViewDataBinding.<SearchMainBinding>inflateInternal(inflater, R.layout.search_main, root, attachToRoot, component);
  }

  @Deprecated
  public static SearchMainBinding inflate(LayoutInflater inflater,
      Object component) {
    return ViewDataBinding.<SearchMainBinding>inflateInternal(inflater, R.layout.search_main, null, false, component);
  }

  public static SearchMainBinding bind(View view) {
    DataBindingUtil.getDefaultComponent();
    // The cast in the two-argument bind assumes the view came from search_main.
    return bind(view, null);
  }

  @Deprecated
  public static SearchMainBinding bind(View view, Object component) {
    // bind resolves the binding for R.layout.search_main and casts the result.
    return (SearchMainBinding)bind(component, view, R.layout.search_main);
  }
}
