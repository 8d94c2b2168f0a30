package com.zaltatro.efile.view;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.widget.TextView;

import com.zaltatro.efile.R;

/**
 * The one loading dialog of the app (spinner and text). setMessage may come before show: the text
 * is kept and shown when the dialog opens, and updates an open dialog at once.
 */
public class MyLoadingDialog {
    private static Dialog dialog;
    private static Context owner;
    private static String message = "";

    /** progress above 0 is shown after the text as a percentage. */
    public static void setMessage(int progress, String msg) {
        message = progress > 0 ? msg + " " + progress + "%" : msg;
        if (dialog != null) {
            ((TextView) dialog.findViewById(R.id.loading_message)).setText(message);
        }
    }

    public static void show(Context context) {
        if (context instanceof Activity && ((Activity) context).isFinishing()) {
            return;
        }
        if (dialog == null || owner != context) {
            dismiss();
            owner = context;
            dialog = new Dialog(context, R.style.MyDialog);
            dialog.setContentView(R.layout.dialog_my_loading);
            dialog.setCanceledOnTouchOutside(false);
        }
        ((TextView) dialog.findViewById(R.id.loading_message)).setText(message);
        if (!dialog.isShowing()) {
            dialog.show();
        }
    }

    public static void dismiss() {
        if (dialog != null) {
            try {
                dialog.dismiss();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        dialog = null;
        owner = null;
    }
}
