/*
 * Turns the TV build's full-screen player into IJKPlayerS1Activity with its channel-list dialog
 * swapped for the TV channel list. It also adds a handler that opens the match screen, and makes
 * BACK close the player at once.
 */
package com.zaltatro.efile.activity;

import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;

import androidx.fragment.app.DialogFragment;

import com.zaltatro.efile.activity.fragments.FragmentTVChannels;

/**
 * 电视版全屏直播（R.bool.isPlayTV）：同 IJKPlayerS1Activity，频道列表为 FragmentTVChannels
 * The TV list's football button calls btn_onclick_football; BACK leaves the player.
 */
public class TVPlayActivity extends IJKPlayerS1Activity {

    /**
     * Factory hook of the parent player; this activity is passed to the list as its host.
     */
    @Override
    protected DialogFragment newOkList() {
        return new FragmentTVChannels(this);
    }

    public void btn_onclick_football(View view) {
        startActivity(new Intent(this, MatchActivity.class));
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // BACK is consumed here, so the parent's onKeyDown never sees it; all other keys still
        // reach the parent.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
