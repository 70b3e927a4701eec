package app.combinator

/**
 * A chain of elements that can be tested and folded.
 */
interface Combinator {
    fun matches(predicate: (CombinatorElement) -> Boolean): Boolean

    fun <T> fold(initial: T, operation: (T, CombinatorElement) -> T): T
}

/**
 * A single element: it is itself what the predicate and the operation receive.
 */
interface CombinatorElement : Combinator {
    override fun matches(predicate: (CombinatorElement) -> Boolean): Boolean = predicate(this)

    override fun <T> fold(initial: T, operation: (T, CombinatorElement) -> T): T = operation(initial, this)
}

/**
 * The element kind that NotGroupFilter rejects.
 */
open class Group : CombinatorElement
