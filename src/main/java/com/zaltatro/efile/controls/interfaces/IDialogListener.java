package com.zaltatro.efile.controls.interfaces;

/**
 * Answers of the dialogs BaseActivity shows (select, unlock, date/time, network settings, timer
 * title).
 */
public interface IDialogListener {
    void iSelectDialog(int type, Object item, Object userData);
    void iUnlockSuccess(int type, Object userData);
    void iClickDateTimeOk(Object data, long time);
    void iStartNetSet();
    void iFinishTimerTile(Object data);
}
