/*
 * Immutable pair of long values, hover and press, with field-by-field equality, a 31-based hash
 * and a readable toString.
 */
package app.theme;

import W.q_2;

public final class InteractionColors {
    public final long hover;
    public final long press;
    public InteractionColors(long hover, long press) {
        this.hover = hover;
        this.press = press;
    }
    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (!(obj instanceof InteractionColors)) {
                return false;
            }
            InteractionColors interactionColors = (InteractionColors) obj;
            // Both fields must pass q_2.c, hover first; a non-InteractionColors argument returns
            // false earlier.
            if (!q_2.c(this.hover, interactionColors.hover) || !q_2.c(this.press, interactionColors.press)) {
                return false;
            }
        }
        return true;
    }
    @Override
    public final int hashCode() {
        // hover's hash times 31 plus press's hash; for example, hover 1L and press 2L give 1 * 31
        // + 2 = 33.
        return Long.hashCode(this.press) + (Long.hashCode(this.hover) * 31);
    }
    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("Interactions(hover=");
        g0.a_2.i(this.hover, sb, ", press=");
        return sb.append(q_2.i(this.press)).append(')').toString();
    }
}
