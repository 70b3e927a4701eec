/*
 * Holds five long values fixed at construction. Two instances are equal, hash alike and print
 * alike when all five fields match, checked field by field in declaration order.
 */
package app.theme;

/**
 * The class is final, so the instanceof test in equals cannot admit a subclass, which keeps
 * equality symmetric.
 */
public final class NeutralGlass {
    public final long glassBg;
    public final long glassBg2;
    public final long negativeGlassBg;
    public final long negativeGlassBg2;
    public final long glassOnColorBg;

    public NeutralGlass(long glassBg, long glassBg2, long negativeGlassBg, long negativeGlassBg2, long glassOnColorBg) {
        this.glassBg = glassBg;
        this.glassBg2 = glassBg2;
        this.negativeGlassBg = negativeGlassBg;
        this.negativeGlassBg2 = negativeGlassBg2;
        this.glassOnColorBg = glassOnColorBg;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof NeutralGlass)) {
            return false;
        }
        NeutralGlass neutralGlass = (NeutralGlass) obj;
        // Fields are checked in declaration order with W.q_2.c, and the method returns false at
        // the first mismatch; the result of the last pair is returned directly.
        if (!W.q_2.c(this.glassBg, neutralGlass.glassBg)) {
            return false;
        }
        if (!W.q_2.c(this.glassBg2, neutralGlass.glassBg2)) {
            return false;
        }
        if (!W.q_2.c(this.negativeGlassBg, neutralGlass.negativeGlassBg)) {
            return false;
        }
        if (!W.q_2.c(this.negativeGlassBg2, neutralGlass.negativeGlassBg2)) {
            return false;
        }
        return W.q_2.c(this.glassOnColorBg, neutralGlass.glassOnColorBg);
    }

    @Override
    public final int hashCode() {
        // Seeds with 31 times the first field's hash, feeds each middle field through w1.a_2.e
        // with multiplier 31, then adds Long.hashCode of the last field; a field added to equals
        // must be added here too.
        return Long.hashCode(this.glassOnColorBg) + w1.a_2.e(w1.a_2.e(w1.a_2.e(Long.hashCode(this.glassBg) * 31, 31, this.glassBg2), 31, this.negativeGlassBg), 31, this.negativeGlassBg2);
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder("NeutralGlass(glassBg=");
        // Each call takes one field plus the label of the next field, so the calls must stay in
        // field order for labels to line up with values.
        g0.a_2.i(this.glassBg, builder, ", glassBg2=");
        g0.a_2.i(this.glassBg2, builder, ", negativeGlassBg=");
        g0.a_2.i(this.negativeGlassBg, builder, ", negativeGlassBg2=");
        g0.a_2.i(this.negativeGlassBg2, builder, ", glassOnColorBg=");
        return builder.append(W.q_2.i(this.glassOnColorBg)).append(')').toString();
    }
}
