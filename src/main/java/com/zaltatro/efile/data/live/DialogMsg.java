/*
 * Plain holder that is filled through setters and read back by the dialog that displays it. It has
 * no logic, defaults or checks, so any text left unset stays null and the icon stays 0 until a
 * caller sets it. Each field has one getter and one setter.
 */
package com.zaltatro.efile.data.live;

/**
 * What a message dialog shows.
 */
public class DialogMsg {
    private int icon;
    private String title;
    private String message;
    private String messageCode;
    private String strOk;
    private String strNo;
    private String sn;

    public int getIcon() { return icon; }
    public void setIcon(int icon) { this.icon = icon; }
    public String getTitle() { return title; }
    public void setTitle(String title) { this.title = title; }
    public String getMessage() { return message; }
    public void setMessage(String message) { this.message = message; }
    public String getMessageCode() { return messageCode; }
    public void setMessageCode(String messageCode) { this.messageCode = messageCode; }
    public String getStrOk() { return strOk; }
    public void setStrOk(String strOk) { this.strOk = strOk; }
    public String getStrNo() { return strNo; }
    public void setStrNo(String strNo) { this.strNo = strNo; }
    public String getSn() { return sn; }
    public void setSn(String sn) { this.sn = sn; }
}
