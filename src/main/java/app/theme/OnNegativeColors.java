/*
 * Immutable pair of long values with equality, hash and string form built from both fields.
 */
package app.theme;

public final class OnNegativeColors {
    public final long onNegativeText;
    public final long onNegativeText2;

    public OnNegativeColors(long onNegativeText, long onNegativeText2) {
        this.onNegativeText = onNegativeText;
        this.onNegativeText2 = onNegativeText2;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof OnNegativeColors)) {
            return false;
        }
        OnNegativeColors onNegativeColors = (OnNegativeColors) obj;
        if (!W.q_2.c(this.onNegativeText, onNegativeColors.onNegativeText)) {
            return false;
        }
        return W.q_2.c(this.onNegativeText2, onNegativeColors.onNegativeText2);
    }

    @Override
    public final int hashCode() {
        // Plain 31-based combination: for onNegativeText 1 and onNegativeText2 2, Long.hashCode
        // gives 1 and 2, so the result is 1*31+2 = 33; int overflow wraps silently.
        return Long.hashCode(this.onNegativeText2) + (Long.hashCode(this.onNegativeText) * 31);
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder("OnNegativeColors(onNegativeText=");
        // Writes the first field followed by the second field's label; the second value and the
        // closing parenthesis come after.
        g0.a_2.i(this.onNegativeText, builder, ", onNegativeText2=");
        return builder.append(W.q_2.i(this.onNegativeText2)).append(')').toString();
    }
}
