/*
 * Immutable holder of three long values with field-wise equals, hashCode and toString.
 */
package app.theme;

public final class OnColor {
    public final long onColorText;
    public final long onColorText2;
    public final long onColorText3;

    public OnColor(long onColorText, long onColorText2, long onColorText3) {
        this.onColorText = onColorText;
        this.onColorText2 = onColorText2;
        this.onColorText3 = onColorText3;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof OnColor)) {
            return false;
        }
        OnColor onColor = (OnColor) obj;
        // Compares the three fields in order through W.q_2.c, stopping at the first comparison
        // that fails.
        if (!W.q_2.c(this.onColorText, onColor.onColorText)) {
            return false;
        }
        if (!W.q_2.c(this.onColorText2, onColor.onColorText2)) {
            return false;
        }
        return W.q_2.c(this.onColorText3, onColor.onColorText3);
    }

    @Override
    public final int hashCode() {
        // The first field's hash times 31 goes through w1.a_2.e together with the second field;
        // the third field's Long.hashCode is added last, outside that call.
        return Long.hashCode(this.onColorText3) + w1.a_2.e(Long.hashCode(this.onColorText) * 31, 31, this.onColorText2);
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder("OnColor(onColorText=");
        // Each call is passed the label for the following field, so the order here must match the
        // field order.
        g0.a_2.i(this.onColorText, builder, ", onColorText2=");
        g0.a_2.i(this.onColorText2, builder, ", onColorText3=");
        return builder.append(W.q_2.i(this.onColorText3)).append(')').toString();
    }
}
