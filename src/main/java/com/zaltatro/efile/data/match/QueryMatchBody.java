/*
 * Request body naming one match; setters fill every field, and getMatch_id lets code read the id
 * back from a sent query. toString leaves out sport_id.
 */
package com.zaltatro.efile.data.match;

/**
 * Body of the one-match query.
 */
public class QueryMatchBody {
    private String lang;
    private int sport_id;
    private String tz;
    private String match_id;

    public void setLang(String lang) { this.lang = lang; }
    public void setSport_id(int sport_id) { this.sport_id = sport_id; }
    public void setTz(String tz) { this.tz = tz; }
    public String getMatch_id() { return match_id; }
    public void setMatch_id(String match_id) { this.match_id = match_id; }

    @Override
    public String toString() {
        return "QueryMatchBody{match_id=" + match_id + ", lang=" + lang + ", tz=" + tz + "}";
    }
}
