/*
 * Lets the channel list dialogs read the host's current channel, category and their lists, and the
 * record list. They hand back the chosen channel with its category context, a channel whose EPG is
 * wanted, the loaded EpgInfo and number keys; iGetIsPhone lets them adapt to the device type.
 */
package com.zaltatro.efile.controls.interfaces;

import com.zaltatro.efile.data.epg.EpgInfo;
import com.zaltatro.efile.data.live.Category;
import com.zaltatro.efile.data.live.Live;
import java.util.List;

/**
 * Host of the channel list dialogs (FragmentOkList, FragmentTVChannels, FragmentRecordList).
 */
public interface ILiveOkList {
    void iClickOkListLive(Live live, List<Category> categoryList, Category category, List<Live> liveList);
    void iClickOkListEpgdata(Live live);
    Live iGetOkListLive();
    List<Live> iGetOkListLiveList();
    Category iGetOkListLiveCategory();
    List<Category> iGetOkListLiveCategoryList();
    void iSetOkListEpgInfo(EpgInfo epgInfo);
    void iOkListKeyNum(int num);
    boolean iGetIsPhone();
    List<Live> iGetCurrRecordList();
}
