package app.util

import androidx.compose.ui.layout.Placeable as H_2
import androidx.compose.ui.layout.Placeable.PlacementScope as G_2

class BlockInvoker(
    private val target: H_2,
    private val opIndex: Int
) : (G_2) -> Unit {
    override fun invoke(p0: G_2) {
        // Indices 0, 2, 3 and 4 share one call; any other index places with a layer.
        when (opIndex) {
            0, 2, 3, 4 -> with(p0) { target.placeRelative(0, 0) }
            1 -> with(p0) { target.place(0, 0) }
            else -> with(p0) { target.placeWithLayer(0, 0) }
        }
    }
}
