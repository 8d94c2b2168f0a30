/*
 * Success hands over the EpgInfo; failure gives a URL index and error code; network errors
 * separate.
 */
package com.zaltatro.efile.controls.interfaces;

import com.zaltatro.efile.data.epg.EpgInfo;

/**
 * EPG download result (EpgGetHandler).
 */
public interface IEpgGet {
    void epgGetSuccess(EpgInfo epgInfo);
    void epgGetFail(int indexUrl, int errorCode);
    void networkError();
}
