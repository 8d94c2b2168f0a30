/*
 * Lets the info bar read the current channel and its list from the host and give it the EpgInfo it
 * loaded. Every other call forwards a number key, an up, down or previous-channel step, back, or a
 * request to show a list, EPG, subtitles, audio, screen ratio, speed test, match, record or
 * pip-select screen; iGetP2PConnected reads a state.
 */
package com.zaltatro.efile.controls.interfaces;

import com.zaltatro.efile.data.epg.EpgInfo;
import com.zaltatro.efile.data.live.Live;
import java.util.List;

/**
 * Host of the live info bar (FragmentLiveInforbar).
 */
public interface ILiveInforbar {
    Live iGetInforbarLive();
    List<Live> iGetInforbarLiveList();
    void iSetInforbarEpgList(EpgInfo epgInfo);
    void iInforbarKeyNum(int num);
    void iInforbarKeyUp(Live live);
    void iInforbarKeyDown(Live live);
    void iInforbarBack();
    void iInforbarShowOklist();
    void iInforbarShowEpg();
    void iInforbarShowSubtitles();
    void iInforbarShowAudios();
    void iInforbarShowScreenRate();
    void iInforbarOnClickSpeedTest();
    void iInforbarOnClickMatch();
    void iInforbarOnClickRecord();
    boolean iGetP2PConnected();
    void iInforbarPlayPre(Live live);
    void iInforbarShowPipSelect();
}
