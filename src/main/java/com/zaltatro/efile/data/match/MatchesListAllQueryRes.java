/*
 * Pairs a league with its matches as parsed from a reply; toString nests the league's toString and
 * each match's toString, so its output grows with the number of matches.
 */
package com.zaltatro.efile.data.match;

import java.util.List;

/**
 * One league and its matches.
 */
public class MatchesListAllQueryRes {
    private MatchesListAllLeague league;
    private List<MatchesListAllMatches> matches;

    public MatchesListAllLeague getLeague() { return league; }
    public List<MatchesListAllMatches> getMatches() { return matches; }

    @Override
    public String toString() {
        return "MatchesListAllQueryRes{league=" + league + ", matches=" + matches + "}";
    }
}
