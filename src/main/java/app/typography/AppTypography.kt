package app.typography

import androidx.compose.ui.text.font.FontWeight
import C2.g_2
import app.theme.DefaultFontFamilies
import androidx.compose.ui.text.TextStyle as C_2
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.unit.TextUnit

// Each style sets font size, weight, family and line height; the last argument marks the parameters left at their defaults.
data class AppTypography(
    val titleStrong: C_2 = C_2(g_2.z(24), FontWeight.SemiBold, DefaultFontFamilies.appFontFamily, g_2.z(40), 16646105),
    val headlineStrong: C_2 = C_2(
        g_2.z(20),
        FontWeight.SemiBold,
        DefaultFontFamilies.appFontFamily,
        g_2.z(36),
        16646105),
    val bodyLargeMedium: C_2 = C_2(
        g_2.z(16),
        FontWeight.Medium,
        DefaultFontFamilies.appFontFamily,
        g_2.z(28),
        16646105,
    ),
    val BodyLargerRegular: C_2 = C_2(
        g_2.z(16),
        FontWeight.Normal,
        DefaultFontFamilies.appFontFamily,
        g_2.z(28),
        16646105,
    ),
    val bodyRegular: C_2 = C_2(
        g_2.z(14),
        FontWeight.Normal,
        DefaultFontFamilies.appFontFamily,
        g_2.z(24),
        16646105,
    ),
    val bodyMedium: C_2 = C_2(
        g_2.z(14),
        FontWeight.Medium,
        DefaultFontFamilies.appFontFamily,
        g_2.z(24),
        16646105,
    ),
    val bodyStrong: C_2 = C_2(
        g_2.z(14),
        FontWeight.Bold,
        DefaultFontFamilies.appFontFamily,
        g_2.z(24),
        16646105,),
    val bodyLargeStrong: C_2 = C_2(
        g_2.z(16),
        FontWeight(700),
        DefaultFontFamilies.appFontFamily,
        g_2.z(28),
        16646105,),
    val bodyHeavy: C_2 = C_2(
        g_2.z(14),
        FontWeight(950),
        DefaultFontFamilies.appFontFamily,
        g_2.z(24),
        16646105,),
    val captionMedium: C_2 = C_2(
        g_2.z(12),
        FontWeight.Medium,
        DefaultFontFamilies.appFontFamily,
        g_2.z(20),
        16646105,),
    val captionRegular: C_2 = C_2(
        g_2.z(12),
        FontWeight.Normal,
        DefaultFontFamilies.appFontFamily,
        g_2.z(20),
        16646105,),
    val captionStrong: C_2 = C_2(
        g_2.z(11),
        FontWeight.Bold,
        DefaultFontFamilies.appFontFamily,
        g_2.z(20),
        16646105,),
    val captionSmallRegular: C_2 = C_2(
        g_2.z(10),
        FontWeight.Normal,
        DefaultFontFamilies.appFontFamily,
        g_2.z(16),
        16646105,),
    val captionSmallMedium: C_2 = C_2(
        g_2.z(10),
        FontWeight.Medium,
        DefaultFontFamilies.appFontFamily,
        g_2.z(16),
        16646105),
    val captionSmallHeavy: C_2 = C_2(
        g_2.z(10),
        FontWeight(950),
        DefaultFontFamilies.appFontFamily,
        g_2.z(16),
        16646105,),
    val displayStrong: C_2 = C_2(
        g_2.z(32),
        FontWeight.SemiBold,
        DefaultFontFamilies.appFontFamily,
        g_2.z(48),
        16646105,),
    val headLineStrong: C_2 = C_2(
        g_2.z(20),
        FontWeight.SemiBold,
        DefaultFontFamilies.appFontFamily,
        g_2.z(36),
        16646105,),
    val subtitle3Mono: C_2 = C_2(
        g_2.z(12),
        FontWeight.Light,
        DefaultFontFamilies.appFontFamily,
        g_2.z(18),
        16646105),
    val captionBold: C_2 = C_2(
        g_2.z(10),
        FontWeight.Bold,
        DefaultFontFamilies.appFontFamily,
        g_2.z(16),
        16646105,),
    val subtitleBold_2_5: C_2 = C_2(
        g_2.z(13),
        FontWeight.Bold,
        DefaultFontFamilies.appFontFamily,
        g_2.z(20),
        16646105,),
    val subtitle3ExtraBold: C_2 = C_2(
        g_2.z(12),
        FontWeight.ExtraBold,
        DefaultFontFamilies.appFontFamily,
        g_2.z(20),
        16646105,),
    val subtitle3Bold: C_2 = C_2(
        g_2.z(12),
        FontWeight.Bold,
        DefaultFontFamilies.appFontFamily,
        g_2.z(20),
        16646105,),
    val overLineMedium: C_2 = C_2(
        g_2.z(10),
        FontWeight.Medium,
        DefaultFontFamilies.appFontFamily,
        g_2.z(12),
        16646105,),
    val h1: C_2 = C_2(fontSize = g_2.z(24), fontWeight = FontWeight.Normal, fontFamily = DefaultFontFamilies.appFontFamily),
    val h6: C_2 = C_2(g_2.z(16), FontWeight.Bold, DefaultFontFamilies.appFontFamily, g_2.z(16), 16646105),
    val otc: C_2 = C_2(fontWeight = FontWeight.Normal, fontFamily = DefaultFontFamilies.appFontFamily, lineHeight = g_2.z(22))
)

/**
 * A style of size, weight, family and line height; defaultMask marks every other parameter as left
 * at its default.
 */
private fun C_2(fontSize: TextUnit, fontWeight: FontWeight, fontFamily: FontFamily, lineHeight: TextUnit, defaultMask: Int): C_2 =
    C_2(fontSize = fontSize, fontWeight = fontWeight, fontFamily = fontFamily, lineHeight = lineHeight)
