/*
 * Shows a bottom-docked, transparent playback info bar as a dialog and turns remote-control keys
 * and seek-bar touches into calls on an IPlaybackInforbar callback. onCreateView inflates the data
 * binding and installs the key listener, onActivityCreated then puts the callback's current Live
 * into the binding and wires the click and seek-bar listeners, and onStart sizes and places the
 * window. OK pauses or resumes, up and down pick the next or previous EPG entry, menu closes the
 * bar, and left and right move the playing EPG entry's playback progress on every press and
 * repeat, then seek once on release. The num_seek field links the press and release events by
 * growing the seek step while a direction key is held.
 */
package com.zaltatro.efile.activity.fragments;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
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
import com.zaltatro.efile.controls.interfaces.IPlaybackInforbar;
import com.zaltatro.efile.data.epg.EpgData;
import com.zaltatro.efile.data.epg.EpgInfo;
import com.zaltatro.efile.data.live.Live;
import com.zaltatro.efile.databinding.DialogPlaybackInforbarBinding;
import com.zaltatro.efile.utils.ListUtil;
import com.zaltatro.efile.utils.LogsOut;
import com.zaltatro.efile.view.MyTipsDialog;

import java.util.List;

public class FragmentPlaybackInforbar extends DialogFragment {
    private static final String TAG = "FragmentPlaybackInforbar";

    /**
     * Null when the fragment is built with the no-arg constructor or newInstance(); every use
     * checks for null first, so in that case keys and touches change nothing outside this dialog.
     */
    IPlaybackInforbar iPlaybackInforbar;
    private DialogPlaybackInforbarBinding binding;
    /**
     * Starts true and is changed only by setUserVisibleHint; onResume reads it.
     */
    private boolean isVisibleToUser = true;
    /**
     * Seek step multiplier: starts at 1, goes up by one on each left or right ACTION_DOWN (held
     * keys send repeats), and goes back to 1 on any key's ACTION_UP.
     */
    private int num_seek = 1;

    /**
     * The framework recreates fragments through the public no-arg constructor, and that path
     * leaves the callback unset.
     */
    public FragmentPlaybackInforbar() {}

    public FragmentPlaybackInforbar(IPlaybackInforbar iPlaybackInforbar) {
        this.iPlaybackInforbar = iPlaybackInforbar;
    }

    public static FragmentPlaybackInforbar newInstance() {
        return new FragmentPlaybackInforbar();
    }

    /**
     * Needs the binding from onCreateView. The key handlers and seek-bar handlers later read the
     * playing EPG entry back from the Live stored here.
     */
    public void initView() {
        LogsOut.v(TAG, "\u663e\u793a\u754c\u9762");
        if (iPlaybackInforbar != null) {
            binding.setCurrLive(iPlaybackInforbar.iGetInforbarLive());
        }
    }

    /**
     * This runs after onCreateView, so the binding already exists when initView and initListener
     * use it.
     */
    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        LogsOut.v(TAG, "onActivityCreated");
        initView();
        initListener();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        LogsOut.v(TAG, "onActivityResult(),requestCode=" + requestCode + ";resultCode=" + resultCode);

    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        LogsOut.v(TAG, "onCreateView");
        // This single binding instance is used by initView, the key listener and the click and
        // seek-bar listeners.
        binding = DataBindingUtil.inflate(inflater, R.layout.dialog_playback_inforbar, container, false);

        View view = binding.getRoot();
        // The listener is set on the dialog, not on the view, so it receives key events while the
        // dialog window has focus.
        getDialog().setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                LogsOut.v(TAG, "\u6309\u952e\u4e8b\u4ef6,");
                LogsOut.v(TAG, "\u6309\u952e\u4e8b\u4ef61:" + binding.mSeekbar.getMax());
                LogsOut.v(TAG, "\u6309\u952e\u4e8b\u4ef62:" + binding.mSeekbar.getProgress());
                if (event.getAction() == KeyEvent.ACTION_DOWN) {
                    if (keyCode == KeyEvent.KEYCODE_DPAD_CENTER || keyCode == KeyEvent.KEYCODE_ENTER) {
                        if (iPlaybackInforbar != null) {
                            iPlaybackInforbar.iSetInforbarEpgPause();
                        }
                    } else if (keyCode == KeyEvent.KEYCODE_DPAD_UP && iPlaybackInforbar != null) {
                        Live currentLive = iPlaybackInforbar.iGetInforbarLive();
                        EpgInfo epgInfo = currentLive.getEpgInfo();
                        if (epgInfo != null) {
                            List<EpgData> dataList = epgInfo.getData();
                            if (!ListUtil.isEmpty(dataList)) {
                                EpgData playingEpg = currentLive.getPlayingEpgData();
                                if(playingEpg!=null) {
                                    // If no entry matches, index stays 0, so up goes to entry 1,
                                    // or to entry 0 if the list has one item, and down goes to the
                                    // last entry.
                                    int index = 0;
                                    for (int i = 0; i < dataList.size(); i++) {
                                        if (dataList.get(i).getStart() == playingEpg.getStart()) {
                                            index = i;
                                            break;
                                        }
                                    }
                                    // Example with 3 entries: playing at index 2 gives upIndex 3,
                                    // which is past the end and wraps to 0; playing at 0 gives 1.
                                    int upIndex = index + 1;
                                    if (upIndex >= dataList.size() || upIndex < 0) {
                                        upIndex = 0;
                                    }
                                    iPlaybackInforbar.iInforbarKeyUp(dataList.get(upIndex));
                                    // Returning false leaves the key unconsumed, so the dialog's
                                    // default key handling still runs.
                                    return false;
                                }

                            }
                        }
                    } else if (keyCode == KeyEvent.KEYCODE_DPAD_DOWN && iPlaybackInforbar != null) {
                        Live currentLive = iPlaybackInforbar.iGetInforbarLive();
                        EpgInfo epgInfo = currentLive.getEpgInfo();
                        if (epgInfo != null) {
                            List<EpgData> dataList = epgInfo.getData();
                            if (!ListUtil.isEmpty(dataList)) {
                                EpgData playingEpg = currentLive.getPlayingEpgData();
                                if(playingEpg!=null) {
                                    int index = 0;
                                    for (int i = 0; i < dataList.size(); i++) {
                                        if (dataList.get(i).getStart() == playingEpg.getStart()) {
                                            index = i;
                                            break;
                                        }
                                    }
                                    // Example with 3 entries: playing at index 0 gives -1, which
                                    // wraps to 2, the last entry.
                                    int downIndex = index - 1;
                                    if (downIndex < 0) {
                                        downIndex = dataList.size() - 1;
                                    }
                                    iPlaybackInforbar.iInforbarKeyDown(dataList.get(downIndex));
                                    return false;
                                }

                            }
                        }
                    } else if (keyCode == KeyEvent.KEYCODE_DPAD_LEFT || keyCode == KeyEvent.KEYCODE_DPAD_RIGHT) {
                        if (keyCode == KeyEvent.KEYCODE_DPAD_LEFT) {
                            // Seek backwards; the step grows while the key is held
                            num_seek++;
                            if (iPlaybackInforbar != null) {
                                iPlaybackInforbar.iSetInforbarIsSeeking(true);
                            }
                            // The entry is read from the binding, not from the callback. The
                            // progress change is only stored on the EPG object here; the actual
                            // seek waits for ACTION_UP.
                            EpgData epgData = binding.getCurrLive() != null ? binding.getCurrLive().getPlayingEpgData() : null;
                            if(epgData!=null) {
                                // Integer arithmetic: num_seek is already 2 on the first press, so
                                // the step is 5000*2/3 = 3333, then 5000 on the next repeat and
                                // 6666 on the one after.
                                long progress = epgData.getCurrPlaybackProgress() - 5000 * num_seek / 3;
                                // A result below 0 is clamped to 1, not 0.
                                if (progress < 0) {
                                    progress = 1;
                                }
                                epgData.setCurrPlaybackProgress(progress);
                            }
                        } else if (keyCode == KeyEvent.KEYCODE_DPAD_RIGHT) {
                            // Seek forwards; the step grows while the key is held
                            num_seek++;
                            if (iPlaybackInforbar != null) {
                                iPlaybackInforbar.iSetInforbarIsSeeking(true);
                            }
                            EpgData epgData = binding.getCurrLive() != null ? binding.getCurrLive().getPlayingEpgData() : null;
                            if(epgData!=null) {
                                long progress = epgData.getCurrPlaybackProgress() + 5000 * num_seek / 3;
                                // The result is clamped to the entry's maximum progress, so
                                // holding right stops at the end.
                                if (progress > epgData.getMaxPlaybackProgress()) {
                                    progress = epgData.getMaxPlaybackProgress();
                                }
                                epgData.setCurrPlaybackProgress(progress);
                            }

                        }
                        // Left and right are consumed on press, whether or not a playing entry
                        // exists.
                        return true;

                    } else if (keyCode == KeyEvent.KEYCODE_MENU) {
                        if (iPlaybackInforbar != null) {
                            iPlaybackInforbar.iInforbarKeyMenu();
                        }
                        // The callback is told first, then the bar closes; the key is still
                        // returned unconsumed.
                        dismiss();
                    }
                } else if (event.getAction() == KeyEvent.ACTION_UP) {
                    // The reset happens on release of any key, so each new left or right press
                    // starts again from a step of 3333.
                    num_seek = 1;
                    // Apply the accumulated seek once the key is released
                    if (keyCode == KeyEvent.KEYCODE_DPAD_LEFT || keyCode == KeyEvent.KEYCODE_DPAD_RIGHT) {
                        if (iPlaybackInforbar != null) {
                            if (binding.getCurrLive() != null) {
                                // Seeks to the progress built up on the EPG entry during the
                                // presses, then clears the seeking flag that the presses set.
                                iPlaybackInforbar.iSetInforbarSeekTo(binding.getCurrLive().getPlayingEpgData());
                                iPlaybackInforbar.iSetInforbarIsSeeking(false);
                            }
                        }

                        return true;
                    }
                }
                return false;
            }
        });
        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        LogsOut.v(TAG, "onDestroy()");
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        LogsOut.v(TAG, "onDestroyView");
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        LogsOut.v(TAG, "onHiddenChanged=" + hidden);
    }

    @Override
    public void onPause() {
        super.onPause();
        LogsOut.v(TAG, "onPause()");
        // Closes the tips dialog through its static dismiss whenever this fragment pauses.
        MyTipsDialog.dismiss();
    }

    @Override
    public void onResume() {
        super.onResume();
        LogsOut.v(TAG, "onResume()," + isVisibleToUser);
        LogsOut.v(TAG, "onResume\uff1a" + isVisibleToUser + ";isadded=" + isAdded() + ";isVisible" + isVisible());
        // When added and visible, this only logs.
        if (isAdded() && isVisibleToUser) {
            LogsOut.i(TAG, "loadChannel- start");
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        LogsOut.v(TAG, "onStart\uff1a" + isVisibleToUser + ";isadded=" + isAdded() + ";isVisible" + isVisible());
        // Transparent, undimmed window docked to the bottom of the screen
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        getDialog().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        WindowManager.LayoutParams params = getDialog().getWindow().getAttributes();
        params.gravity = Gravity.BOTTOM;
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = getResources().getDimensionPixelSize(R.dimen.x300);
        getDialog().getWindow().setAttributes(params);
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        LogsOut.i(TAG, "setUserVisibleHint-" + isVisibleToUser);
        this.isVisibleToUser = isVisibleToUser;
        // Closes the tips dialog when the fragment becomes hidden, the same as onPause does.
        if (!isVisibleToUser) {
            MyTipsDialog.dismiss();
        }
    }

    private void initListener() {
        LogsOut.v(TAG, "\u521d\u59cb\u5316\u4e8b\u4ef6");
        // The OK icon and the OK text both do what the centre or enter key does.
        binding.inforbarOkIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (iPlaybackInforbar != null) {
                    iPlaybackInforbar.iSetInforbarEpgPause();
                }
            }
        });
        binding.inforbarOkTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (iPlaybackInforbar != null) {
                    iPlaybackInforbar.iSetInforbarEpgPause();
                }
            }
        });
        binding.mSeekbar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                LogsOut.v(TAG, "\u6eda\u52a8\u6761\u62d6\u52a8:" + progress + ";fromUser=" + fromUser);
                if (fromUser) {
                    if (iPlaybackInforbar != null) {
                    }
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                // Marks seeking while the finger is down, like a held left or right key.
                if (iPlaybackInforbar != null) {
                    iPlaybackInforbar.iSetInforbarIsSeeking(true);
                }
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                if (iPlaybackInforbar != null) {
                    iPlaybackInforbar.iSetInforbarIsSeeking(false);
                    // On release this clears the seeking flag first, writes the bar's position
                    // into the playing entry, and seeks to it, unlike the key path, which seeks
                    // before clearing the flag.
                    EpgData playingEpg = binding.getCurrLive().getPlayingEpgData();
                    if(playingEpg!=null) {
                        playingEpg.setCurrPlaybackProgress(seekBar.getProgress());
                        iPlaybackInforbar.iSetInforbarSeekTo(playingEpg);
                    }

                }
            }
        });
    }
}
