/*
 * Declares the view references and bindable values for the live OK-list dialog. Its views are a
 * category list, a channel list, EPG date and time lists inside an EPG layout, and a search area
 * with a grid, a value label and two buttons. Twelve bindable values cover the current and
 * selected category and program, the home lists, an EPG date string and five Boolean flags.
 * Subclasses receive the views through the constructor and implement every setter, the getters
 * return whatever was stored, and the static methods build a binding by inflation or from an
 * existing root.
 */
package com.zaltatro.efile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zaltatro.efile.R;
import com.zaltatro.efile.data.live.Category;
import com.zaltatro.efile.data.live.Live;
import com.zaltatro.efile.view.OkListCategoryListView;
import com.zaltatro.efile.view.OkListChannelListView;
import com.zaltatro.efile.view.OkListEpgDateListView;

import java.util.List;

public abstract class DialogLiveMainOklistBinding extends ViewDataBinding {
  public final OkListCategoryListView categoryListListview;

  public final OkListChannelListView channelListListview;

  public final OkListEpgDateListView epgdateListListview;

  public final OkListEpgDateListView epgtimeListListview;

  public final LinearLayout layoutEpg;

  public final LinearLayout layoutSearch;

  public final Button searchClear;

  public final Button searchDelete;

  public final GridView searchGv;

  public final TextView searchTvValue;

  /**
   * Bindable values default to null, and the Boolean flags stay null rather than false until set,
   * so readers must handle null.
   */
  @Bindable
  protected String mCurrEpgDate;

  @Bindable
  protected Category mCurrHomeCategory;

  @Bindable
  protected Live mCurrHomeProgram;

  @Bindable
  protected Live mCurrSelectProgram;

  @Bindable
  protected Category mCurrSelectCategory;

  /**
   * Raw List types leave the element type to agreement between callers and the subclass.
   */
  @Bindable
  protected List mHomeCateList;

  @Bindable
  protected List mHomeProgramList;

  @Bindable
  protected Boolean mIsShowCategoryList;

  @Bindable
  protected Boolean mIsShowChannelList;

  @Bindable
  protected Boolean mIsShowEpgList;

  @Bindable
  protected Boolean mIsShowSearchView;

  @Bindable
  protected Boolean mIsShowSubList;

  /**
   * Views must be passed in this parameter order, because each is stored in the field of the same
   * position; _localFieldCount sizes the base class's set of observed values.
   */
  protected DialogLiveMainOklistBinding(Object _bindingComponent, View _root, int _localFieldCount,
      OkListCategoryListView categoryListListview,
      OkListChannelListView channelListListview,
      OkListEpgDateListView epgdateListListview,
      OkListEpgDateListView epgtimeListListview,
      LinearLayout layoutEpg,
      LinearLayout layoutSearch,
      Button searchClear,
      Button searchDelete,
      GridView searchGv,
      TextView searchTvValue) {
    super(_bindingComponent, _root, _localFieldCount);
    this.categoryListListview = categoryListListview;
    this.channelListListview = channelListListview;
    this.epgdateListListview = epgdateListListview;
    this.epgtimeListListview = epgtimeListListview;
    this.layoutEpg = layoutEpg;
    this.layoutSearch = layoutSearch;
    this.searchClear = searchClear;
    this.searchDelete = searchDelete;
    this.searchGv = searchGv;
    this.searchTvValue = searchTvValue;
  }

  public abstract void setCurrEpgDate(@Nullable String currEpgDate);

  @Nullable
  public String getCurrEpgDate() {
    return mCurrEpgDate;
  }

  /**
   * Home and selected values are kept apart: DialogLiveMainOklistBindingImpl feeds the home
   * category and program to the category and channel adapters, and the selected program's EPG info
   * to the date and time lists.
   */
  public abstract void setCurrHomeCategory(@Nullable Category currHomeCategory);

  @Nullable
  public Category getCurrHomeCategory() {
    return mCurrHomeCategory;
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

  /**
   * Declared like the other setters, but DialogLiveMainOklistBindingImpl only stores this value.
   */
  public abstract void setCurrSelectCategory(@Nullable Category currSelectCategory);

  @Nullable
  public Category getCurrSelectCategory() {
    return mCurrSelectCategory;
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
  public static DialogLiveMainOklistBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Its result is not used, and inflation passes a null component.
    DataBindingUtil.getDefaultComponent();
    // Inflates dialog_live_main_oklist, attaching it to root only when attachToRoot is true.
    return ViewDataBinding.<DialogLiveMainOklistBinding>inflateInternal(inflater, R.layout.dialog_live_main_oklist, root, attachToRoot, null);
  }

  @NonNull
  public static DialogLiveMainOklistBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the layout parameters on the layout's root are dropped and the view is
    // not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLiveMainOklistBinding bind(@NonNull View view) {
    DataBindingUtil.getDefaultComponent();
    // The view must be a dialog_live_main_oklist root; the binding found for it is cast to this
    // type.
    return (DialogLiveMainOklistBinding) bind(null, view, R.layout.dialog_live_main_oklist);
  }
}
