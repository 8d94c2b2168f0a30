/*
 * Bottom-of-screen dialog that turns remote keys, the OK button and seek-bar drags into calls on
 * its host. The item is read from the host once, at creation. The playing episode, however, is
 * looked up again from the bound item at each event. LEFT/RIGHT presses only move the episode's
 * stored progress, growing the step while the key repeats, and the seek itself is sent on key-up.
 * num_seek carries the hold state from key-down to key-up.
 */
package com.zaltatro.efile.activity.fragments;

import android.content.DialogInterface;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.SeekBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.DialogFragment;

import com.zaltatro.efile.R;
import com.zaltatro.efile.controls.interfaces.IMovieInforbar;
import com.zaltatro.efile.data.live.Live;
import com.zaltatro.efile.data.live.MovieDetailEp;
import com.zaltatro.efile.databinding.DialogRecordInforbarBinding;

/**
 * Info bar of a recording or movie (dialog_record_inforbar at the bottom of the screen): shows the
 * host's item and its playing episode's progress, and hands OK (pause), UP/DOWN (next/previous),
 * LEFT/RIGHT (seek, applied on key-up), MENU and seek-bar drags to IMovieInforbar.
 */
public class FragmentRecordInforbar extends DialogFragment {
    /**
     * With the no-arg constructor this stays null: the key listener then passes every key on, and
     * the OK button and seek bar do nothing.
     */
    IMovieInforbar iMovieInforbar;
    private DialogRecordInforbarBinding binding;
    /** Seek multiplier while LEFT/RIGHT is held; any key-up resets it. */
    private int num_seek = 1;

    public FragmentRecordInforbar() {
    }

    public FragmentRecordInforbar(IMovieInforbar iMovieInforbar) {
        this.iMovieInforbar = iMovieInforbar;
    }

    /**
     * Read at each use rather than cached, so it follows the bound item's current episode; it
     * returns null while no item is bound.
     */
    private MovieDetailEp playingEp() {
        Live detail = binding.getDetail();
        return detail == null ? null : detail.getPlayingMovieDetailEp();
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.dialog_record_inforbar, container, false);
        // The item is bound once here, and the host is asked to hide its ads while the bar is
        // open.
        if (iMovieInforbar != null) {
            binding.setDetail(iMovieInforbar.iGetMovieInforbarMovieDetail());
            iMovieInforbar.iInforbarHideAds();
        }
        // The DialogFragment's dialog already exists when onCreateView runs, so the key listener
        // can be attached here.
        getDialog().setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                if (iMovieInforbar == null) {
                    return false;
                }
                MovieDetailEp ep = playingEp();
                if (event.getAction() == KeyEvent.ACTION_DOWN) {
                    if (keyCode == KeyEvent.KEYCODE_DPAD_CENTER || keyCode == KeyEvent.KEYCODE_ENTER) {
                        iMovieInforbar.iSetInforbarPause(ep);
                        return true;
                    } else if (keyCode == KeyEvent.KEYCODE_DPAD_UP) {
                        iMovieInforbar.iMovieInforbarKeyUp(ep);
                        return true;
                    } else if (keyCode == KeyEvent.KEYCODE_DPAD_DOWN) {
                        iMovieInforbar.iMovieInforbarKeyDown(ep);
                        return true;
                    } else if (keyCode == KeyEvent.KEYCODE_DPAD_LEFT || keyCode == KeyEvent.KEYCODE_DPAD_RIGHT) {
                        if (ep != null) {
                            if (num_seek == 1) {// first press: start from where the player is
                                ep.setCurrPlaybackProgress(iMovieInforbar.iInforbarGetCurrentPosition());
                            }
                            iMovieInforbar.iSetInforbarIsSeeking(true);
                            // num_seek is raised before use, so the first press steps 5000*2/3 =
                            // 3333, the next 5000, then 6666. Long division keeps the remainder
                            // out, e.g. 10000/3 = 3333.
                            long step = 5000L * ++num_seek / 3;
                            long progress = ep.getCurrPlaybackProgress() + (keyCode == KeyEvent.KEYCODE_DPAD_LEFT ? -step : step);
                            // The new position is clamped to the range from 0 to the episode's max
                            // progress.
                            ep.setCurrPlaybackProgress(Math.max(0, Math.min(progress, ep.getMaxPlaybackProgress())));
                        }
                        // LEFT/RIGHT is consumed even without an episode, so those keys never
                        // reach the default handling.
                        return true;
                    } else if (keyCode == KeyEvent.KEYCODE_MENU) {
                        iMovieInforbar.iInforbarKeyMenu();
                        // The dialog closes after the host has handled MENU.
                        dismiss();
                        return true;
                    }
                } else if (event.getAction() == KeyEvent.ACTION_UP) {
                    // Any key-up resets the multiplier, so releasing another key during a hold
                    // restarts the step at 3333.
                    num_seek = 1;
                    if (keyCode == KeyEvent.KEYCODE_DPAD_LEFT || keyCode == KeyEvent.KEYCODE_DPAD_RIGHT) {
                        // The seek goes to the progress built up by the presses; ep is passed
                        // exactly as looked up.
                        iMovieInforbar.iSetInforbarSeekTo(ep);
                        iMovieInforbar.iSetInforbarIsSeeking(false);
                        return true;
                    }
                }
                // Unhandled keys and actions return false, so the dialog's own handling, such as
                // BACK closing it, still applies.
                return false;
            }
        });
        binding.inforbarOkIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (iMovieInforbar != null) {
                    // The on-screen OK button pauses just as the centre key does.
                    iMovieInforbar.iSetInforbarPause(playingEp());
                }
            }
        });
        binding.mSeekbar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                if (iMovieInforbar != null) {
                    // Seeking is flagged for the whole drag, and cleared once the drag ends with
                    // an episode present.
                    iMovieInforbar.iSetInforbarIsSeeking(true);
                }
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                MovieDetailEp ep = playingEp();
                if (iMovieInforbar != null && ep != null) {
                    // The bar's progress is stored directly as the new playback position before
                    // the seek is sent.
                    ep.setCurrPlaybackProgress(seekBar.getProgress());
                    iMovieInforbar.iSetInforbarSeekTo(ep);
                    iMovieInforbar.iSetInforbarIsSeeking(false);
                }
            }
        });
        return binding.getRoot();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Transparent, undimmed, full width at the bottom (as the playback info bar).
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        getDialog().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        WindowManager.LayoutParams params = getDialog().getWindow().getAttributes();
        params.gravity = Gravity.BOTTOM;
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        // The bar's height comes from the x300 dimension rather than wrapping its content.
        params.height = getResources().getDimensionPixelSize(R.dimen.x300);
        getDialog().getWindow().setAttributes(params);
    }
}
