package app.theme;

import D.W0_2;

public abstract class FontDefaults {
    public static final W0_2 fontFamily;

    static {
        // The family is built from the dark color system; the light one is only passed on, never
        // stored.
        fontFamily = new W0_2(ColorSystemProvider.dark);
        A2.a_2.A(ColorSystemProvider.light);
    }
}
