/*
 * Four string fields are filled through setters and have no getters. toString prints all four,
 * showing unset ones as "null".
 */
package com.zaltatro.efile.data.account;

/**
 * Body of the contact-us mail request.
 */
public class SendMailInfo {
    private String email;
    private String param;
    private String type;
    private String version;

    public void setEmail(String email) { this.email = email; }
    public void setParam(String param) { this.param = param; }
    public void setType(String type) { this.type = type; }
    public void setVersion(String version) { this.version = version; }

    @Override
    public String toString() {
        return "SendMailInfo{email=" + email + ", param=" + param + ", type=" + type + ", version=" + version + "}";
    }
}
