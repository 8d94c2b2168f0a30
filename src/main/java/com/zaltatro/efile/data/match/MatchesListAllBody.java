package com.zaltatro.efile.data.match;

/**
 * Body of the match list query: sport, day (yyyyMMdd), language and time zone.
 */
public class MatchesListAllBody {
    private int sport_id;
    private String query_date;
    private String lang;
    private String tz;

    public void setSport_id(int sport_id) { this.sport_id = sport_id; }
    public void setQuery_date(String query_date) { this.query_date = query_date; }
    public void setLang(String lang) { this.lang = lang; }
    public void setTz(String tz) { this.tz = tz; }
}
