/*
 * Checks the colour palettes, their value semantics and the app theme as Compose reads them under
 * Robolectric. The compose helper hosts content in a fresh ComponentActivity and idles the looper,
 * so composition has run before a test reads the values it captured. Palette tests compare named
 * fields against ColorValues constants. The theme test reads the composition locals outside and
 * inside appTheme, then checks text styles. It also checks that the app font family's resources
 * load and resolve by weight.
 */
package ir.cysano.app

import android.graphics.Typeface
import androidx.activity.ComponentActivity
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.text.font.FontListFontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.font.ResourceFont
import androidx.compose.ui.text.font.createFontFamilyResolver
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.sp
import androidx.core.content.res.ResourcesCompat
import app.theme.ColorSystem
import app.theme.ColorSystemProvider
import app.theme.ColorValues
import app.theme.DefaultFontFamilies
import app.theme.FontRegistry
import app.theme.OnColor
import app.theme.appTheme
import app.typography.AppTypography
import app.typography.TypographyLocals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The colour system and the typography, as Compose reads them. */
@RunWith(RobolectricTestRunner::class)
class ThemeTest {
    /**
     * Composition runs only when the looper is idled, so the captured variables are filled before
     * the helper returns.
     */
    private fun compose(content: @Composable () -> Unit) {
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        activity.setContentView(ComposeView(activity).apply { setContent(content) })
        Screen.idle()
    }

    @Test
    fun palettesPutEachTokenInItsField() {
        // Each assertion pins one token to one field, so a swapped assignment inside a palette
        // fails.
        val light = ColorSystemProvider.light()
        assertEquals(ColorValues.Neutral1, light.neutral.text)
        assertEquals(ColorValues.Neutral4, light.neutral.stroke5)
        assertEquals(ColorValues.Neutral12, light.onNegative.onNegativeText2)
        assertEquals(ColorValues.Approve6, light.approve.approveBg)
        assertEquals(ColorValues.Warning7, light.warning.warningStroke3)
        assertEquals(ColorValues.Primary4, light.primaryBrand.gradPrimaryBrandDark)
        assertEquals(ColorValues.Base2, light.surface.gradShellDark)
        val dark = ColorSystemProvider.dark()
        assertEquals(ColorValues.Neutral2, dark.neutral.text)
        assertEquals(ColorValues.Critical1, dark.critical.criticalBg5)
        assertEquals(ColorValues.Base1, dark.surface.gradShell)
        // A provider built with 7 and then invoked must produce a system equal to dark().
        assertEquals(dark, ColorSystemProvider(7)())
    }

    @Test
    fun coloursCompareHashAndPrintByValue() {
        assertEquals(ColorSystemProvider.light(), ColorSystemProvider.light())
        assertEquals(ColorSystemProvider.light().hashCode(), ColorSystemProvider.light().hashCode())
        assertNotEquals(ColorSystemProvider.light(), ColorSystemProvider.dark())
        val (a, b, c) = listOf(ColorValues.Base1, ColorValues.Link, ColorValues.Approve3)
        // OnColor's hash folds its three fields in order with factor 31, so swapping two fields
        // changes the hash.
        assertEquals((a.hashCode() * 31 + b.hashCode()) * 31 + c.hashCode(), OnColor(a, b, c).hashCode())
        assertNotEquals(OnColor(a, b, c).hashCode(), OnColor(b, a, c).hashCode())
        // ColorValues entries are Longs, and toString renders each one as the Compose Color of its
        // unsigned value.
        fun text(v: Long) = Color(v.toULong()).toString()
        assertEquals("OnColor(onColorText=${text(a)}, onColorText2=${text(b)}, onColorText3=${text(c)})", OnColor(a, b, c).toString())
    }

    @Test
    fun appThemeProvidesTheColourSystemAndTypographyOnTheAppFonts() {
        var outside: ColorSystem? = null
        var themed: ColorSystem? = null
        var typography: AppTypography? = null
        var defaultTypography: AppTypography? = null
        compose {
            // Outside appTheme, the locals hold their defaults: the dark palette and a default
            // AppTypography. Inside appTheme they hold the light palette.
            outside = FontRegistry.localColorSystem.current
            defaultTypography = TypographyLocals.localTypography.current
            appTheme {
                themed = FontRegistry.localColorSystem.current
                typography = TypographyLocals.localTypography.current
            }
        }
        assertEquals(ColorSystemProvider.dark(), outside)
        assertEquals(ColorSystemProvider.light(), themed)
        assertEquals(AppTypography(), defaultTypography)
        // bodyRegular is 14 sp text on a 24 sp line, at normal weight, in the app font family.
        val body = typography!!.bodyRegular
        assertEquals(14.sp, body.fontSize)
        assertEquals(24.sp, body.lineHeight)
        assertEquals(FontWeight.Normal, body.fontWeight)
        assertEquals(DefaultFontFamilies.appFontFamily, body.fontFamily)
        // h1 has no line height and otc no font size, so those fields stay Unspecified.
        assertEquals(TextUnit.Unspecified, typography!!.h1.lineHeight)
        assertEquals(TextUnit.Unspecified, typography!!.otc.fontSize)
        // bodyHeavy uses weight 950, above the heaviest named weight.
        assertEquals(FontWeight(950), typography!!.bodyHeavy.fontWeight)

        val fonts = (DefaultFontFamilies.appFontFamily as FontListFontFamily).fonts
        // The family lists ten fonts, and each must load as a resource font.
        assertEquals(10, fonts.size)
        for (font in fonts) {
            val id = (font as ResourceFont).resId
            assert(id in 2131230729..2131230740)
            assertNotNull(ResourcesCompat.getFont(Robolectric.buildActivity(ComponentActivity::class.java).get(), id))
        }
        // Robolectric's typeface keeps the weight of the font file it was built from.
        val resolver = createFontFamilyResolver(Robolectric.buildActivity(ComponentActivity::class.java).get())
        fun fileWeight(weight: FontWeight) =
            shadowOf(resolver.resolve(DefaultFontFamilies.appFontFamily, weight).value as Typeface).fontDescription.style
        // Bold must resolve to a file of weight 600 or more and Light to one below, which shows
        // resolution picks files by weight.
        assertTrue(fileWeight(FontWeight.Bold) >= 600)
        assertTrue(fileWeight(FontWeight.Light) < 600)
    }
}
