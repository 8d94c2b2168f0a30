package com.zaltatro.efile.activity.fragments;

import com.zaltatro.efile.controls.interfaces.IMovieInforbar;

/**
 * Info bar of the VOD player and the Quran player: the same bar and keys as the recordings' one.
 */
public class FragmentVodInforbar extends FragmentRecordInforbar {
    public FragmentVodInforbar() {
    }

    public FragmentVodInforbar(IMovieInforbar iMovieInforbar) {
        super(iMovieInforbar);
    }
}
