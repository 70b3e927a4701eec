package app.util

import androidx.compose.ui.layout.Placeable

class BlockInvoker(
    private val target: Placeable,
    private val opIndex: Int
) : (Placeable.PlacementScope) -> Unit {
    override fun invoke(scope: Placeable.PlacementScope) {
        // Indices 0, 2, 3 and 4 share one call; any other index places with a layer.
        when (opIndex) {
            0, 2, 3, 4 -> with(scope) { target.placeRelative(0, 0) }
            1 -> with(scope) { target.place(0, 0) }
            else -> with(scope) { target.placeWithLayer(0, 0) }
        }
    }
}
