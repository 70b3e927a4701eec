/*
 * Builds one Compose FontFamily from ten resource-backed Font entries when the class is
 * initialized and publishes it as a static field. The static block then makes two more Font lists
 * through the same ResourceFonts.font calls, so those calls also run during class initialization.
 */
package app.theme;

import androidx.compose.ui.text.font.Font;
import androidx.compose.ui.text.font.FontFamily;
import androidx.compose.ui.text.font.FontFamilyKt;
import androidx.compose.ui.text.font.FontWeight;

import java.util.Arrays;

import java.util.Collection;

/**
 * Abstract and holding only static members, so it is reached through its field and is not
 * instantiated directly.
 */
public abstract class DefaultFontFamilies {
    /**
     * Ten resource ids, each paired with a FontWeight. Two entries create a new FontWeight(950) instead of using
     * a shared constant.
     */
    public static final FontFamily appFontFamily = FontFamilyKt.FontFamily(Arrays.asList(new Font[]{ResourceFonts.font(2131230737, FontWeight.Companion.getMedium()), ResourceFonts.font(2131230731, FontWeight.Companion.getNormal()), ResourceFonts.font(2131230732, FontWeight.Companion.getBold()), ResourceFonts.font(2131230733, new FontWeight(950)), ResourceFonts.font(2131230734, FontWeight.Companion.getExtraBold()), ResourceFonts.font(2131230735, new FontWeight(950)), ResourceFonts.font(2131230736, FontWeight.Companion.getBlack()), ResourceFonts.font(2131230738, FontWeight.Companion.getLight()), ResourceFonts.font(2131230740, FontWeight.Companion.getThin()), ResourceFonts.font(2131230739, FontWeight.Companion.getExtraLight())}));

    static {
        // Further font lists are built and checked, but not kept.
        if (((Collection) Arrays.asList(new Font[]{ResourceFonts.font(2131230738, FontWeight.Companion.getNormal()), ResourceFonts.font(2131230737, FontWeight.Companion.getMedium()), ResourceFonts.font(2131230732, FontWeight.Companion.getBold()), ResourceFonts.font(2131230735, FontWeight.Companion.getExtraBold())})).isEmpty()) {
            // Field initializers run in text order, so appFontFamily is already set when this
            // block runs; an exception thrown here fails class initialization, and the class
            // cannot be used afterwards.
            throw new IllegalStateException("At least one font should be passed to FontFamily");
        }
        // This second list pairs two other resource ids with bold and semi-bold weights and goes
        // through the same emptiness test.
        if (((Collection) Arrays.asList(new Font[]{ResourceFonts.font(2131230729, FontWeight.Companion.getBold()), ResourceFonts.font(2131230730, FontWeight.Companion.getSemiBold())})).isEmpty()) {
            throw new IllegalStateException("At least one font should be passed to FontFamily");
        }
    }
}
