/*
 * Groups the app's colour tokens into one immutable value, one field per family of colour roles;
 * ColorSystemProvider fills every field for a light or dark mode.
 */
package app.theme

data class ColorSystem(
    val neutral: NeutralColors,
    val onNegative: OnNegativeColors,
    val onColor: OnColor,
    val approve: ApproveColors,
    val warning: Warning,
    val critical: CriticalColors,
    val neutralGlass: NeutralGlass,
    val negative: NegativeColor,
    val primaryBrand: PrimaryBrand,
    val primaryBrandGlass: PrimaryBrandGlass,
    val surface: Surface,
    val interactions: InteractionColors,
    val linkType: LinkType,
)
