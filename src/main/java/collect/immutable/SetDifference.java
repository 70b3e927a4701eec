/*
 * Joins two live sets into one read-only view without copying: contains checks both sets, and size
 * rescans second on every call.
 */
package collect.immutable;

import java.util.AbstractSet;
import java.util.Iterator;
import java.util.Set;

/**
 * Read-only view of every element of first, then each element of second that first lacks.
 */
public final class SetDifference extends AbstractSet {
    public final Set first;
    public final Set second;

    public SetDifference(Set first, Set second) {
        this.first = first;
        this.second = second;
    }

    @Override
    public final Iterator iterator() {
        return new DifferenceIterator(this);
    }

    @Override
    public final boolean contains(Object obj) {
        return this.first.contains(obj) || this.second.contains(obj);
    }

    @Override
    public final int size() {
        // For first {a, b} and second {b, c}, size is 2 plus 1 for c, giving 3.
        int size = this.first.size();
        for (Object element : this.second) {
            if (!this.first.contains(element)) {
                size++;
            }
        }
        return size;
    }
}
