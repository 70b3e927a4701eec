/*
 * A no-argument function, shared through FACTORY, that builds a new AppTypography with every style
 * at its default.
 */
package app.typography

import kotlin.jvm.internal.Lambda

class TypographyFactory(arity: Int) : Lambda<AppTypography>(arity), Function0<AppTypography>
{
	override fun invoke(): AppTypography = AppTypography()

	companion object
	{
		@JvmField
		val FACTORY: TypographyFactory = TypographyFactory(0)
	}
}
