package g0

import W.q_2

/**
 * Text helpers of the colour classes and the drag-and-drop traversal.
 */
object a_2 {
    /**
     * Appends a colour's text, then the next field's label.
     */
    @JvmStatic
    fun i(value: Long, builder: StringBuilder, label: String) {
        builder.append(q_2.i(value)).append(label)
    }

    /**
     * Checks that a traversal node is present.
     */
    @JvmStatic
    fun j(node: Any?) {
        requireNotNull(node)
    }
}
