/*
 * Immutable wrapper for a single long, link, whose equals, hashCode and toString each look only at
 * that value.
 */
package app.theme;

import W.q_2;

public final class LinkType {
    public final long link;
    public LinkType(long link) {
        this.link = link;
    }
    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            // Unequal when obj is another type or when the two link values fail q_2.c.
            if (!(obj instanceof LinkType) || !q_2.c(this.link, ((LinkType) obj).link)) {
                return false;
            }
        }
        return true;
    }
    @Override
    public final int hashCode() {
        return Long.hashCode(this.link);
    }
    @Override
    public final String toString() {
        return "LinkType(link=" + q_2.i(this.link) + ")";
    }
}
