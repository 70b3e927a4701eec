package ui.dragdrop

/**
 * The traverse key that DragAndDropNodes share, so that a traversal visits only them.
 */
class DragAndDropKey private constructor() {
    companion object {
        @JvmField
        val instance = DragAndDropKey()
    }
}
