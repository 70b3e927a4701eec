package app.theme;

import androidx.compose.runtime.ProvidableCompositionLocal;

public abstract class FontRegistry {
    /**
     * Not final, so it can be reassigned; it starts as FontDefaults.localColorSystem at class
     * initialization.
     */
    public static ProvidableCompositionLocal<ColorSystem> localColorSystem = FontDefaults.localColorSystem;
}
