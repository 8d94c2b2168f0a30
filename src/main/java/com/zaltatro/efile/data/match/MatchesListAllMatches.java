/*
 * Holds one match both as a parsed reply item and as a stored reminder row, with setters for every
 * field so a row can be rebuilt from storage. The score is kept twice, as one text and as two
 * parts, and getScore and setScore keep them in step: the getter rebuilds the text from the parts
 * when the text is missing, and the setter splits a new text into the parts. Only setIsSub raises
 * a property change; the other setters update silently.
 */
package com.zaltatro.efile.data.match;

import androidx.databinding.BaseObservable;

import java.util.Objects;

/**
 * One match (server item and row of the reminder table); equal by match_id. isSub is local, observed by the row binding.
 * kickoff is "yyyy-MM-dd HH:mm:ss"; status 0 live/ended, 1..4 other states.
 */
public class MatchesListAllMatches extends BaseObservable {
    private String match_id;
    private String kickoff;
    private int status;
    private int current_minute;
    private String score;
    private String score1;
    private String score2;
    private String score_add1;
    private String score_add2;
    private String team1name;
    private String team2name;
    private String team1logo;
    private String team2logo;
    private boolean isSub;

    public String getMatch_id() { return match_id; }
    public void setMatch_id(String match_id) { this.match_id = match_id; }
    public String getKickoff() { return kickoff; }
    public void setKickoff(String kickoff) { this.kickoff = kickoff; }
    public int getStatus() { return status; }
    public void setStatus(int status) { this.status = status; }
    public int getCurrent_minute() { return current_minute; }
    public void setCurrent_minute(int current_minute) { this.current_minute = current_minute; }
    /** The reminder table keeps score1/score2 only: without a score, "score1-score2" stands for it. */
    public String getScore() { return score != null || score1 == null ? score : score1 + "-" + score2; }
    /** Also sets score1/score2 from a "s1-s2" score, so the reminder table keeps the new score. */
    public void setScore(String score) {
        this.score = score;
        // A null score yields an empty array, so the part update is skipped and the old parts
        // stay.
        String[] s = score == null ? new String[0] : score.split("-");
        // Only a text with exactly one dash updates the parts: "2 - 1" splits into "2 " and " 1",
        // which are trimmed to "2" and "1". "2-1-0" gives three pieces and "2-" gives one, so both
        // leave the parts unchanged.
        if (s.length == 2) { score1 = s[0].trim(); score2 = s[1].trim(); }
    }
    public String getScore1() { return score1; }
    public void setScore1(String score1) { this.score1 = score1; }
    public String getScore2() { return score2; }
    public void setScore2(String score2) { this.score2 = score2; }
    public String getScore_add1() { return score_add1; }
    public void setScore_add1(String score_add1) { this.score_add1 = score_add1; }
    public String getScore_add2() { return score_add2; }
    public void setScore_add2(String score_add2) { this.score_add2 = score_add2; }
    public String getTeam1name() { return team1name; }
    public void setTeam1name(String team1name) { this.team1name = team1name; }
    public String getTeam2name() { return team2name; }
    public void setTeam2name(String team2name) { this.team2name = team2name; }
    public String getTeam1logo() { return team1logo; }
    public void setTeam1logo(String team1logo) { this.team1logo = team1logo; }
    public String getTeam2logo() { return team2logo; }
    public void setTeam2logo(String team2logo) { this.team2logo = team2logo; }
    public boolean getIsSub() { return isSub; }
    public void setIsSub(boolean isSub) { this.isSub = isSub; notifyPropertyChanged(83); }

    @Override
    public boolean equals(Object o) {
        return this == o || (o instanceof MatchesListAllMatches && Objects.equals(match_id, ((MatchesListAllMatches) o).match_id));
    }

    @Override
    public int hashCode() {
        return Objects.hashCode(match_id);
    }

    @Override
    public String toString() {
        // Prints the raw score field, not getScore, so a match rebuilt from score1 and score2
        // alone shows null here.
        return "MatchesListAllMatches{match_id=" + match_id + ", kickoff=" + kickoff + ", " + team1name + " " + score + " " + team2name + "}";
    }
}
