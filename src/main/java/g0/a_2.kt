package g0

import W.q_2

/**
 * Text helper of the colour classes.
 */
object a_2 {
    /**
     * Appends a colour's text, then the next field's label.
     */
    @JvmStatic
    fun i(value: Long, builder: StringBuilder, label: String) {
        builder.append(q_2.i(value)).append(label)
    }
}
