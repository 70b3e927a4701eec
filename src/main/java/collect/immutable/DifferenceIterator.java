/*
 * Lazily walks two iterators taken from a SetDifference's first and second collections. It returns
 * every element of first, then each element of second that first does not contain. hasNext
 * computes one element ahead and parks it in next; next() hands that element out and resets state,
 * so the following hasNext fetches again. For example, first {a, b} and second {b, c} yield a, b,
 * c.
 */
package collect.immutable;

import java.util.Iterator;
import java.util.NoSuchElementException;

public final class DifferenceIterator extends UnmodifiableIterator {
    public Object next;
    public final SetDifference outer;
    // 1: element ready, 2: not computed, 3: exhausted, 4: computing
    public int state;
    public final Iterator firstIterator;
    public final Iterator secondIterator;
    public DifferenceIterator(SetDifference setDifference) {
        this.outer = setDifference;
        this.state = 2;
        this.firstIterator = setDifference.first.iterator();
        this.secondIterator = setDifference.second.iterator();
    }
    @Override
    public final boolean hasNext() {
        int currentState = this.state;
        // State 4 means a fetch is already under way, so a hasNext call made again from inside
        // contains or an underlying iterator throws IllegalStateException instead of fetching
        // twice.
        if (currentState != 4) {
            int ordinal = currentState - 1;
            if (ordinal == 0) {
                return true;
            }
            if (ordinal == 2) {
                return false;
            }
            this.state = 4;
            Iterator it = this.firstIterator;
            if (!it.hasNext()) {
                while (true) {
                    Iterator it2 = this.secondIterator;
                    if (!it2.hasNext()) {
                        this.next = null;
                        this.state = 3;
                        break;
                    }
                    // Membership is tested against outer.first itself rather than firstIterator,
                    // which is already used up at this point.
                    Object candidate = it2.next();
                    if (!this.outer.first.contains(candidate)) {
                        this.next = candidate;
                        break;
                    }
                }
            } else {
                this.next = it.next();
            }
            if (this.state != 3) {
                this.state = 1;
                return true;
            }
            return false;
        }
        throw new IllegalStateException();
    }
    @Override
    public final Object next() {
        if (hasNext()) {
            // Resetting to 2 and clearing next drops the handed-out reference and makes the next
            // hasNext fetch a new element.
            this.state = 2;
            Object obj = this.next;
            this.next = null;
            return obj;
        }
        throw new NoSuchElementException();
    }
}
