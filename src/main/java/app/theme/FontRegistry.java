package app.theme;

import androidx.compose.runtime.ProvidableCompositionLocal;

public abstract class FontRegistry {
    /**
     * Not final, so it can be reassigned; it starts as FontDefaults.fontFamily at class
     * initialization.
     */
    public static ProvidableCompositionLocal<ColorSystem> defaultFont = FontDefaults.fontFamily;
}
