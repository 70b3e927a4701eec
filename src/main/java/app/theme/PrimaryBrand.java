/*
 * Immutable holder of fifteen long values, set once by the constructor, with equals, hashCode and
 * toString all walking the fields in the same declaration order. Any field added or removed has to
 * be reflected in the constructor and in all three methods, or instances could compare, hash or
 * print inconsistently.
 */
package app.theme;

/**
 * The class is final, so equals can rely on instanceof alone without a getClass check and stays
 * symmetric.
 */
public final class PrimaryBrand {
    public final long primaryBrandText;
    public final long primaryBrandText2;
    public final long primaryBrandBg;
    public final long primaryBrandBg2;
    public final long primaryBrandBg3;
    public final long primaryBrandBg4;
    public final long primaryBrandBg5;
    public final long primaryBrandGlassBg;
    public final long primaryBrandGlassBg2;
    public final long primaryBrandStroke;
    public final long primaryBrandStroke2;
    public final long primaryBrandStroke3;
    public final long primaryBrandStroke4;
    public final long gradPrimaryBrand;
    public final long gradPrimaryBrandDark;

    /**
     * Parameters are assigned by position with no checking. All fifteen are longs, so passing two
     * in the wrong order compiles and silently yields a different instance.
     */
    public PrimaryBrand(long primaryBrandText, long primaryBrandText2, long primaryBrandBg, long primaryBrandBg2, long primaryBrandBg3, long primaryBrandBg4, long primaryBrandBg5, long primaryBrandGlassBg, long primaryBrandGlassBg2, long primaryBrandStroke, long primaryBrandStroke2, long primaryBrandStroke3, long primaryBrandStroke4, long gradPrimaryBrand, long gradPrimaryBrandDark) {
        this.primaryBrandText = primaryBrandText;
        this.primaryBrandText2 = primaryBrandText2;
        this.primaryBrandBg = primaryBrandBg;
        this.primaryBrandBg2 = primaryBrandBg2;
        this.primaryBrandBg3 = primaryBrandBg3;
        this.primaryBrandBg4 = primaryBrandBg4;
        this.primaryBrandBg5 = primaryBrandBg5;
        this.primaryBrandGlassBg = primaryBrandGlassBg;
        this.primaryBrandGlassBg2 = primaryBrandGlassBg2;
        this.primaryBrandStroke = primaryBrandStroke;
        this.primaryBrandStroke2 = primaryBrandStroke2;
        this.primaryBrandStroke3 = primaryBrandStroke3;
        this.primaryBrandStroke4 = primaryBrandStroke4;
        this.gradPrimaryBrand = gradPrimaryBrand;
        this.gradPrimaryBrandDark = gradPrimaryBrandDark;
    }

    @Override
    public final boolean equals(Object obj) {
        // The identity check lets an instance equal itself without the fifteen field comparisons.
        if (this == obj) {
            return true;
        }
        // Also rejects null, since instanceof is false for null.
        if (!(obj instanceof PrimaryBrand)) {
            return false;
        }
        PrimaryBrand primaryBrand = (PrimaryBrand) obj;
        // Runs fifteen field comparisons through W.q_2.c in declaration order; the first mismatch
        // returns false, so later fields are not examined.
        if (!W.q_2.c(this.primaryBrandText, primaryBrand.primaryBrandText)) {
            return false;
        }
        if (!W.q_2.c(this.primaryBrandText2, primaryBrand.primaryBrandText2)) {
            return false;
        }
        if (!W.q_2.c(this.primaryBrandBg, primaryBrand.primaryBrandBg)) {
            return false;
        }
        if (!W.q_2.c(this.primaryBrandBg2, primaryBrand.primaryBrandBg2)) {
            return false;
        }
        if (!W.q_2.c(this.primaryBrandBg3, primaryBrand.primaryBrandBg3)) {
            return false;
        }
        if (!W.q_2.c(this.primaryBrandBg4, primaryBrand.primaryBrandBg4)) {
            return false;
        }
        if (!W.q_2.c(this.primaryBrandBg5, primaryBrand.primaryBrandBg5)) {
            return false;
        }
        if (!W.q_2.c(this.primaryBrandGlassBg, primaryBrand.primaryBrandGlassBg)) {
            return false;
        }
        if (!W.q_2.c(this.primaryBrandGlassBg2, primaryBrand.primaryBrandGlassBg2)) {
            return false;
        }
        if (!W.q_2.c(this.primaryBrandStroke, primaryBrand.primaryBrandStroke)) {
            return false;
        }
        if (!W.q_2.c(this.primaryBrandStroke2, primaryBrand.primaryBrandStroke2)) {
            return false;
        }
        if (!W.q_2.c(this.primaryBrandStroke3, primaryBrand.primaryBrandStroke3)) {
            return false;
        }
        if (!W.q_2.c(this.primaryBrandStroke4, primaryBrand.primaryBrandStroke4)) {
            return false;
        }
        if (!W.q_2.c(this.gradPrimaryBrand, primaryBrand.gradPrimaryBrand)) {
            return false;
        }
        // The last field's comparison result is the method's answer once all fourteen before it
        // matched.
        return W.q_2.c(this.gradPrimaryBrandDark, primaryBrand.gradPrimaryBrandDark);
    }

    @Override
    public final int hashCode() {
        // Thirteen nested w1.a_2.e calls, innermost first. The seed is 31 times Long.hashCode of
        // primaryBrandText, then primaryBrandText2 through gradPrimaryBrand are folded in one per
        // call, each with multiplier 31.
        int e = w1.a_2.e(w1.a_2.e(w1.a_2.e(w1.a_2.e(w1.a_2.e(w1.a_2.e(w1.a_2.e(w1.a_2.e(w1.a_2.e(w1.a_2.e(w1.a_2.e(w1.a_2.e(w1.a_2.e(Long.hashCode(this.primaryBrandText) * 31, 31, this.primaryBrandText2), 31, this.primaryBrandBg), 31, this.primaryBrandBg2), 31, this.primaryBrandBg3), 31, this.primaryBrandBg4), 31, this.primaryBrandBg5), 31, this.primaryBrandGlassBg), 31, this.primaryBrandGlassBg2), 31, this.primaryBrandStroke), 31, this.primaryBrandStroke2), 31, this.primaryBrandStroke3), 31, this.primaryBrandStroke4), 31, this.gradPrimaryBrand);
        // The final field is added with Long.hashCode outside the nested calls rather than through
        // w1.a_2.e.
        return Long.hashCode(this.gradPrimaryBrandDark) + e;
    }

    @Override
    public final String toString() {
        // The builder starts with the class name and the first label; every later label arrives
        // through the g0.a_2.i call for the field before it.
        StringBuilder builder = new StringBuilder("PrimaryBrand(primaryBrandText=");
        g0.a_2.i(this.primaryBrandText, builder, ", primaryBrandText2=");
        g0.a_2.i(this.primaryBrandText2, builder, ", primaryBrandBg=");
        g0.a_2.i(this.primaryBrandBg, builder, ", primaryBrandBg2=");
        g0.a_2.i(this.primaryBrandBg2, builder, ", primaryBrandBg3=");
        g0.a_2.i(this.primaryBrandBg3, builder, ", primaryBrandBg4=");
        g0.a_2.i(this.primaryBrandBg4, builder, ", primaryBrandBg5=");
        g0.a_2.i(this.primaryBrandBg5, builder, ", primaryBrandGlassBg=");
        g0.a_2.i(this.primaryBrandGlassBg, builder, ", primaryBrandGlassBg2=");
        g0.a_2.i(this.primaryBrandGlassBg2, builder, ", primaryBrandStroke=");
        g0.a_2.i(this.primaryBrandStroke, builder, ", primaryBrandStroke2=");
        g0.a_2.i(this.primaryBrandStroke2, builder, ", primaryBrandStroke3=");
        g0.a_2.i(this.primaryBrandStroke3, builder, ", primaryBrandStroke4=");
        g0.a_2.i(this.primaryBrandStroke4, builder, ", gradPrimaryBrand=");
        g0.a_2.i(this.gradPrimaryBrand, builder, ", gradPrimaryBrandDark=");
        // The last field is formatted with W.q_2.i and appended with the closing parenthesis,
        // since no further label follows it.
        return builder.append(W.q_2.i(this.gradPrimaryBrandDark)).append(')').toString();
    }
}
