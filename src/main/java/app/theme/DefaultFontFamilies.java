package app.theme;

import A0.D_2;
import A0.K_2;
import A0.v_2;

import java.util.Collection;

public abstract class DefaultFontFamilies {
    /**
     * Ten resource ids, each paired with a D_2. Two entries create a new D_2(950) instead of using
     * a shared constant.
     */
    public static final v_2 fontFamily = new v_2(a4.k_2.R(new K_2[]{a.a_2.b(2131230737, D_2.j), a.a_2.b(2131230731, D_2.m), a.a_2.b(2131230732, D_2.k), a.a_2.b(2131230733, new D_2(950)), a.a_2.b(2131230734, D_2.l), a.a_2.b(2131230735, new D_2(950)), a.a_2.b(2131230736, D_2.h), a.a_2.b(2131230738, D_2.c), a.a_2.b(2131230740, D_2.b), a.a_2.b(2131230739, D_2.e)}));

    static {
        // Further font lists are built and checked, but not kept.
        if (((Collection) a4.k_2.R(new K_2[]{a.a_2.b(2131230738, D_2.i), a.a_2.b(2131230737, D_2.j), a.a_2.b(2131230732, D_2.k), a.a_2.b(2131230735, D_2.l)})).isEmpty()) {
            // A throw here fails class initialization, so every later use of the class raises
            // NoClassDefFoundError.
            throw new IllegalStateException("At least one font should be passed to FontFamily");
        }
        if (((Collection) a4.k_2.R(new K_2[]{a.a_2.b(2131230729, D_2.k), a.a_2.b(2131230730, D_2.g)})).isEmpty()) {
            throw new IllegalStateException("At least one font should be passed to FontFamily");
        }
    }
}
