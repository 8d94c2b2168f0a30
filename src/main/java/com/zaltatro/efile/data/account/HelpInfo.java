package com.zaltatro.efile.data.account;

/**
 * Sales/support info of /api/v1/common/sales/channel (request: sn, lang; reply: supportQR, des1, des2).
 * The TYPE_MY_* values tell which list the profile page shows.
 */
public class HelpInfo {
    public static final int TYPE_MY_SUPPORT = 1;
    public static final int TYPE_MY_HIS = 2;
    public static final int TYPE_MY_FAV = 3;
    public static final int TYPE_MY_MORE = 4;

    private String sn;
    private String lang;
    private String supportQR;
    private String des1;
    private String des2;

    public String getSn() { return sn; }
    public void setSn(String sn) { this.sn = sn; }
    public String getLang() { return lang; }
    public void setLang(String lang) { this.lang = lang; }
    public String getSupportQR() { return supportQR; }
    public String getDes1() { return des1; }
    public String getDes2() { return des2; }

    @Override
    public String toString() {
        return "HelpInfo{sn=" + sn + ", lang=" + lang + ", supportQR=" + supportQR + ", des1=" + des1 + "}";
    }
}
