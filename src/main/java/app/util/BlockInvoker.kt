package app.util

import m0.G_2
import m0.H_2

class BlockInvoker(
    private val target: H_2,
    private val opIndex: Int
) : (G_2) -> Unit {
    override fun invoke(p0: G_2) {
        // Indices 0, 2, 3 and 4 share one call; any other index falls to d.
        when (opIndex) {
            0, 2, 3, 4 -> G_2.f(p0, target, 0, 0)
            1 -> G_2.g(p0, target, 0, 0)
            else -> G_2.d(p0, target, 0, 0)
        }
    }
}
