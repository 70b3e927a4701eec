/*
 * Immutable pair of long values with field-wise equality, a 31-based hash and a labelled string
 * form.
 */
package app.theme;

public final class PrimaryBrandGlass {
    public final long primaryBrandBgGlass;
    public final long primaryBrandBgGlass2;

    public PrimaryBrandGlass(long primaryBrandBgGlass, long primaryBrandBgGlass2) {
        this.primaryBrandBgGlass = primaryBrandBgGlass;
        this.primaryBrandBgGlass2 = primaryBrandBgGlass2;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PrimaryBrandGlass)) {
            return false;
        }
        PrimaryBrandGlass primaryBrandGlass = (PrimaryBrandGlass) obj;
        // Compares the first field, then returns the comparison of the second, both through
        // W.q_2.c.
        if (!W.q_2.c(this.primaryBrandBgGlass, primaryBrandGlass.primaryBrandBgGlass)) {
            return false;
        }
        return W.q_2.c(this.primaryBrandBgGlass2, primaryBrandGlass.primaryBrandBgGlass2);
    }

    @Override
    public final int hashCode() {
        // With primaryBrandBgGlass 2 and primaryBrandBgGlass2 5, Long.hashCode returns 2 and 5,
        // giving 2*31+5 = 67. Swapping the two values gives 5*31+2 = 157, so field order matters.
        return Long.hashCode(this.primaryBrandBgGlass2) + (Long.hashCode(this.primaryBrandBgGlass) * 31);
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder("PrimaryBrandGlass(primaryBrandBgGlass=");
        g0.a_2.i(this.primaryBrandBgGlass, builder, ", primaryBrandBgGlass2=");
        return builder.append(W.q_2.i(this.primaryBrandBgGlass2)).append(')').toString();
    }
}
