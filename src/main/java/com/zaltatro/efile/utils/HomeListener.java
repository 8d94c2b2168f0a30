/*
 * Wraps a broadcast receiver for ACTION_CLOSE_SYSTEM_DIALOGS and turns its reason extra into the
 * two listener calls. setOnHomePressedListener must come first, because it builds the receiver;
 * startWatch and stopWatch then register and unregister that receiver on the stored context, and
 * both do nothing before it exists.
 */
package com.zaltatro.efile.utils;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

/** Tells when the Home key is pressed (short) or held / recent apps opened (long), from the system-dialogs broadcast. */
public class HomeListener {
    private final Context mContext;
    private final IntentFilter mFilter = new IntentFilter(Intent.ACTION_CLOSE_SYSTEM_DIALOGS);
    private OnHomePressedListener mListener;
    private BroadcastReceiver mReceiver;

    public interface OnHomePressedListener {
        void onHomePressed();

        void onHomeLongPressed();
    }

    public HomeListener(Context context) {
        mContext = context;
    }

    public void setOnHomePressedListener(OnHomePressedListener listener) {
        mListener = listener;
        mReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                String reason = intent.getStringExtra("reason");
                // Broadcasts without a reason, or with any reason other than the three checked
                // below, are dropped.
                if (mListener == null || reason == null) return;
                if (reason.equals("homekey")) {
                    mListener.onHomePressed();
                } else if (reason.equals("recentapps") || reason.equals("assist")) {
                    mListener.onHomeLongPressed();
                }
            }
        };
    }

    public void startWatch() {
        if (mReceiver != null) {
            mContext.registerReceiver(mReceiver, mFilter);
        }
    }

    public void stopWatch() {
        if (mReceiver != null) {
            // Unregistering a receiver that was never registered, or was already removed, throws
            // IllegalArgumentException, so stopWatch can be called repeatedly.
            try {
                mContext.unregisterReceiver(mReceiver);
            } catch (IllegalArgumentException e) {
                // not registered
            }
        }
    }
}
