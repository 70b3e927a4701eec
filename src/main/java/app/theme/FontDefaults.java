package app.theme;

import androidx.compose.runtime.CompositionLocalKt;
import androidx.compose.runtime.ProvidableCompositionLocal;

public abstract class FontDefaults {
    public static final ProvidableCompositionLocal<ColorSystem> fontFamily;

    static {
        // The family is built from the dark color system; the light one is only passed on, never
        // stored.
        fontFamily = CompositionLocalKt.staticCompositionLocalOf(ColorSystemProvider.dark);
        ColorSystemProvider.light.invoke();
    }
}
