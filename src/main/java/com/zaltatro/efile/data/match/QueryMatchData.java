/*
 * Read-only match state parsed from the single-match reply. It has no setters, so its values come
 * only from JSON, and int fields such as status and current_minute are 0 when the reply omits
 * them. toString prints only id, status, score and minute.
 */
package com.zaltatro.efile.data.match;

/**
 * State of one match from the one-match query; score1 is null before kick-off.
 */
public class QueryMatchData {
    private String match_id;
    private int status;
    private String score1;
    private String score2;
    private int current_minute;
    private String score_add1;
    private String score_add2;
    private String score;
    private String kickoff;

    public String getMatch_id() { return match_id; }
    public int getStatus() { return status; }
    public String getScore1() { return score1; }
    public int getCurrent_minute() { return current_minute; }
    public String getScore_add1() { return score_add1; }
    public String getScore_add2() { return score_add2; }
    public String getScore() { return score; }
    public String getKickoff() { return kickoff; }

    @Override
    public String toString() {
        return "QueryMatchData{match_id=" + match_id + ", status=" + status + ", score=" + score + ", minute=" + current_minute + "}";
    }
}
