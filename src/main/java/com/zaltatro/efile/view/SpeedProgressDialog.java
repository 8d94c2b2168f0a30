/*
 * Keeps one overlay dialog in static fields, shared by all callers and tied to the Context that
 * built it. show reuses that dialog while the same Context asks again and rebuilds it for another.
 * showTimer adds a main-looper task that rewrites the speed each second while the dialog shows.
 * dismiss cancels that task, closes the dialog and clears the owner.
 */
package com.zaltatro.efile.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.widget.TextView;

import com.zaltatro.efile.R;
import com.zaltatro.efile.controls.ijk.IjkVideoView;
import com.zaltatro.efile.controls.ijk.InfoHudViewHolder;

/**
 * Buffering spinner with the download speed, at (x, y) over the player, taking no focus. The
 * callers refresh the speed with setMessage; showTimer refreshes it itself every second from the
 * player until the dialog closes.
 */
public class SpeedProgressDialog {
    private static final Handler handler = new Handler(Looper.getMainLooper());
    private static Dialog dialog;
    private static Context owner;
    private static Runnable ticker;

    public static void show(Context context, String speed, int x, int y) {
        if (dialog == null || owner != context) {
            // A dialog built for an earlier Context is closed before the new one replaces it; on
            // the first call owner is null and there is nothing to close.
            dismiss(owner);
            dialog = NoFocusProgressDialog.overlay(context, R.layout.dialog_speed_progress, Gravity.TOP | Gravity.START, x, y);
            // When overlay gives null, nothing shows and owner stays null, so the next call tries
            // again.
            if (dialog == null) {
                return;
            }
            owner = context;
        }
        setMessage(speed);
        if (!dialog.isShowing()) {
            dialog.show();
        }
    }

    public static void showTimer(Context context, IjkVideoView player, int x, int y) {
        show(context, InfoHudViewHolder.formatedSpeed(player.getSpeed(), 1000), x, y);
        // Removing the old ticker first keeps a second showTimer call from leaving two loops
        // running.
        handler.removeCallbacks(ticker);
        ticker = new Runnable() {
            @Override
            public void run() {
                // The loop ends by itself once the dialog is hidden or gone, because it then stops
                // reposting.
                if (isShow()) {
                    setMessage(InfoHudViewHolder.formatedSpeed(player.getSpeed(), 1000));
                    handler.postDelayed(this, 1000);
                }
            }
        };
        handler.postDelayed(ticker, 1000);
    }

    public static void setMessage(String speed) {
        if (dialog != null) {
            ((TextView) dialog.findViewById(R.id.speed_message)).setText(speed);
        }
    }

    public static boolean isShow() {
        return dialog != null && dialog.isShowing();
    }

    public static void dismiss(Context context) {
        handler.removeCallbacks(ticker);
        if (dialog != null) {
            try {
                // dismiss can throw, for instance once the owning window is gone; the exception is
                // printed and the fields below are cleared anyway.
                dialog.dismiss();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        dialog = null;
        owner = null;
    }
}
