/*
 * Immutable holder for ten long values, named as two text, five background and three stroke slots,
 * that are compared, hashed and printed one field at a time. equals, hashCode and toString all
 * walk the fields in constructor order: text, text2, bg to bg5, then stroke to stroke3. A new
 * field has to be added to the constructor and to all three methods at once, or equal objects
 * could hash differently.
 */
package app.theme;

import W.q_2;

public final class CriticalColors {
    public final long criticalBg;
    public final long criticalBg2;
    public final long criticalBg3;
    public final long criticalBg4;
    public final long criticalBg5;
    public final long criticalStroke;
    public final long criticalStroke2;
    public final long criticalStroke3;
    public final long criticalText;
    public final long criticalText2;
    /**
     * The parameter order (text, then background, then stroke) differs from the field declaration
     * order, and callers must follow the parameter order.
     */
    public CriticalColors(long criticalText, long criticalText2, long criticalBg, long criticalBg2, long criticalBg3, long criticalBg4, long criticalBg5, long criticalStroke, long criticalStroke2, long criticalStroke3) {
        this.criticalText = criticalText;
        this.criticalText2 = criticalText2;
        this.criticalBg = criticalBg;
        this.criticalBg2 = criticalBg2;
        this.criticalBg3 = criticalBg3;
        this.criticalBg4 = criticalBg4;
        this.criticalBg5 = criticalBg5;
        this.criticalStroke = criticalStroke;
        this.criticalStroke2 = criticalStroke2;
        this.criticalStroke3 = criticalStroke3;
    }
    @Override
    public final boolean equals(Object obj) {
        // The same reference returns true at once; any other CriticalColors is equal only when all
        // ten field pairs pass q_2.c, checked in constructor order and stopping at the first
        // failure.
        if (this != obj) {
            if (!(obj instanceof CriticalColors)) {
                return false;
            }
            CriticalColors criticalColors = (CriticalColors) obj;
            if (!q_2.c(this.criticalText, criticalColors.criticalText) || !q_2.c(this.criticalText2, criticalColors.criticalText2) || !q_2.c(this.criticalBg, criticalColors.criticalBg) || !q_2.c(this.criticalBg2, criticalColors.criticalBg2) || !q_2.c(this.criticalBg3, criticalColors.criticalBg3) || !q_2.c(this.criticalBg4, criticalColors.criticalBg4) || !q_2.c(this.criticalBg5, criticalColors.criticalBg5) || !q_2.c(this.criticalStroke, criticalColors.criticalStroke) || !q_2.c(this.criticalStroke2, criticalColors.criticalStroke2) || !q_2.c(this.criticalStroke3, criticalColors.criticalStroke3)) {
                return false;
            }
        }
        return true;
    }
    @Override
    public final int hashCode() {
        // Seeds with criticalText's Long.hashCode times 31, then folds criticalText2 through
        // criticalStroke2 in turn through w1.a_2.e with 31, and finally adds criticalStroke3's
        // Long.hashCode without another multiply.
        return Long.hashCode(this.criticalStroke3) + w1.a_2.e(w1.a_2.e(w1.a_2.e(w1.a_2.e(w1.a_2.e(w1.a_2.e(w1.a_2.e(w1.a_2.e(Long.hashCode(this.criticalText) * 31, 31, this.criticalText2), 31, this.criticalBg), 31, this.criticalBg2), 31, this.criticalBg3), 31, this.criticalBg4), 31, this.criticalBg5), 31, this.criticalStroke), 31, this.criticalStroke2);
    }
    @Override
    public final String toString() {
        // Produces Critical(criticalText=..., ..., criticalStroke3=...); each g0.a_2.i call
        // appends one field and then the label of the following field, so the label order must
        // match the call order.
        StringBuilder sb = new StringBuilder("Critical(criticalText=");
        g0.a_2.i(this.criticalText, sb, ", criticalText2=");
        g0.a_2.i(this.criticalText2, sb, ", criticalBg=");
        g0.a_2.i(this.criticalBg, sb, ", criticalBg2=");
        g0.a_2.i(this.criticalBg2, sb, ", criticalBg3=");
        g0.a_2.i(this.criticalBg3, sb, ", criticalBg4=");
        g0.a_2.i(this.criticalBg4, sb, ", criticalBg5=");
        g0.a_2.i(this.criticalBg5, sb, ", criticalStroke=");
        g0.a_2.i(this.criticalStroke, sb, ", criticalStroke2=");
        g0.a_2.i(this.criticalStroke2, sb, ", criticalStroke3=");
        return sb.append(q_2.i(this.criticalStroke3)).append(')').toString();
    }
}
