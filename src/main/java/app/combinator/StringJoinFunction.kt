/*
 * A two-argument fold step, shared through JOINER, that builds a comma-separated list of elements.
 */
package app.combinator

import kotlin.jvm.internal.Lambda

class StringJoinFunction(arity: Int) : Lambda<String>(arity), Function2<String, CombinatorElement, String>
{
    override fun invoke(s: String, element: CombinatorElement): String
    {
        // An empty accumulator gets no separator, so a then b gives "a", then "a, b".
        return if (s.isEmpty())
        {
            element.toString()
        }
        else
        {
            "$s, $element"
        }
    }

    companion object
    {
        @JvmField
        val JOINER: StringJoinFunction = StringJoinFunction(2)
    }
}
