package com.zaltatro.efile.utils;

/**
 * Marker of the classes that send or handle the app's Handler messages. The codes themselves are
 * literals at the senders and handlers: 0 offline, 200 success, 999 progress, 1110 exception, or the
 * HTTP status passed through.
 */
public interface DtvMsgWhat {
}
