/*
 * All account data lives in plain private fields that Gson reads and writes by reflection, and the
 * same JSON also serves for parceling. writeToParcel stores the whole object as one JSON string,
 * and CREATOR parses it back into a new instance. Fields without accessors therefore still travel
 * through the Parcel, and toString prints that same JSON.
 */
package com.zaltatro.efile.data.account;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.Gson;

/**
 * Login/activation request and reply (Gson model; Parcelable so LoginHandler can pass it in a Bundle).
 * Times are epoch seconds (expTime -1 = permanent); the url_* arrays are the server bases, tried in order.
 */
public class AccountSuccessInfo implements Parcelable {
    private String token;
    private String token_value;
    private long expTime;
    /**
     * time has no setter, so it is only filled when a reply is parsed.
     */
    private long time;
    private long regTime;
    private long renewTime;
    /**
     * expired and cdn also have no setters; they come only from parsed replies.
     */
    private boolean expired;
    private boolean cdn;
    private String sn;
    private String email;
    private String password;
    private String subID;
    private String activeCode;
    private int productID;
    private int type_code;
    /**
     * Gson leaves an array null when the reply lacks its key, so callers get null rather than an
     * empty array.
     */
    private String[] url_account;
    private String[] url_live;
    private String[] url_vod;
    private String[] url_picture;
    // request only
    private String action;
    /**
     * These request fields have setters but no getters, so they are read only through the Gson
     * JSON.
     */
    private String des;
    private String detail;
    private String id;
    private String vercode;
    private String referrer;
    private String version;
    // last played live, written to the player file
    private String lastLive;
    /**
     * xhid and xversion are write-only as well and only appear in the serialized JSON.
     */
    private String xhid;
    private String xversion;

    public String getToken() { return token; }
    public void setToken(String token) { this.token = token; }
    public String getToken_value() { return token_value; }
    public void setToken_value(String token_value) { this.token_value = token_value; }
    public long getExpTime() { return expTime; }
    public void setExpTime(long expTime) { this.expTime = expTime; }
    public long getTime() { return time; }
    public long getRegTime() { return regTime; }
    public void setRegTime(long regTime) { this.regTime = regTime; }
    public long getRenewTime() { return renewTime; }
    public void setRenewTime(long renewTime) { this.renewTime = renewTime; }
    public boolean isExpired() { return expired; }
    public boolean isCdn() { return cdn; }
    public String getSn() { return sn; }
    public void setSn(String sn) { this.sn = sn; }
    public String getEmail() { return email; }
    public void setEmail(String email) { this.email = email; }
    public String getPassword() { return password; }
    public void setPassword(String password) { this.password = password; }
    public String getSubID() { return subID; }
    public void setSubID(String subID) { this.subID = subID; }
    public String getActiveCode() { return activeCode; }
    public void setActiveCode(String activeCode) { this.activeCode = activeCode; }
    public int getProductID() { return productID; }
    public int getType_code() { return type_code; }
    public String[] getUrl_account() { return url_account; }
    public String[] getUrl_live() { return url_live; }
    public String[] getUrl_vod() { return url_vod; }
    public String[] getUrl_picture() { return url_picture; }
    public void setAction(String action) { this.action = action; }
    public void setDes(String des) { this.des = des; }
    public void setDetail(String detail) { this.detail = detail; }
    public void setId(String id) { this.id = id; }
    public void setVercode(String vercode) { this.vercode = vercode; }
    public void setReferrer(String referrer) { this.referrer = referrer; }
    public void setVersion(String version) { this.version = version; }
    public void setLastLive(String lastLive) { this.lastLive = lastLive; }
    public void setXhid(String xhid) { this.xhid = xhid; }
    public void setXversion(String xversion) { this.xversion = xversion; }

    @Override
    public String toString() { return new Gson().toJson(this); }

    @Override
    public int describeContents() { return 0; }

    @Override
    public void writeToParcel(Parcel dest, int flags) { dest.writeString(new Gson().toJson(this)); }

    public static final Creator<AccountSuccessInfo> CREATOR = new Creator<AccountSuccessInfo>() {
        @Override
        public AccountSuccessInfo createFromParcel(Parcel in) { return new Gson().fromJson(in.readString(), AccountSuccessInfo.class); }

        @Override
        public AccountSuccessInfo[] newArray(int size) { return new AccountSuccessInfo[size]; }
    };
}
