package app.theme;

import D.s0_2;

public abstract class FontRegistry {
    /**
     * Not final, so it can be reassigned; it starts as FontDefaults.fontFamily at class
     * initialization.
     */
    public static s0_2 defaultFont = FontDefaults.fontFamily;
}
