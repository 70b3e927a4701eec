package app.theme;

import androidx.compose.runtime.CompositionLocalKt;
import androidx.compose.runtime.ProvidableCompositionLocal;

public abstract class FontDefaults {
    public static final ProvidableCompositionLocal<ColorSystem> localColorSystem;

    static {
        // The local defaults to the dark color system; the light one is only built, never
        // stored.
        localColorSystem = CompositionLocalKt.staticCompositionLocalOf(ColorSystemProvider.dark);
        ColorSystemProvider.light.invoke();
    }
}
