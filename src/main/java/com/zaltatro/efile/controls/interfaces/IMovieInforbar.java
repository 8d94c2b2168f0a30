/*
 * Lets the movie info bar read the shown item and playback position from its host, and pass back
 * pause, seek, seeking state, up and down keys with an episode, the menu key and hiding ads.
 */
package com.zaltatro.efile.controls.interfaces;

import com.zaltatro.efile.data.live.Live;
import com.zaltatro.efile.data.live.MovieDetailEp;

/**
 * Host of the movie/record info bar.
 */
public interface IMovieInforbar {
    Live iGetMovieInforbarMovieDetail();
    void iSetInforbarPause(MovieDetailEp ep);
    void iSetInforbarSeekTo(MovieDetailEp ep);
    void iInforbarKeyMenu();
    void iInforbarHideAds();
    void iSetInforbarIsSeeking(boolean isSeeking);
    long iInforbarGetCurrentPosition();
    void iMovieInforbarKeyDown(MovieDetailEp ep);
    void iMovieInforbarKeyUp(MovieDetailEp ep);
}
