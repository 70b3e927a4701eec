/*
 * Set of exactly one element kept in a field. size is always 1, hashCode is the element's own hash
 * (the sum over a one-element set), and iteration goes through a SingletonIterator over that
 * element.
 */
package collect.immutable;

import java.util.Iterator;

public final class SingletonImmutableSet extends ImmutableSet {
    public final transient Object element;
    public SingletonImmutableSet(Object element) {
        this.element = element;
    }
    @Override
    public final int copyInto(Object[] target) {
        target[0] = this.element;
        return 1;
    }
    @Override
    public final boolean contains(Object obj) {
        // Calls element.equals(obj), so a null argument is judged by the element's equals, and
        // element itself must be non-null.
        return this.element.equals(obj);
    }
    @Override
    public final int hashCode() {
        return this.element.hashCode();
    }
    @Override
    public final Iterator iterator() {
        return new SingletonIterator(this.element);
    }
    @Override
    public final int size() {
        return 1;
    }
    @Override
    public final String toString() {
        String text = this.element.toString();
        // The capacity is the text length plus two for the brackets; for example, "ab" reserves 4
        // characters for "[ab]".
        StringBuilder sb = new StringBuilder(String.valueOf(text).length() + 2);
        sb.append('[');
        return sb.append(text).append(']').toString();
    }
}
