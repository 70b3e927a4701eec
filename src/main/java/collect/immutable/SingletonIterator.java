/*
 * Iterates over exactly one element: the first next returns it and sets done, and any later next
 * throws NoSuchElementException.
 */
package collect.immutable;

import java.util.NoSuchElementException;

/**
 * Yields its one element once.
 */
public final class SingletonIterator extends UnmodifiableIterator {
    public final Object element;
    public boolean done;

    public SingletonIterator(Object element) {
        this.element = element;
    }

    @Override
    public final boolean hasNext() {
        return !this.done;
    }

    @Override
    public final Object next() {
        if (this.done) {
            throw new NoSuchElementException();
        }
        this.done = true;
        // A null element is returned like any other.
        return this.element;
    }
}
