/*
 * Immutable holder for thirteen long values, named as four text, four background and five stroke
 * slots, that are compared, hashed and printed one field at a time. equals, hashCode and toString
 * all visit the fields in constructor order: text to text4, bg to bg4, then stroke to stroke5. A
 * new field must go into the constructor and all three methods together, or the equals and
 * hashCode agreement breaks.
 */
package app.theme;

import W.q_2;

public final class NeutralColors {
    public final long bg;
    public final long bg2;
    public final long bg3;
    public final long bg4;
    public final long stroke;
    public final long stroke2;
    public final long stroke3;
    public final long stroke4;
    public final long stroke5;
    public final long text;
    public final long text2;
    public final long text3;
    public final long text4;
    /**
     * Callers pass values in this order (texts, then backgrounds, then strokes), which is not the
     * order in which the fields are declared.
     */
    public NeutralColors(long text, long text2, long text3, long text4, long bg, long bg2, long bg3, long bg4, long stroke, long stroke2, long stroke3, long stroke4, long stroke5) {
        this.text = text;
        this.text2 = text2;
        this.text3 = text3;
        this.text4 = text4;
        this.bg = bg;
        this.bg2 = bg2;
        this.bg3 = bg3;
        this.bg4 = bg4;
        this.stroke = stroke;
        this.stroke2 = stroke2;
        this.stroke3 = stroke3;
        this.stroke4 = stroke4;
        this.stroke5 = stroke5;
    }
    @Override
    public final boolean equals(Object obj) {
        // The same reference is equal at once; otherwise the argument must be a NeutralColors and
        // all thirteen field pairs must pass q_2.c, checked left to right and stopping at the
        // first failure.
        if (this != obj) {
            if (!(obj instanceof NeutralColors)) {
                return false;
            }
            NeutralColors neutralColors = (NeutralColors) obj;
            if (!q_2.c(this.text, neutralColors.text) || !q_2.c(this.text2, neutralColors.text2) || !q_2.c(this.text3, neutralColors.text3) || !q_2.c(this.text4, neutralColors.text4) || !q_2.c(this.bg, neutralColors.bg) || !q_2.c(this.bg2, neutralColors.bg2) || !q_2.c(this.bg3, neutralColors.bg3) || !q_2.c(this.bg4, neutralColors.bg4) || !q_2.c(this.stroke, neutralColors.stroke) || !q_2.c(this.stroke2, neutralColors.stroke2) || !q_2.c(this.stroke3, neutralColors.stroke3) || !q_2.c(this.stroke4, neutralColors.stroke4) || !q_2.c(this.stroke5, neutralColors.stroke5)) {
                return false;
            }
        }
        return true;
    }
    @Override
    public final int hashCode() {
        // Seeds with text's Long.hashCode times 31, folds text2 through stroke4 one at a time
        // through w1.a_2.e with 31, and then adds stroke5's Long.hashCode without a final
        // multiply.
        return Long.hashCode(this.stroke5) + w1.a_2.e(w1.a_2.e(w1.a_2.e(w1.a_2.e(w1.a_2.e(w1.a_2.e(w1.a_2.e(w1.a_2.e(w1.a_2.e(w1.a_2.e(w1.a_2.e(Long.hashCode(this.text) * 31, 31, this.text2), 31, this.text3), 31, this.text4), 31, this.bg), 31, this.bg2), 31, this.bg3), 31, this.bg4), 31, this.stroke), 31, this.stroke2), 31, this.stroke3), 31, this.stroke4);
    }
    @Override
    public final String toString() {
        // Builds NeutralColors(text=..., ..., stroke5=...); each g0.a_2.i call appends one field
        // value and then the label for the next field, and the closing value is appended by hand.
        StringBuilder sb = new StringBuilder("NeutralColors(text=");
        g0.a_2.i(this.text, sb, ", text2=");
        g0.a_2.i(this.text2, sb, ", text3=");
        g0.a_2.i(this.text3, sb, ", text4=");
        g0.a_2.i(this.text4, sb, ", bg=");
        g0.a_2.i(this.bg, sb, ", bg2=");
        g0.a_2.i(this.bg2, sb, ", bg3=");
        g0.a_2.i(this.bg3, sb, ", bg4=");
        g0.a_2.i(this.bg4, sb, ", stroke=");
        g0.a_2.i(this.stroke, sb, ", stroke2=");
        g0.a_2.i(this.stroke2, sb, ", stroke3=");
        g0.a_2.i(this.stroke3, sb, ", stroke4=");
        g0.a_2.i(this.stroke4, sb, ", stroke5=");
        return sb.append(q_2.i(this.stroke5)).append(')').toString();
    }
}
