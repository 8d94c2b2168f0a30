/*
 * Abstract binding for activity_channellist_manage. It holds two search boxes, two
 * HomeLivingLeftListView lists and a title text as public final fields, plus four bindable values:
 * currType, skipProList, textProList and textSkipList. The getters read the protected fields
 * directly. The setters are abstract so that the subclass can record which value changed and
 * schedule a rebind. The static inflate and bind methods create the binding, or attach it to a
 * view, by layout id.
 */
package com.zaltatro.efile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zaltatro.efile.R;
import com.zaltatro.efile.view.HomeLivingLeftListView;

import java.util.List;

public abstract class ActivityChannellistManageBinding extends ViewDataBinding {
  public final EditText etProlistSearch;

  public final EditText etRemovelistSearch;

  public final HomeLivingLeftListView lvProlist;

  public final HomeLivingLeftListView lvRemovelist;

  public final TextView tvRemovelistTitle;

  /**
   * This value is boxed and nullable. The subclass unboxes it with safeUnbox, so a null value
   * reaches the binding helpers as 0.
   */
  @Bindable
  protected Integer mCurrType;

  /**
   * A raw List that feeds both list helpers and the title helper, so one change to it refreshes
   * all three views.
   */
  @Bindable
  protected List mSkipProList;

  @Bindable
  protected String mTextProList;

  @Bindable
  protected String mTextSkipList;

  protected ActivityChannellistManageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText etProlistSearch,
      EditText etRemovelistSearch,
      HomeLivingLeftListView lvProlist,
      HomeLivingLeftListView lvRemovelist,
      TextView tvRemovelistTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etProlistSearch = etProlistSearch;
    this.etRemovelistSearch = etRemovelistSearch;
    this.lvProlist = lvProlist;
    this.lvRemovelist = lvRemovelist;
    this.tvRemovelistTitle = tvRemovelistTitle;
  }

  /**
   * Implementations must store the value in mCurrType before the rebind runs, because
   * executeBindings reads the field, not the argument.
   */
  public abstract void setCurrType(@Nullable Integer currType);

  @Nullable
  public Integer getCurrType() {
    return mCurrType;
  }

  public abstract void setSkipProList(@Nullable List skipProList);

  @Nullable
  public List getSkipProList() {
    return mSkipProList;
  }

  public abstract void setTextProList(@Nullable String textProList);

  @Nullable
  public String getTextProList() {
    return mTextProList;
  }

  public abstract void setTextSkipList(@Nullable String textSkipList);

  @Nullable
  public String getTextSkipList() {
    return mTextSkipList;
  }

  @NonNull
  public static ActivityChannellistManageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    DataBindingUtil.getDefaultComponent();
    return ViewDataBinding.<ActivityChannellistManageBinding>inflateInternal(inflater, R.layout.activity_channellist_manage, root, attachToRoot, null);
  }

  @NonNull
  public static ActivityChannellistManageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChannellistManageBinding bind(@NonNull View view) {
    DataBindingUtil.getDefaultComponent();
    return (ActivityChannellistManageBinding) bind(null, view, R.layout.activity_channellist_manage);
  }
}
