package com.zaltatro.efile.activity.services;

import android.app.Service;
import android.content.Intent;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;

import com.zaltatro.efile.activity.AppointmentActivity;
import com.zaltatro.efile.controls.DB.news.DB_DAO;
import com.zaltatro.efile.data.epg.EpgData;
import com.zaltatro.efile.utils.LogsOut;

/**
 * EPG reminders: every start re-reads the saved reminders (DB_DAO sub list) and waits for the next
 * one still to come. 20 s before it starts (the length of the popup's countdown) the reminder is
 * taken off the list and AppointmentActivity opens with it as "EpgSubscribeBean"; then the next
 * one is waited for.
 */
public class AppointmentService extends Service {
    private static final String TAG = "AppointmentService";
    static final long POPUP_BEFORE_MS = 20 * 1000;
    private final Handler handler = new Handler(Looper.getMainLooper());

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        scheduleNext();
        return START_STICKY;
    }

    private void scheduleNext() {
        handler.removeCallbacksAndMessages(null);
        long now = System.currentTimeMillis();
        for (EpgData e : DB_DAO.getInstance(this).getAllSubList()) { // earliest first
            if (e.getStart() * 1000L > now) {
                LogsOut.v(TAG, "next reminder " + e.getLiveId() + " at " + e.getStart());
                handler.postDelayed(() -> remind(e), Math.max(0, e.getStart() * 1000L - POPUP_BEFORE_MS - now));
                return;
            }
        }
    }

    private void remind(EpgData e) {
        DB_DAO.getInstance(this).deleteSubtime(e);
        Intent intent = new Intent(this, AppointmentActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("EpgSubscribeBean", e);
        startActivity(intent);
        scheduleNext();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        handler.removeCallbacksAndMessages(null);
    }
}
