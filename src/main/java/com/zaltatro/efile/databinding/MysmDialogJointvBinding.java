/*
 * Holds direct references to the views of the mysm_dialog_jointv layout: the content containers, a
 * scrollable message, a title area and the positive and negative buttons. It declares no bindable
 * variables, so callers set text, visibility and click handlers on the views themselves. The
 * static factories either inflate the layout, optionally into a parent, or wrap a view already
 * inflated from it.
 */
package com.zaltatro.efile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zaltatro.efile.R;

public abstract class MysmDialogJointvBinding extends ViewDataBinding {
  /**
   * Outer container for the dialog body.
   */
  public final LinearLayout content;

  /**
   * Layout that holds the two buttons.
   */
  public final LinearLayout llNoticeBts;

  /**
   * Message text, shown inside svMessage so that long text can scroll.
   */
  public final TextView message;

  /**
   * Groups the message area and the button row.
   */
  public final RelativeLayout messageAndButton;

  public final Button negativeButton;

  public final Button positiveButton;

  public final ScrollView svMessage;

  public final TextView title;

  /**
   * Container around the title text.
   */
  public final RelativeLayout titleLi;

  /**
   * Each view argument is stored once in a final field, so the references stay fixed for the life
   * of the binding.
   */
  protected MysmDialogJointvBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout content,
      LinearLayout llNoticeBts,
      TextView message,
      RelativeLayout messageAndButton,
      Button negativeButton,
      Button positiveButton,
      ScrollView svMessage,
      TextView title,
      RelativeLayout titleLi) {
    super(_bindingComponent, _root, _localFieldCount);
    this.content = content;
    this.llNoticeBts = llNoticeBts;
    this.message = message;
    this.messageAndButton = messageAndButton;
    this.negativeButton = negativeButton;
    this.positiveButton = positiveButton;
    this.svMessage = svMessage;
    this.title = title;
    this.titleLi = titleLi;
  }

  @NonNull
  public static MysmDialogJointvBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    DataBindingUtil.getDefaultComponent();
    return ViewDataBinding.<MysmDialogJointvBinding>inflateInternal(inflater, R.layout.mysm_dialog_jointv, root, attachToRoot, null);
  }

  @NonNull
  public static MysmDialogJointvBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent; the caller places the view, for example as a dialog's content.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MysmDialogJointvBinding bind(@NonNull View view) {
    // The view must come from mysm_dialog_jointv; the base class result is cast to this type.
    DataBindingUtil.getDefaultComponent();
    return (MysmDialogJointvBinding) bind(null, view, R.layout.mysm_dialog_jointv);
  }
}
