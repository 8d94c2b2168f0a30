package com.zaltatro.efile.view;

import android.app.Dialog;
import android.content.Context;
import android.os.CountDownTimer;
import android.view.Gravity;
import android.widget.TextView;

import com.zaltatro.efile.R;
import com.zaltatro.efile.controls.interfaces.IDialogListener;

/**
 * Channel title or typed channel number at (x, y) over the player, taking no focus, for
 * SHOW_TIME. A number counts down again with each digit; when the time runs out the dialog closes
 * and the listener gets the channel through iFinishTimerTile.
 */
public class TimerTitleDialog {
    private static final long SHOW_TIME = 3000;
    private static Dialog dialog;
    private static Context owner;
    private static CountDownTimer timer;
    private static int objectIndex = -1;
    private static Object object;
    private static IDialogListener listener;

    public static void show(Context context, String title, int x, int y) {
        open(context, title, x, y, -1, null, null);
    }

    public static void showLiveIndex(Context context, int index, Object live, int x, int y, IDialogListener dialogListener) {
        open(context, String.valueOf(index), x, y, index, live, dialogListener);
    }

    /** A number is on screen and more digits may follow. */
    public static boolean isShowNum() {
        return dialog != null && dialog.isShowing() && objectIndex >= 0;
    }

    /** The number on screen, -1 while a title shows. */
    public static int getObjectIndex() {
        return objectIndex;
    }

    public static void dismiss(Context context) {
        if (timer != null) {
            timer.cancel();
        }
        if (dialog != null) {
            try {
                dialog.dismiss();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        dialog = null;
        owner = null;
        objectIndex = -1;
        object = null;
        listener = null;
    }

    private static void open(Context context, String text, int x, int y, int index, Object obj, IDialogListener dialogListener) {
        if (dialog == null || owner != context) {
            dismiss(owner);
            dialog = NoFocusProgressDialog.overlay(context, R.layout.dialog_timer_title, Gravity.TOP | Gravity.START, x, y);
            if (dialog == null) {
                return;
            }
            owner = context;
        }
        objectIndex = index;
        object = obj;
        listener = dialogListener;
        ((TextView) dialog.findViewById(R.id.timer_title)).setText(text);
        if (!dialog.isShowing()) {
            dialog.show();
        }
        if (timer != null) {
            timer.cancel();
        }
        timer = new CountDownTimer(SHOW_TIME, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
            }

            @Override
            public void onFinish() {
                Object done = object;
                IDialogListener doneListener = listener;
                dismiss(owner);
                if (doneListener != null) {
                    doneListener.iFinishTimerTile(done);
                }
            }
        };
        timer.start();
    }
}
