/*
 * Used as both request and reply of the single-match query: setters fill service, mac, method and
 * body before sending, and data is read after parsing. toString includes method, body and data but
 * leaves out service and mac.
 */
package com.zaltatro.efile.data.match;

/**
 * Query of one match (service, mac, method, body) and its reply (data).
 */
public class QueryMatch {
    private String service;
    private String mac;
    private String method;
    private QueryMatchBody body;
    private QueryMatchData data;

    public void setService(String service) { this.service = service; }
    public void setMac(String mac) { this.mac = mac; }
    public void setMethod(String method) { this.method = method; }
    public QueryMatchBody getBody() { return body; }
    public void setBody(QueryMatchBody body) { this.body = body; }
    public QueryMatchData getData() { return data; }

    @Override
    public String toString() {
        return "QueryMatch{method=" + method + ", body=" + body + ", data=" + data + "}";
    }
}
