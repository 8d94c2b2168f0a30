/*
 * Declares the view references and bindable values for the EPG dialog layout, and builds a binding
 * for that layout either by inflating it or from an existing root view. Subclasses receive every
 * view through the constructor and must implement each setter, while the getters here only return
 * what those setters stored. Most views come in numbered sets of four, such as the date and week
 * labels, the time lists and the page labels. Beside them sit a channel list, a bottom description
 * area and a clock.
 */
package com.zaltatro.efile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextClock;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zaltatro.efile.R;
import com.zaltatro.efile.data.epg.EpgData;
import com.zaltatro.efile.data.live.Live;
import com.zaltatro.efile.view.OkListChannelListView;
import com.zaltatro.efile.view.OkListEpgDateListView;

import java.util.List;

public abstract class DialogLiveEpglistBinding extends ViewDataBinding {
  public final TextView epgBottomDes;

  public final ImageView epgBottomIv;

  public final TextView epgBottomProgramname;

  public final RelativeLayout epgBottomRl;

  public final TextView epgBottomTime;

  public final OkListChannelListView epgChannelListListview;

  public final TextView epgDate1;

  public final TextView epgDate2;

  public final TextView epgDate3;

  public final TextView epgDate4;

  public final RelativeLayout epgRlPagesel;

  public final TextView epgTvNext;

  public final TextView epgTvPage1;

  public final TextView epgTvPage2;

  public final TextView epgTvPage3;

  public final TextView epgTvPage4;

  public final TextView epgTvPre;

  public final TextView epgWeek1;

  public final TextView epgWeek2;

  public final TextView epgWeek3;

  public final TextView epgWeek4;

  /**
   * A TextClock keeps its shown time current by itself, with no binding value behind it.
   */
  public final TextClock inforbarDate;

  public final RelativeLayout llEpgContent;

  public final OkListEpgDateListView lvEpgTime1;

  public final OkListEpgDateListView lvEpgTime2;

  public final OkListEpgDateListView lvEpgTime3;

  public final OkListEpgDateListView lvEpgTime4;

  /**
   * Bindable values are protected so a subclass can write them from its setters; they all start
   * null, and the Integer page fields stay null rather than 0 until set.
   */
  @Bindable
  protected Live mMyShowingProgram;

  /**
   * Raw List types: nothing here fixes the element type, so callers and the subclass must agree on
   * it.
   */
  @Bindable
  protected List mEpgDataList;

  @Bindable
  protected EpgData mMyEpgDate1;

  @Bindable
  protected Live mMyPlayingProgram;

  @Bindable
  protected EpgData mMyEpgDate3;

  /**
   * Page count and current page index are boxed and nullable, so code reading them through the
   * getters must handle null before unboxing.
   */
  @Bindable
  protected Integer mMaxEpgPage;

  @Bindable
  protected EpgData mMyEpgDate2;

  @Bindable
  protected Integer mIndexEpgPage;

  @Bindable
  protected EpgData mCurrShowingEpgProgram;

  @Bindable
  protected EpgData mMyEpgDate4;

  @Bindable
  protected List mProgramList;

  /**
   * _localFieldCount tells the base class how many observed values the subclass tracks; the views
   * must arrive in exactly this parameter order, since each is stored in the field of the same
   * position with no check beyond the parameter types.
   */
  protected DialogLiveEpglistBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView epgBottomDes,
      ImageView epgBottomIv,
      TextView epgBottomProgramname,
      RelativeLayout epgBottomRl,
      TextView epgBottomTime,
      OkListChannelListView epgChannelListListview,
      TextView epgDate1,
      TextView epgDate2,
      TextView epgDate3,
      TextView epgDate4,
      RelativeLayout epgRlPagesel,
      TextView epgTvNext,
      TextView epgTvPage1,
      TextView epgTvPage2,
      TextView epgTvPage3,
      TextView epgTvPage4,
      TextView epgTvPre,
      TextView epgWeek1,
      TextView epgWeek2,
      TextView epgWeek3,
      TextView epgWeek4,
      TextClock inforbarDate,
      RelativeLayout llEpgContent,
      OkListEpgDateListView lvEpgTime1,
      OkListEpgDateListView lvEpgTime2,
      OkListEpgDateListView lvEpgTime3,
      OkListEpgDateListView lvEpgTime4) {
    super(_bindingComponent, _root, _localFieldCount);
    this.epgBottomDes = epgBottomDes;
    this.epgBottomIv = epgBottomIv;
    this.epgBottomProgramname = epgBottomProgramname;
    this.epgBottomRl = epgBottomRl;
    this.epgBottomTime = epgBottomTime;
    this.epgChannelListListview = epgChannelListListview;
    this.epgDate1 = epgDate1;
    this.epgDate2 = epgDate2;
    this.epgDate3 = epgDate3;
    this.epgDate4 = epgDate4;
    this.epgRlPagesel = epgRlPagesel;
    this.epgTvNext = epgTvNext;
    this.epgTvPage1 = epgTvPage1;
    this.epgTvPage2 = epgTvPage2;
    this.epgTvPage3 = epgTvPage3;
    this.epgTvPage4 = epgTvPage4;
    this.epgTvPre = epgTvPre;
    this.epgWeek1 = epgWeek1;
    this.epgWeek2 = epgWeek2;
    this.epgWeek3 = epgWeek3;
    this.epgWeek4 = epgWeek4;
    this.inforbarDate = inforbarDate;
    this.llEpgContent = llEpgContent;
    this.lvEpgTime1 = lvEpgTime1;
    this.lvEpgTime2 = lvEpgTime2;
    this.lvEpgTime3 = lvEpgTime3;
    this.lvEpgTime4 = lvEpgTime4;
  }

  /**
   * Abstract: the subclass supplies storage for this value and any rebind scheduling that goes
   * with it.
   */
  public abstract void setMyShowingProgram(@Nullable Live myShowingProgram);

  @Nullable
  public Live getMyShowingProgram() {
    return mMyShowingProgram;
  }

  public abstract void setEpgDataList(@Nullable List epgDataList);

  @Nullable
  public List getEpgDataList() {
    return mEpgDataList;
  }

  public abstract void setMyEpgDate1(@Nullable EpgData myEpgDate1);

  @Nullable
  public EpgData getMyEpgDate1() {
    return mMyEpgDate1;
  }

  public abstract void setMyPlayingProgram(@Nullable Live myPlayingProgram);

  @Nullable
  public Live getMyPlayingProgram() {
    return mMyPlayingProgram;
  }

  public abstract void setMyEpgDate3(@Nullable EpgData myEpgDate3);

  @Nullable
  public EpgData getMyEpgDate3() {
    return mMyEpgDate3;
  }

  public abstract void setMaxEpgPage(@Nullable Integer maxEpgPage);

  @Nullable
  public Integer getMaxEpgPage() {
    return mMaxEpgPage;
  }

  public abstract void setMyEpgDate2(@Nullable EpgData myEpgDate2);

  @Nullable
  public EpgData getMyEpgDate2() {
    return mMyEpgDate2;
  }

  public abstract void setIndexEpgPage(@Nullable Integer indexEpgPage);

  @Nullable
  public Integer getIndexEpgPage() {
    return mIndexEpgPage;
  }

  public abstract void setCurrShowingEpgProgram(@Nullable EpgData currShowingEpgProgram);

  @Nullable
  public EpgData getCurrShowingEpgProgram() {
    return mCurrShowingEpgProgram;
  }

  public abstract void setMyEpgDate4(@Nullable EpgData myEpgDate4);

  @Nullable
  public EpgData getMyEpgDate4() {
    return mMyEpgDate4;
  }

  public abstract void setProgramList(@Nullable List programList);

  @Nullable
  public List getProgramList() {
    return mProgramList;
  }

  @NonNull
  public static DialogLiveEpglistBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // The return value is discarded, and inflation then passes a null component explicitly.
    DataBindingUtil.getDefaultComponent();
    // Inflates dialog_live_epglist under root; with attachToRoot false the parent only supplies
    // layout parameters and the new view is not added to it.
    return ViewDataBinding.<DialogLiveEpglistBinding>inflateInternal(inflater, R.layout.dialog_live_epglist, root, attachToRoot, null);
  }

  @NonNull
  public static DialogLiveEpglistBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, LayoutInflater ignores the layout parameters on the layout's root, so the
    // caller must supply them when adding the view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLiveEpglistBinding bind(@NonNull View view) {
    DataBindingUtil.getDefaultComponent();
    // The view must be the root of a dialog_live_epglist layout; the binding found for it is cast
    // to this type.
    return (DialogLiveEpglistBinding) bind(null, view, R.layout.dialog_live_epglist);
  }
}
