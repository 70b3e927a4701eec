/*
 * A one-argument predicate, shared through NOT_GROUP, that accepts every element except those of
 * type Group.
 */
package app.combinator

import kotlin.jvm.internal.Lambda

class NotGroupFilter(arity: Int) : Lambda<Boolean>(arity), Function1<CombinatorElement, Boolean> {
    override fun invoke(element: CombinatorElement): Boolean = element !is Group

    companion object {
        @JvmField
        val NOT_GROUP: NotGroupFilter = NotGroupFilter(1)
    }
}
