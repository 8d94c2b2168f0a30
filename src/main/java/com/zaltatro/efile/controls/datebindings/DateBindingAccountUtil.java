/*
 * Data-binding adapters that fill a TextView with the account name read from secured preferences,
 * as a labelled line, as a masked-or-revealed value, or as underlined HTML text. Both account
 * adapters try the same three sources in order: the stored email, then the stored registration
 * name with its trailing serial marker cut off, then the serial id from Contant. If none of the
 * three is non-blank, the view keeps whatever text it already had. The info argument of
 * bindAccount is only logged.
 */
package com.zaltatro.efile.controls.datebindings;

import android.text.Html;
import android.widget.TextView;

import androidx.databinding.BindingAdapter;

import com.blankj.utilcode.util.StringUtils;
import com.zaltatro.efile.R;
import com.zaltatro.efile.data.account.AccountSuccessInfo;
import com.zaltatro.efile.utils.Contant;
import com.zaltatro.efile.utils.LogsOut;
import com.zaltatro.efile.utils.MySharedPreferences;

public class DateBindingAccountUtil {
    private static final String TAG = "DateBindingAccountUtil:wqm";
    /**
     * Writes the localized account label, a colon and the chosen name. Any exception while reading
     * preferences or resources is printed and swallowed, so a failure leaves the previous text in
     * place.
     */
    @BindingAdapter(value = {"bindAccount"}, requireAll = false)
    public static void bindAccount(TextView view,AccountSuccessInfo info) {
        LogsOut.v(TAG,"bindAccount："+info);
        String email_name1 = MySharedPreferences.getStringSec(view.getContext(), "email_name1", "");
        String register_eidt1 = MySharedPreferences.getStringSec(view.getContext(), "register_eidt1", "");
        try {
            // First choice is the stored email; isTrimEmpty skips a value that is only whitespace.
            if (!StringUtils.isTrimEmpty(email_name1)) {
                view.setText(view.getContext().getString(R.string.account)+":"+email_name1);
            } else {
                if (!StringUtils.isTrimEmpty(register_eidt1)) {
                    //这里判断是否包含sn 需要去除显示
                    int indexStr = register_eidt1.lastIndexOf(""+view.getContext().getString(R.string.app_sn));
                    if(register_eidt1.length() > indexStr && indexStr>0) {
                        register_eidt1 = register_eidt1.substring(0, indexStr);
                    }
                    view.setText(view.getContext().getString(R.string.account)+":"+register_eidt1);

                } else {
                    // Last fallback: the serial id, trimmed of its marker by the same rule as the
                    // registration name.
                    String userId = Contant.getSnId(view.getContext(), "");
                    if (!StringUtils.isTrimEmpty(userId)) {

                        int indexStr = userId.lastIndexOf(""+view.getContext().getString(R.string.app_sn));
                        if(userId.length() > indexStr && indexStr>0) {
                            userId = userId.substring(0, indexStr);
                        }
                        view.setText(view.getContext().getString(R.string.account)+":"+userId);
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Uses the same source order as bindAccount but without the label. A null or false shown masks
     * the view with twelve asterisks and does not read preferences at all.
     */
    @BindingAdapter(value = {"bindAccountValue"}, requireAll = false)
    public static void bindAccountValue(TextView view,Boolean shown) {
        LogsOut.v(TAG,"bindAccount："+shown);
        if (shown==null || !shown) {
            view.setText("************");
        } else {
            String email_name1 = MySharedPreferences.getStringSec(view.getContext(), "email_name1", "");
            String register_eidt1 = MySharedPreferences.getStringSec(view.getContext(), "register_eidt1", "");
            try {
                if (!StringUtils.isTrimEmpty(email_name1)) {
                    view.setText(email_name1);
                } else {
                    if (!StringUtils.isTrimEmpty(register_eidt1)) {
                        //这里判断是否包含sn 需要去除显示
                        int indexStr = register_eidt1.lastIndexOf(""+view.getContext().getString(R.string.app_sn));
                        if(register_eidt1.length() > indexStr && indexStr>0) {
                            register_eidt1 = register_eidt1.substring(0, indexStr);
                        }
                        view.setText(register_eidt1);

                    } else {
                        String userId = Contant.getSnId(view.getContext(), "");
                        if (!StringUtils.isTrimEmpty(userId)) {
                            int indexStr = userId.lastIndexOf(""+view.getContext().getString(R.string.app_sn));
                            if(userId.length() > indexStr && indexStr>0) {
                                userId = userId.substring(0, indexStr);
                            }
                            view.setText(userId);
                        }
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Wraps str in u tags before parsing, so the whole text renders underlined. A null str shows
     * the word null, because string concatenation turns null into that text.
     */
    @BindingAdapter(value = {"htmlText"}, requireAll = false)
    public static void htmlText(TextView view,String str) {
        LogsOut.v(TAG,"textHtml："+str);
        view.setText(Html.fromHtml("<u>"+str+"</u>"));
    }

}
