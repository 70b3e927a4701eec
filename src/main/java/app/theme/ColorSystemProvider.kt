/*
 * Builds the complete ColorSystem for a display mode by choosing a token from ColorValues for
 * every colour role. A provider is a function object whose mode is fixed at construction. Each
 * call branches on that mode, constructs every colour group and then the ColorSystem around them.
 * The companion holds the two shared light and dark instances. Its private helpers share the names
 * of the colour classes and take precedence over them, so the named arguments written in invoke
 * reach the real constructors positionally.
 */
package app.theme

/**
 * Implementing () -> ColorSystem lets an instance be passed wherever a colour-system factory
 * function is expected and be called as provider(); mode is a val read on every call, so one
 * instance keeps returning the same palette.
 */
class ColorSystemProvider(val mode: Int) : () -> ColorSystem {

    /**
     * Constructs a new ColorSystem and a new object for every colour group on each call instead of
     * caching one, so a caller that needs a stable instance has to keep the result itself.
     */
    override operator fun invoke(): ColorSystem {
        // Only LIGHT is matched explicitly; DARK and every other Int fall into the else branch, so
        // ColorSystemProvider(1) and ColorSystemProvider(7) both give the dark palette, while
        // ColorSystemProvider(0) gives the light one.
        return when (mode) {
            // Light palette. Several tokens here are also used in the dark branch, such as the
            // whole onColor, primaryBrandGlass and linkType groups, Surface.TB, NeutralGlass.BGN
            // and Warning.GW1, BCW and BCW2. Each branch writes them out separately, so changing
            // one for both modes means editing both branches. Some roles also share a token inside
            // this branch, for example BG4 and T2 are both Neutral6.
            LIGHT -> ColorSystem(
                neutral = NeutralColors(
                    BG1 = ColorValues.Neutral1,
                    BG2 = ColorValues.Neutral4,
                    BG3 = ColorValues.Neutral5,
                    BG4 = ColorValues.Neutral6,
                    SG2 = ColorValues.Neutral25,
                    SG3 = ColorValues.Neutral24,
                    TG3 = ColorValues.Neutral23,
                    TG4 = ColorValues.Neutral22,
                    BCControl = ColorValues.Neutral9,
                    BCMain = ColorValues.Neutral8,
                    T1 = ColorValues.Neutral7,
                    T2 = ColorValues.Neutral6,
                    T3 = ColorValues.Neutral4
                ),
                onNegative = OnNegativeColors(
                    TGN1 = ColorValues.Neutral2,
                    TGN = ColorValues.Neutral12,
                ),
                onColor = OnColor(
                    TOC1 = ColorValues.Base1,
                    TOC2 = ColorValues.Neutral11,
                    TOC3 = ColorValues.Neutral4,
                ),
                approve = ApproveColors(
                    TA1 = ColorValues.Approve6,
                    TA2 = ColorValues.Approve7,
                    TA3 = ColorValues.Approve6,
                    BGA1 = ColorValues.Approve8,
                    BGA2 = ColorValues.Approve10,
                    BGA3 = ColorValues.Approve11,
                    SGA2 = ColorValues.Approve6,
                    BCA = ColorValues.Approve8,
                    BCA2 = ColorValues.Approve9
                ),
                warning = Warning(
                    TW1 = ColorValues.Warning9,
                    TW2 = ColorValues.Warning10,
                    TW3 = ColorValues.Warning5,
                    BGW1 = ColorValues.Warning8,
                    BGW2 = ColorValues.Warning4,
                    BGW3 = ColorValues.Warning6,
                    SGW2 = ColorValues.Warning7,
                    BCW = ColorValues.Warning3,
                    BCW2 = ColorValues.Warning4,
                    GW1 = ColorValues.Warning10
                ),
                critical = CriticalColors(
                    TC1 = ColorValues.Critical7,
                    TC2 = ColorValues.Critical5,
                    TC3 = ColorValues.Critical7,
                    BGC1 = ColorValues.Critical8,
                    BGC2 = ColorValues.Critical10,
                    BGC3 = ColorValues.Critical11,
                    SGC2 = ColorValues.Critical12,
                    BCC = ColorValues.Critical7,
                    BCC2 = ColorValues.Critical9,
                    GC1 = ColorValues.Critical10
                ),
                neutralGlass = NeutralGlass(
                    TNG1 = ColorValues.Neutral15,
                    TNG2 = ColorValues.Neutral10,
                    TNG3 = ColorValues.Neutral8,
                    SGN2 = ColorValues.Neutral7,
                    BGN = ColorValues.Neutral7
                ),
                negative = NegativeColor(
                    TN = ColorValues.Neutral20,
                ),
                primaryBrand = PrimaryBrand(
                    TBR1 = ColorValues.Primary7,
                    TBR2 = ColorValues.Primary6,
                    TBR3 = ColorValues.Primary6,
                    BGBR1 = ColorValues.Primary5,
                    BGBR2 = ColorValues.Primary4,
                    BGBR3 = ColorValues.Primary2,
                    SGBR1 = ColorValues.Primary1,
                    SGBR2 = ColorValues.PrimaryGlass2,
                    BCBR = ColorValues.PrimaryGlass1,
                    BCBR2 = ColorValues.Primary6,
                    GP1 = ColorValues.Primary5,
                    GP2 = ColorValues.Primary4,
                    GP3 = ColorValues.Primary3,
                    P1 = ColorValues.Primary6,
                    P2 = ColorValues.Primary4,
                ),
                primaryBrandGlass = PrimaryBrandGlass(
                    TGBR1 = ColorValues.PrimaryGlass2,
                    BCTM1 = ColorValues.PrimaryGlass1,
                ),
                surface = Surface(
                    TB = ColorValues.Neutral13,
                    BGB = ColorValues.Neutral25,
                    BSB = ColorValues.Base2,
                ),
                interactions = InteractionColors(
                    OL = ColorValues.Neutral8,
                    BGI = ColorValues.Neutral7
                ),
                linkType = LinkType(
                    TLnk = ColorValues.Link
                )
            )

            else -> ColorSystem(
                neutral = NeutralColors(
                    BG1 = ColorValues.Neutral2,
                    BG2 = ColorValues.Neutral12,
                    BG3 = ColorValues.Neutral13,
                    BG4 = ColorValues.Neutral14,
                    SG2 = ColorValues.Base1,
                    SG3 = ColorValues.Neutral18,
                    TG3 = ColorValues.Neutral19,
                    TG4 = ColorValues.Neutral21,
                    BCControl = ColorValues.Neutral17,
                    BCMain = ColorValues.Neutral16,
                    T1 = ColorValues.Neutral15,
                    T2 = ColorValues.Neutral14,
                    T3 = ColorValues.Neutral12
                ),
                onNegative = OnNegativeColors(
                    TGN1 = ColorValues.Base1,
                    TGN = ColorValues.Neutral4,
                ),
                onColor = OnColor(
                    TOC1 = ColorValues.Base1,
                    TOC2 = ColorValues.Neutral11,
                    TOC3 = ColorValues.Neutral4,
                ),
                approve = ApproveColors(
                    TA1 = ColorValues.Approve7,
                    TA2 = ColorValues.Approve5,
                    TA3 = ColorValues.Approve6,
                    BGA1 = ColorValues.Approve5,
                    BGA2 = ColorValues.Approve2,
                    BGA3 = ColorValues.Approve1,
                    SGA2 = ColorValues.Approve6,
                    BCA = ColorValues.Approve4,
                    BCA2 = ColorValues.Approve3
                ),
                warning = Warning(
                    TW1 = ColorValues.Warning11,
                    TW2 = ColorValues.Warning9,
                    TW3 = ColorValues.Warning4,
                    BGW1 = ColorValues.Warning1,
                    BGW2 = ColorValues.Warning4,
                    BGW3 = ColorValues.Warning2,
                    SGW2 = ColorValues.Warning1,
                    BCW = ColorValues.Warning3,
                    BCW2 = ColorValues.Warning4,
                    GW1 = ColorValues.Warning10
                ),
                critical = CriticalColors(
                    TC1 = ColorValues.Critical6,
                    TC2 = ColorValues.Critical5,
                    TC3 = ColorValues.Critical7,
                    BGC1 = ColorValues.Critical6,
                    BGC2 = ColorValues.Critical3,
                    BGC3 = ColorValues.Critical2,
                    SGC2 = ColorValues.Critical1,
                    BCC = ColorValues.Critical7,
                    BCC2 = ColorValues.Critical4,
                    GC1 = ColorValues.Critical3
                ),
                neutralGlass = NeutralGlass(
                    TNG1 = ColorValues.Neutral7,
                    TNG2 = ColorValues.Neutral3,
                    TNG3 = ColorValues.Neutral17,
                    SGN2 = ColorValues.Neutral16,
                    BGN = ColorValues.Neutral7
                ),
                negative = NegativeColor(
                    TN = ColorValues.Neutral24,
                ),
                primaryBrand = PrimaryBrand(
                    TBR1 = ColorValues.Primary6,
                    TBR2 = ColorValues.Primary8,
                    TBR3 = ColorValues.Primary6,
                    BGBR1 = ColorValues.Primary7,
                    BGBR2 = ColorValues.Primary10,
                    BGBR3 = ColorValues.Primary12,
                    SGBR1 = ColorValues.Primary13,
                    SGBR2 = ColorValues.PrimaryGlass2,
                    BCBR = ColorValues.PrimaryGlass1,
                    BCBR2 = ColorValues.Primary6,
                    GP1 = ColorValues.Primary9,
                    GP2 = ColorValues.Primary11,
                    GP3 = ColorValues.Primary12,
                    P1 = ColorValues.Primary6,
                    P2 = ColorValues.Primary9,
                ),
                primaryBrandGlass = PrimaryBrandGlass(
                    TGBR1 = ColorValues.PrimaryGlass2,
                    BCTM1 = ColorValues.PrimaryGlass1,
                ),
                surface = Surface(
                    TB = ColorValues.Neutral13,
                    BGB = ColorValues.Base1,
                    BSB = ColorValues.Neutral20,
                ),
                interactions = InteractionColors(
                    OL = ColorValues.Neutral16,
                    BGI = ColorValues.Neutral15
                ),
                linkType = LinkType(
                    TLnk = ColorValues.Link
                )
            )
        }
    }

    /**
     * Holds the mode constants, the two ready-made providers and the forwarding helpers; being
     * companion members, the helpers are found before the same-named top-level classes when invoke
     * calls NeutralColors(...) and the rest.
     */
    companion object {
        /**
         * The only value invoke tests for; it selects the light branch.
         */
        private const val LIGHT = 0
        /**
         * Never compared in invoke: it only gives the dark provider a mode distinct from LIGHT,
         * and the dark palette comes from the else branch, which catches any mode other than
         * LIGHT.
         */
        private const val DARK = 1

        @JvmField
        val light = ColorSystemProvider(LIGHT)

        /**
         * Shared dark provider, created once with the class; like light it can be invoked
         * repeatedly, each call producing a fresh dark ColorSystem.
         */
        @JvmField
        val dark = ColorSystemProvider(DARK)

        /*
         * Java constructors take no named arguments: these pass the design's tokens, by name, to
         * each colour class in its constructor's order.
         */
        private fun NeutralColors(BG1: Long, BG2: Long, BG3: Long, BG4: Long, SG2: Long, SG3: Long, TG3: Long, TG4: Long, BCControl: Long, BCMain: Long, T1: Long, T2: Long, T3: Long) = app.theme.NeutralColors(BG1, BG2, BG3, BG4, SG2, SG3, TG3, TG4, BCControl, BCMain, T1, T2, T3)
        /**
         * Every parameter is a Long, so if the order here stopped matching the OnNegativeColors
         * constructor the call would still compile and the two colours would be silently swapped.
         */
        private fun OnNegativeColors(TGN1: Long, TGN: Long) = app.theme.OnNegativeColors(TGN1, TGN)
        /**
         * Forwards the three on-colour tokens in order; both modes pass identical values, so this
         * group never differs between light and dark.
         */
        private fun OnColor(TOC1: Long, TOC2: Long, TOC3: Long) = app.theme.OnColor(TOC1, TOC2, TOC3)
        /**
         * Nine approve tokens forwarded positionally; the order TA1 to TA3, BGA1 to BGA3, SGA2,
         * BCA, BCA2 is the order the constructor receives them in.
         */
        private fun ApproveColors(TA1: Long, TA2: Long, TA3: Long, BGA1: Long, BGA2: Long, BGA3: Long, SGA2: Long, BCA: Long, BCA2: Long) = app.theme.ApproveColors(TA1, TA2, TA3, BGA1, BGA2, BGA3, SGA2, BCA, BCA2)
        /**
         * Ten warning tokens with GW1 last; forwarding keeps the declared order, so the order
         * written here is the order the Warning constructor gets.
         */
        private fun Warning(TW1: Long, TW2: Long, TW3: Long, BGW1: Long, BGW2: Long, BGW3: Long, SGW2: Long, BCW: Long, BCW2: Long, GW1: Long) = app.theme.Warning(TW1, TW2, TW3, BGW1, BGW2, BGW3, SGW2, BCW, BCW2, GW1)
        /**
         * Mirrors Warning with ten critical tokens ending in GC1, forwarded in the order they are
         * declared.
         */
        private fun CriticalColors(TC1: Long, TC2: Long, TC3: Long, BGC1: Long, BGC2: Long, BGC3: Long, SGC2: Long, BCC: Long, BCC2: Long, GC1: Long) = app.theme.CriticalColors(TC1, TC2, TC3, BGC1, BGC2, BGC3, SGC2, BCC, BCC2, GC1)
        /**
         * Five neutral-glass tokens; in the light branch SGN2 and BGN both receive Neutral7, and
         * BGN is Neutral7 in the dark branch too.
         */
        private fun NeutralGlass(TNG1: Long, TNG2: Long, TNG3: Long, SGN2: Long, BGN: Long) = app.theme.NeutralGlass(TNG1, TNG2, TNG3, SGN2, BGN)
        /**
         * Single token: the light palette passes Neutral20 and the dark one Neutral24.
         */
        private fun NegativeColor(TN: Long) = app.theme.NegativeColor(TN)
        /**
         * The largest group, fifteen tokens; GP1 to GP3, then P1 and P2, follow BCBR2 in both the
         * parameter list and the forwarded call, so a transposition among these Longs is easy to
         * miss.
         */
        private fun PrimaryBrand(TBR1: Long, TBR2: Long, TBR3: Long, BGBR1: Long, BGBR2: Long, BGBR3: Long, SGBR1: Long, SGBR2: Long, BCBR: Long, BCBR2: Long, GP1: Long, GP2: Long, GP3: Long, P1: Long, P2: Long) = app.theme.PrimaryBrand(TBR1, TBR2, TBR3, BGBR1, BGBR2, BGBR3, SGBR1, SGBR2, BCBR, BCBR2, GP1, GP2, GP3, P1, P2)
        /**
         * Both modes pass PrimaryGlass2 and PrimaryGlass1, the same tokens they give
         * PrimaryBrand's SGBR2 and BCBR.
         */
        private fun PrimaryBrandGlass(TGBR1: Long, BCTM1: Long) = app.theme.PrimaryBrandGlass(TGBR1, BCTM1)
        /**
         * Three surface tokens; only BGB and BSB differ between modes, since TB is Neutral13 in
         * both.
         */
        private fun Surface(TB: Long, BGB: Long, BSB: Long) = app.theme.Surface(TB, BGB, BSB)
        /**
         * Two interaction tokens, OL then BGI, forwarded in that order.
         */
        private fun InteractionColors(OL: Long, BGI: Long) = app.theme.InteractionColors(OL, BGI)
        /**
         * Both modes pass the single ColorValues.Link token, so links keep one colour across
         * modes.
         */
        private fun LinkType(TLnk: Long) = app.theme.LinkType(TLnk)
    }
}
