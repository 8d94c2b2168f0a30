package com.zaltatro.efile.speedtest;

/**
 * One public test server of the librespeed server list (servers.php): server is its base URL
 * (often protocol-relative, "//host/path/"), dlURL the download script relative to it. ping is the
 * measured round trip in ms, -1 while unknown or unreachable.
 */
public class PublicTestPoint {
    private String name;
    private String server;
    private String dlURL;
    public int ping = -1;

    public String getServer() {
        return server;
    }

    public String getDlURL() {
        return dlURL;
    }

    public void setPing(int ping) {
        this.ping = ping;
    }

    @Override
    public String toString() {
        return "PublicTestPoint{name=" + name + ", server=" + server + ", dlURL=" + dlURL + ", ping=" + ping + "}";
    }
}
