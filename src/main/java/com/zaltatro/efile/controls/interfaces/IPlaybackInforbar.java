/*
 * Lets the catch-up bar read its channel and tell the host to pause, seek, forward up and down
 * keys with an EpgData, track seeking and open the menu.
 */
package com.zaltatro.efile.controls.interfaces;

import com.zaltatro.efile.data.epg.EpgData;
import com.zaltatro.efile.data.live.Live;

/**
 * Host of the catch-up playback bar (FragmentPlaybackInforbar).
 */
public interface IPlaybackInforbar {
    Live iGetInforbarLive();
    void iSetInforbarEpgPause();
    void iInforbarKeyUp(EpgData epgData);
    void iInforbarKeyDown(EpgData epgData);
    void iSetInforbarIsSeeking(boolean isSeeking);
    void iSetInforbarSeekTo(EpgData epgData);
    void iInforbarKeyMenu();
}
