package collect.immutable;

import java.util.AbstractList;

/**
 * Read-only list of every other slot of a key/value array: offset 0 gives the keys, 1 the values.
 */
public final class PackedArrayView extends AbstractList {
    public final transient Object[] table;
    public final transient int offset;
    public final transient int size;

    public PackedArrayView(Object[] table, int offset, int size) {
        this.table = table;
        this.offset = offset;
        this.size = size;
    }

    @Override
    public final Object get(int index) {
        if (index < 0 || index >= this.size) {
            throw new IndexOutOfBoundsException("index " + index + ", size " + this.size);
        }
        return this.table[index * 2 + this.offset];
    }

    @Override
    public final int size() {
        return this.size;
    }
}
