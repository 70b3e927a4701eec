/*
 * Immutable holder for nine long values, named as text, background and stroke slots, that are
 * compared, hashed and printed one field at a time. equals, hashCode and toString all visit the
 * fields in constructor order: text, text2, bg to bg4, then stroke to stroke3. A new field must
 * therefore be added to the constructor and to all three methods together, so that equal objects
 * keep equal hash codes.
 */
package app.theme;

import W.q_2;

public final class ApproveColors {
    public final long approveBg;
    public final long approveBg2;
    public final long approveBg3;
    public final long approveBg4;
    public final long approveStroke;
    public final long approveStroke2;
    public final long approveStroke3;
    public final long approveText;
    public final long approveText2;
    /**
     * The parameters come text first, but the fields are declared background first, so callers
     * must pass values in this constructor order and not in declaration order.
     */
    public ApproveColors(long approveText, long approveText2, long approveBg, long approveBg2, long approveBg3, long approveBg4, long approveStroke, long approveStroke2, long approveStroke3) {
        this.approveText = approveText;
        this.approveText2 = approveText2;
        this.approveBg = approveBg;
        this.approveBg2 = approveBg2;
        this.approveBg3 = approveBg3;
        this.approveBg4 = approveBg4;
        this.approveStroke = approveStroke;
        this.approveStroke2 = approveStroke2;
        this.approveStroke3 = approveStroke3;
    }
    @Override
    public final boolean equals(Object obj) {
        // A call on the same reference skips the field checks; otherwise each of the nine fields
        // is passed through q_2.c paired with the other instance's field, and the first failure
        // returns false.
        if (this != obj) {
            if (!(obj instanceof ApproveColors)) {
                return false;
            }
            ApproveColors approveColors = (ApproveColors) obj;
            if (!q_2.c(this.approveText, approveColors.approveText) || !q_2.c(this.approveText2, approveColors.approveText2) || !q_2.c(this.approveBg, approveColors.approveBg) || !q_2.c(this.approveBg2, approveColors.approveBg2) || !q_2.c(this.approveBg3, approveColors.approveBg3) || !q_2.c(this.approveBg4, approveColors.approveBg4) || !q_2.c(this.approveStroke, approveColors.approveStroke) || !q_2.c(this.approveStroke2, approveColors.approveStroke2) || !q_2.c(this.approveStroke3, approveColors.approveStroke3)) {
                return false;
            }
        }
        return true;
    }
    @Override
    public final int hashCode() {
        // Starts from approveText's Long.hashCode times 31 and folds approveText2 through
        // approveStroke2, one at a time, through w1.a_2.e with 31; approveStroke3's Long.hashCode
        // is added last, with no final multiply.
        return Long.hashCode(this.approveStroke3) + w1.a_2.e(w1.a_2.e(w1.a_2.e(w1.a_2.e(w1.a_2.e(w1.a_2.e(w1.a_2.e(Long.hashCode(this.approveText) * 31, 31, this.approveText2), 31, this.approveBg), 31, this.approveBg2), 31, this.approveBg3), 31, this.approveBg4), 31, this.approveStroke), 31, this.approveStroke2);
    }
    @Override
    public final String toString() {
        // The result has the shape Approve(approveText=..., ..., approveStroke3=...); each
        // g0.a_2.i call writes one field followed by the label of the next field.
        StringBuilder sb = new StringBuilder("Approve(approveText=");
        g0.a_2.i(this.approveText, sb, ", approveText2=");
        g0.a_2.i(this.approveText2, sb, ", approveBg=");
        g0.a_2.i(this.approveBg, sb, ", approveBg2=");
        g0.a_2.i(this.approveBg2, sb, ", approveBg3=");
        g0.a_2.i(this.approveBg3, sb, ", approveBg4=");
        g0.a_2.i(this.approveBg4, sb, ", approveStroke=");
        g0.a_2.i(this.approveStroke, sb, ", approveStroke2=");
        g0.a_2.i(this.approveStroke2, sb, ", approveStroke3=");
        return sb.append(q_2.i(this.approveStroke3)).append(')').toString();
    }
}
