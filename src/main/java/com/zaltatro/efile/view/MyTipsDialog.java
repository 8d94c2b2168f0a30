package com.zaltatro.efile.view;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.widget.TextView;

import com.zaltatro.efile.R;

/**
 * Error tips: title, detail and a line with the app version and the device SN, closed by its OK
 * button. Only one is open at a time.
 */
public class MyTipsDialog {
    private static Dialog dialog;

    public static void showErrorDialog(Context context, String title, String detail, String version, String sn) {
        dismiss();
        if (context instanceof Activity && ((Activity) context).isFinishing()) {
            return;
        }
        dialog = new Dialog(context, R.style.MyDialog);
        dialog.setContentView(R.layout.dialog_my_tips);
        ((TextView) dialog.findViewById(R.id.tips_title)).setText(title);
        ((TextView) dialog.findViewById(R.id.tips_detail)).setText(detail);
        ((TextView) dialog.findViewById(R.id.tips_info)).setText(version + "  SN: " + sn);
        dialog.findViewById(R.id.tips_ok).setOnClickListener(v -> dismiss());
        dialog.show();
        dialog.findViewById(R.id.tips_ok).requestFocus();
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
    }
}
