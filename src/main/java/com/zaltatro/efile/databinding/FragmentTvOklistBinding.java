/*
 * Binds the TV ok-list layout: it exposes a button, a category list, a channel list, two EPG lists
 * of the same view type and the container holding them. It also declares twelve bindable
 * variables: the current EPG date and time, the current category, the home and selected programs,
 * two lists and five Boolean display switches. The getters return the stored fields, and the
 * subclass implements the abstract setters, choosing which ones update views. The static factories
 * inflate or bind R.layout.fragment_tv_oklist.
 */
package com.zaltatro.efile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zaltatro.efile.R;
import com.zaltatro.efile.data.epg.EpgData;
import com.zaltatro.efile.data.live.Category;
import com.zaltatro.efile.data.live.Live;
import com.zaltatro.efile.view.OkListCategoryListView;
import com.zaltatro.efile.view.OkListChannelListView;
import com.zaltatro.efile.view.OkListEpgDateListView;

import java.util.List;

public abstract class FragmentTvOklistBinding extends ViewDataBinding {
  /**
   * The only view field without a binding expression; the subclass finds it by its id rather than
   * by a binding tag.
   */
  public final Button categoryFootball;

  public final OkListCategoryListView categoryListListview;

  public final OkListChannelListView channelListListview;

  /**
   * Both EPG lists share this view type; the subclass fills one through a date adapter and the
   * other through a time adapter.
   */
  public final OkListEpgDateListView epgdateListListview;

  public final OkListEpgDateListView epgtimeListListview;

  public final LinearLayout layoutEpg;

  /**
   * Passed to the time-list binding together with the selected program's EPG info.
   */
  @Bindable
  protected String mCurrEpgDate;

  @Bindable
  protected Category mCurrHomeCategory;

  /**
   * The subclass setter only stores this value, and no binding reads it.
   */
  @Bindable
  protected EpgData mCurrEpgTime;

  @Bindable
  protected Live mCurrHomeProgram;

  /**
   * The only variable the subclass observes, so property changes inside the object also refresh
   * the EPG lists.
   */
  @Bindable
  protected Live mCurrSelectProgram;

  @Bindable
  protected List mHomeCateList;

  @Bindable
  protected List mHomeProgramList;

  /**
   * These wrappers may be null, and the subclass unboxes them with safeUnbox, so null behaves as
   * false.
   */
  @Bindable
  protected Boolean mIsShowCategoryList;

  @Bindable
  protected Boolean mIsShowChannelList;

  @Bindable
  protected Boolean mIsShowEpgList;

  /**
   * Only stored by the subclass setter; no binding reads it.
   */
  @Bindable
  protected Boolean mIsShowSearchView;

  @Bindable
  protected Boolean mIsShowSubList;

  protected FragmentTvOklistBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button categoryFootball,
      OkListCategoryListView categoryListListview,
      OkListChannelListView channelListListview,
      OkListEpgDateListView epgdateListListview,
      OkListEpgDateListView epgtimeListListview,
      LinearLayout layoutEpg) {
    // The subclass passes 1 here, reserving one observer slot for the selected program.
    super(_bindingComponent, _root, _localFieldCount);
    this.categoryFootball = categoryFootball;
    this.categoryListListview = categoryListListview;
    this.channelListListview = channelListListview;
    this.epgdateListListview = epgdateListListview;
    this.epgtimeListListview = epgtimeListListview;
    this.layoutEpg = layoutEpg;
  }

  public abstract void setCurrEpgDate(@Nullable String currEpgDate);

  @Nullable
  public String getCurrEpgDate() {
    return mCurrEpgDate;
  }

  public abstract void setCurrHomeCategory(@Nullable Category currHomeCategory);

  @Nullable
  public Category getCurrHomeCategory() {
    return mCurrHomeCategory;
  }

  public abstract void setCurrEpgTime(@Nullable EpgData currEpgTime);

  @Nullable
  public EpgData getCurrEpgTime() {
    return mCurrEpgTime;
  }

  public abstract void setCurrHomeProgram(@Nullable Live currHomeProgram);

  @Nullable
  public Live getCurrHomeProgram() {
    return mCurrHomeProgram;
  }

  public abstract void setCurrSelectProgram(@Nullable Live currSelectProgram);

  @Nullable
  public Live getCurrSelectProgram() {
    return mCurrSelectProgram;
  }

  public abstract void setHomeCateList(@Nullable List homeCateList);

  @Nullable
  public List getHomeCateList() {
    return mHomeCateList;
  }

  public abstract void setHomeProgramList(@Nullable List homeProgramList);

  @Nullable
  public List getHomeProgramList() {
    return mHomeProgramList;
  }

  public abstract void setIsShowCategoryList(@Nullable Boolean isShowCategoryList);

  @Nullable
  public Boolean getIsShowCategoryList() {
    return mIsShowCategoryList;
  }

  public abstract void setIsShowChannelList(@Nullable Boolean isShowChannelList);

  @Nullable
  public Boolean getIsShowChannelList() {
    return mIsShowChannelList;
  }

  public abstract void setIsShowEpgList(@Nullable Boolean isShowEpgList);

  @Nullable
  public Boolean getIsShowEpgList() {
    return mIsShowEpgList;
  }

  public abstract void setIsShowSearchView(@Nullable Boolean isShowSearchView);

  @Nullable
  public Boolean getIsShowSearchView() {
    return mIsShowSearchView;
  }

  public abstract void setIsShowSubList(@Nullable Boolean isShowSubList);

  @Nullable
  public Boolean getIsShowSubList() {
    return mIsShowSubList;
  }

  @NonNull
  public static FragmentTvOklistBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    DataBindingUtil.getDefaultComponent();
    // Inflates the layout and returns its binding; the null component means no custom binding
    // component is used.
    return ViewDataBinding.<FragmentTvOklistBinding>inflateInternal(inflater, R.layout.fragment_tv_oklist, root, attachToRoot, null);
  }

  @NonNull
  public static FragmentTvOklistBinding inflate(@NonNull LayoutInflater inflater) {
    // The view is not attached, so the caller adds getRoot() to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTvOklistBinding bind(@NonNull View view) {
    DataBindingUtil.getDefaultComponent();
    // Valid only for a view inflated from fragment_tv_oklist, otherwise the cast fails.
    return (FragmentTvOklistBinding) bind(null, view, R.layout.fragment_tv_oklist);
  }
}
