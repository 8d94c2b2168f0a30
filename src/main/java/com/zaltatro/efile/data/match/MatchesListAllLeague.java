/*
 * Read-only league entry from a reply. equals and hashCode use only id, so the same league from
 * two replies counts once in a set; toString prints id and name but leaves out the logo.
 */
package com.zaltatro.efile.data.match;

import java.util.Objects;

/**
 * A league: id, name and logo URL; equal by id.
 */
public class MatchesListAllLeague {
    private String id;
    private String name;
    private String logo;

    public String getId() { return id; }
    public String getName() { return name; }
    public String getLogo() { return logo; }

    @Override
    public boolean equals(Object o) {
        return this == o || (o instanceof MatchesListAllLeague && Objects.equals(id, ((MatchesListAllLeague) o).id));
    }

    @Override
    public int hashCode() {
        return Objects.hashCode(id);
    }

    @Override
    public String toString() {
        return "MatchesListAllLeague{id=" + id + ", name=" + name + "}";
    }
}
