package com.zaltatro.efile.view;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.zaltatro.efile.R;

/**
 * A spinner over the screen that takes neither focus nor touches, so the keys still reach the
 * player or the list below. The playback caller never closes it, so it closes itself after
 * SHOW_TIME.
 */
public class NoFocusProgressDialog {
    private static final long SHOW_TIME = 5000;
    private static final Handler handler = new Handler(Looper.getMainLooper());
    private static final Runnable autoDismiss = NoFocusProgressDialog::dismiss;
    private static Dialog dialog;

    public static void show(Context context) {
        show(context, null, null);
    }

    public static void show(Context context, String title, String msg) {
        dismiss();
        dialog = overlay(context, R.layout.dialog_no_focus_progress, Gravity.CENTER, 0, 0);
        if (dialog == null) {
            return;
        }
        TextView text = dialog.findViewById(R.id.progress_message);
        String shown = (TextUtils.isEmpty(title) ? "" : title + " ") + (msg == null ? "" : msg);
        text.setText(shown);
        text.setVisibility(shown.isEmpty() ? View.GONE : View.VISIBLE);
        dialog.show();
        handler.postDelayed(autoDismiss, SHOW_TIME);
    }

    public static void dismiss() {
        handler.removeCallbacks(autoDismiss);
        if (dialog != null) {
            try {
                dialog.dismiss();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        dialog = null;
    }

    /**
     * A dialog of the given layout at (x, y) from the gravity's corner that takes no focus and
     * no touches; null when the activity is finishing.
     */
    static Dialog overlay(Context context, int layout, int gravity, int x, int y) {
        if (context == null || (context instanceof Activity && ((Activity) context).isFinishing())) {
            return null;
        }
        Dialog d = new Dialog(context, R.style.dialogNoBg);
        d.setContentView(layout);
        Window window = d.getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.gravity = gravity;
        lp.x = x;
        lp.y = y;
        window.setAttributes(lp);
        window.addFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
        window.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        return d;
    }
}
