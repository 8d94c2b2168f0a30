/*
 * One object serves both directions: the caller fills service, mac, method and body through
 * setters before sending, and after the reply is parsed only data is read back.
 */
package com.zaltatro.efile.data.match;

/**
 * Match list query (service, mac, method, body) and its reply (data).
 */
public class MatchesListAll {
    private String service;
    private String mac;
    private String method;
    private MatchesListAllBody body;
    private MatchesListAllData data;

    public void setService(String service) { this.service = service; }
    public void setMac(String mac) { this.mac = mac; }
    public void setMethod(String method) { this.method = method; }
    public void setBody(MatchesListAllBody body) { this.body = body; }
    public MatchesListAllData getData() { return data; }
}
