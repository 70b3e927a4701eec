package collect.immutable;

import java.util.AbstractSet;
import java.util.Collection;

/**
 * Base of the read-only sets: every mutator throws UnsupportedOperationException.
 */
public abstract class ImmutableSet extends AbstractSet {
    /**
     * The list view of the elements, made on first iteration and then reused.
     */
    public transient ImmutableList cachedList;

    /**
     * Copies the elements into target from index 0 and returns how many were copied.
     */
    public abstract int copyInto(Object[] target);

    /**
     * The array that holds the elements, or null when the set keeps none.
     */
    public Object[] backingArray() {
        return null;
    }

    public int backingStart() {
        throw new UnsupportedOperationException();
    }

    public int backingEnd() {
        throw new UnsupportedOperationException();
    }

    @Override
    public final boolean add(Object obj) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final boolean addAll(Collection collection) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final boolean remove(Object obj) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final boolean removeAll(Collection collection) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final boolean retainAll(Collection collection) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final void clear() {
        throw new UnsupportedOperationException();
    }
}
