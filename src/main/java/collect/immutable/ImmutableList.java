package collect.immutable;

import java.util.AbstractList;

/**
 * Read-only list over the first size slots of an array; the array is shared, not copied.
 */
public final class ImmutableList extends AbstractList {
    public final transient Object[] elements;
    public final transient int size;

    private ImmutableList(int size, Object[] elements) {
        this.size = size;
        this.elements = elements;
    }

    public static ImmutableList fromArray(int size, Object[] elements) {
        return new ImmutableList(size, elements);
    }

    @Override
    public final Object get(int index) {
        if (index < 0 || index >= this.size) {
            throw new IndexOutOfBoundsException("index " + index + ", size " + this.size);
        }
        return this.elements[index];
    }

    @Override
    public final int size() {
        return this.size;
    }
}
