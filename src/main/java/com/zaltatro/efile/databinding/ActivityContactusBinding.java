/*
 * Abstract binding for activity_contactus. It holds the email and content input boxes, the OK
 * button and the result tip text as public final fields, which the subclass constructor fills. The
 * layout has no bindable variables, so callers work with these views directly. inflate and bind
 * create the binding, or attach it to a view, by layout id, and the one-argument inflate uses no
 * parent and does not attach.
 */
package com.zaltatro.efile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zaltatro.efile.R;

public abstract class ActivityContactusBinding extends ViewDataBinding {
  public final EditText contactusContent;

  public final EditText contactusEmail;

  public final Button contactusOk;

  public final TextView contactusTipsResult;

  /**
   * Parameter order is content, email, button, tip. The subclass passes slots 2, 1, 3 and 4 to
   * match, so swapping the slots would swap the two EditTexts.
   */
  protected ActivityContactusBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText contactusContent,
      EditText contactusEmail,
      Button contactusOk,
      TextView contactusTipsResult) {
    super(_bindingComponent, _root, _localFieldCount);
    this.contactusContent = contactusContent;
    this.contactusEmail = contactusEmail;
    this.contactusOk = contactusOk;
    this.contactusTipsResult = contactusTipsResult;
  }

  @NonNull
  public static ActivityContactusBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    DataBindingUtil.getDefaultComponent();
    return ViewDataBinding.<ActivityContactusBinding>inflateInternal(inflater, R.layout.activity_contactus, root, attachToRoot, null);
  }

  @NonNull
  public static ActivityContactusBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityContactusBinding bind(@NonNull View view) {
    DataBindingUtil.getDefaultComponent();
    return (ActivityContactusBinding) bind(null, view, R.layout.activity_contactus);
  }
}
