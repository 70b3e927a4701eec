/*
 * Immutable wrapper for a single long, negativeBg, that is compared, hashed and printed through
 * that one field.
 */
package app.theme;

import W.q_2;

public final class NegativeColor {
    public final long negativeBg;
    public NegativeColor(long negativeBg) {
        this.negativeBg = negativeBg;
    }
    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            // The type check runs first, so the cast is reached only for NegativeColor arguments.
            if (!(obj instanceof NegativeColor) || !q_2.c(this.negativeBg, ((NegativeColor) obj).negativeBg)) {
                return false;
            }
        }
        return true;
    }
    @Override
    public final int hashCode() {
        return Long.hashCode(this.negativeBg);
    }
    @Override
    public final String toString() {
        return "Negative(negativeBg=" + q_2.i(this.negativeBg) + ")";
    }
}
