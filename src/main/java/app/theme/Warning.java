/*
 * Immutable holder of ten long values, assigned once in the constructor, with equality, hashing
 * and a labelled string form that all follow the declaration order of the fields. Adding or
 * removing a field means updating the constructor and all three methods together.
 */
package app.theme;

public final class Warning {
    public final long warningText;
    public final long warningText2;
    public final long warningBg;
    public final long warningBg2;
    public final long warningStroke;
    public final long warningStroke2;
    public final long warningStroke3;
    public final long gradGoldenLight;
    public final long gradGolden;
    public final long gradGoldenDark;

    /**
     * All ten parameters share the type long, so swapped arguments compile without complaint;
     * assignment is by position with no checks.
     */
    public Warning(long warningText, long warningText2, long warningBg, long warningBg2, long warningStroke, long warningStroke2, long warningStroke3, long gradGoldenLight, long gradGolden, long gradGoldenDark) {
        this.warningText = warningText;
        this.warningText2 = warningText2;
        this.warningBg = warningBg;
        this.warningBg2 = warningBg2;
        this.warningStroke = warningStroke;
        this.warningStroke2 = warningStroke2;
        this.warningStroke3 = warningStroke3;
        this.gradGoldenLight = gradGoldenLight;
        this.gradGolden = gradGolden;
        this.gradGoldenDark = gradGoldenDark;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Also rejects null, and because the class is final, no subclass can pass this test.
        if (!(obj instanceof Warning)) {
            return false;
        }
        Warning warning = (Warning) obj;
        // Runs ten W.q_2.c comparisons in order, returning false at the first mismatch.
        if (!W.q_2.c(this.warningText, warning.warningText)) {
            return false;
        }
        if (!W.q_2.c(this.warningText2, warning.warningText2)) {
            return false;
        }
        if (!W.q_2.c(this.warningBg, warning.warningBg)) {
            return false;
        }
        if (!W.q_2.c(this.warningBg2, warning.warningBg2)) {
            return false;
        }
        if (!W.q_2.c(this.warningStroke, warning.warningStroke)) {
            return false;
        }
        if (!W.q_2.c(this.warningStroke2, warning.warningStroke2)) {
            return false;
        }
        if (!W.q_2.c(this.warningStroke3, warning.warningStroke3)) {
            return false;
        }
        if (!W.q_2.c(this.gradGoldenLight, warning.gradGoldenLight)) {
            return false;
        }
        if (!W.q_2.c(this.gradGolden, warning.gradGolden)) {
            return false;
        }
        return W.q_2.c(this.gradGoldenDark, warning.gradGoldenDark);
    }

    @Override
    public final int hashCode() {
        // The innermost term is 31 times the hash of warningText. Eight nested w1.a_2.e calls then
        // fold in warningText2 through gradGolden with multiplier 31, and the Long.hashCode of
        // gradGoldenDark is added last.
        return Long.hashCode(this.gradGoldenDark) + w1.a_2.e(w1.a_2.e(w1.a_2.e(w1.a_2.e(w1.a_2.e(w1.a_2.e(w1.a_2.e(w1.a_2.e(Long.hashCode(this.warningText) * 31, 31, this.warningText2), 31, this.warningBg), 31, this.warningBg2), 31, this.warningStroke), 31, this.warningStroke2), 31, this.warningStroke3), 31, this.gradGoldenLight), 31, this.gradGolden);
    }

    @Override
    public final String toString() {
        // Starts with the class name and the first label; each g0.a_2.i call supplies the label of
        // the field after the one it takes.
        StringBuilder builder = new StringBuilder("Warning(warningText=");
        g0.a_2.i(this.warningText, builder, ", warningText2=");
        g0.a_2.i(this.warningText2, builder, ", warningBg=");
        g0.a_2.i(this.warningBg, builder, ", warningBg2=");
        g0.a_2.i(this.warningBg2, builder, ", warningStroke=");
        g0.a_2.i(this.warningStroke, builder, ", warningStroke2=");
        g0.a_2.i(this.warningStroke2, builder, ", warningStroke3=");
        g0.a_2.i(this.warningStroke3, builder, ", gradGoldenLight=");
        g0.a_2.i(this.gradGoldenLight, builder, ", gradGolden=");
        g0.a_2.i(this.gradGolden, builder, ", gradGoldenDark=");
        // The tenth field uses W.q_2.i and is followed only by the closing parenthesis.
        return builder.append(W.q_2.i(this.gradGoldenDark)).append(')').toString();
    }
}
