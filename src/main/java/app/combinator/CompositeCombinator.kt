/*
 * Pairs two combinators so that matching needs both to match and folding runs through first, then
 * second.
 */
package app.combinator

class CompositeCombinator(val first: Combinator, val second: Combinator) : Combinator
{
    override fun matches(predicate: (CombinatorElement) -> Boolean): Boolean = first.matches(predicate) && second.matches(predicate)

    override fun <T> fold(initial: T, operation: (T, CombinatorElement) -> T): T = second.fold(first.fold(initial, operation), operation)

    override fun equals(other: Any?): Boolean =
        other is CompositeCombinator && first == other.first && second == other.second

    override fun hashCode(): Int = first.hashCode() + 31 * second.hashCode()

    // Folding from an empty string with the joiner gives, e.g., [a, b] for single-element halves a
    // and b.
    override fun toString(): String = "[" + fold("", StringJoinFunction.JOINER) + ']'
}
