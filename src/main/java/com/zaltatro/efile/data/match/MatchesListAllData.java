package com.zaltatro.efile.data.match;

import java.util.List;

/**
 * Data of the match list reply: one result per league.
 */
public class MatchesListAllData {
    private List<MatchesListAllQueryRes> query_res;

    public List<MatchesListAllQueryRes> getQuery_res() { return query_res; }
}
