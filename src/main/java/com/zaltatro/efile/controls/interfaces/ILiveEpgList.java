package com.zaltatro.efile.controls.interfaces;

import com.zaltatro.efile.data.live.Live;
import java.util.List;

/**
 * Host of the EPG list dialog (FragmentEpgList).
 */
public interface ILiveEpgList {
    Live iGetEpgListCurrLive();
    List<Live> iGetEpgListLiveList();
    void iClickEpgListLiveEpgList(Live live);
    void iClickEpgListLiveList(Live live, List<Live> liveList);
}
