/*
 * Two success calls deliver the category and channel lists as raw Lists; failure gives only a what
 * code.
 */
package com.zaltatro.efile.controls.interfaces;

import java.util.List;

/**
 * Sport highlight lists (SportGetHandler).
 */
public interface ISportGet {
    void iSportCategoryGetSuccess(List list);
    void iSportChannelGetSuccess(List list);
    void iSportGetFail(int what);
}
