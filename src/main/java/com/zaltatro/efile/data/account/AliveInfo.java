package com.zaltatro.efile.data.account;

/**
 * Keep-alive request/reply: cid and currToken are sent, token (encrypted), keepDur (s) and version (of category cid) come back.
 */
public class AliveInfo {
    private String cid;
    private String currToken;
    private String token;
    private int keepDur;
    private long version;

    public String getCid() { return cid; }
    public void setCid(String cid) { this.cid = cid; }
    public String getCurrToken() { return currToken; }
    public void setCurrToken(String currToken) { this.currToken = currToken; }
    public String getToken() { return token; }
    public int getKeepDur() { return keepDur; }
    public long getVersion() { return version; }
}
