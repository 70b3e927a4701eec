/*
 * Immutable holder of three long values; equality, hashing and printing each go through all three
 * fields in declaration order.
 */
package app.theme;

public final class Surface {
    public final long smoke;
    public final long gradShell;
    public final long gradShellDark;

    public Surface(long smoke, long gradShell, long gradShellDark) {
        this.smoke = smoke;
        this.gradShell = gradShell;
        this.gradShellDark = gradShellDark;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Surface)) {
            return false;
        }
        Surface surface = (Surface) obj;
        // Stops at the first field that W.q_2.c rejects; the last comparison's result is returned
        // as is.
        if (!W.q_2.c(this.smoke, surface.smoke)) {
            return false;
        }
        if (!W.q_2.c(this.gradShell, surface.gradShell)) {
            return false;
        }
        return W.q_2.c(this.gradShellDark, surface.gradShellDark);
    }

    @Override
    public final int hashCode() {
        // The hash of smoke times 31 goes through w1.a_2.e together with gradShell; the
        // Long.hashCode of gradShellDark is added afterwards.
        return Long.hashCode(this.gradShellDark) + w1.a_2.e(Long.hashCode(this.smoke) * 31, 31, this.gradShell);
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder("Surface(smoke=");
        // Each call is given the label of the next field, so reordering these lines would mislabel
        // values.
        g0.a_2.i(this.smoke, builder, ", gradShell=");
        g0.a_2.i(this.gradShell, builder, ", gradShellDark=");
        return builder.append(W.q_2.i(this.gradShellDark)).append(')').toString();
    }
}
