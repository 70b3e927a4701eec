/*
 * Immutable set that keeps its elements in the first size slots of elements and uses a separate
 * open-addressing array, table, for lookups; the caller supplies the hash code ready-made.
 * contains probes table, while copyInto, the backing accessors and iteration use elements. The
 * iterator reads from an ImmutableList that is built once and cached in cachedList.
 */
package collect.immutable;

import java.util.Iterator;

public final class RegularImmutableSet extends ImmutableSet {
    public static final Object[] EMPTY_ELEMENTS = new Object[0];
    public static final RegularImmutableSet EMPTY;
    public final transient Object[] elements;
    public final transient int hashCode;
    public final transient int mask;
    public final transient int size;
    public final transient Object[] table;
    /**
     * mask must equal table.length - 1 with a power-of-two length, and table needs at least one
     * null slot, or a lookup for an absent element never stops.
     */
    public RegularImmutableSet(int hashCode, int mask, int size, Object[] elements, Object[] table) {
        this.elements = elements;
        this.hashCode = hashCode;
        this.table = table;
        this.mask = mask;
        this.size = size;
    }
    @Override
    public final int copyInto(Object[] target) {
        // target needs room for size elements from index 0, and only that used prefix of elements
        // is copied.
        System.arraycopy(this.elements, 0, target, 0, this.size);
        return this.size;
    }
    @Override
    public final boolean contains(Object obj) {
        if (obj == null) {
            return false;
        }
        Object[] hashTable = this.table;
        if (hashTable.length == 0) {
            return false;
        }
        // Linear probing: a null slot means the element is absent, and otherwise the search moves
        // to the next slot, with the mask wrapping past the end of the table.
        int index = Hashing.smear(obj == null ? 0 : obj.hashCode());
        while (true) {
            int slot = index & this.mask;
            Object candidate = hashTable[slot];
            if (candidate == null) {
                return false;
            }
            if (candidate.equals(obj)) {
                return true;
            }
            index = slot + 1;
        }
    }
    @Override
    public final Object[] backingArray() {
        return this.elements;
    }
    @Override
    public final int backingEnd() {
        return this.size;
    }
    @Override
    public final int backingStart() {
        return 0;
    }
    @Override
    public final int hashCode() {
        return this.hashCode;
    }
    public final ImmutableList asList() {
        return ImmutableList.fromArray(this.size, this.elements);
    }
    @Override
    public final Iterator iterator() {
        ImmutableList immutableList = this.cachedList;
        if (immutableList == null) {
            immutableList = asList();
            this.cachedList = immutableList;
        }
        return immutableList.listIterator(0);
    }
    @Override
    public final int size() {
        return this.size;
    }
    static {
        // elements and table share the one empty array, so contains returns at the length check
        // and iteration yields nothing.
        Object[] emptyElements = EMPTY_ELEMENTS;
        EMPTY = new RegularImmutableSet(0, 0, 0, emptyElements, emptyElements);
    }
}
