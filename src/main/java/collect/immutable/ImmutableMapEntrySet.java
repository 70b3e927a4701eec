/*
 * Presents an ImmutableMap's entries as a read-only set over a flat table in which entry i's key
 * is at 2i and its value at 2i+1. Iteration builds new immutable entry objects and walks them
 * through an ImmutableList, while membership asks the map.
 */
package collect.immutable;

import java.util.AbstractMap;
import java.util.Iterator;
import java.util.Map;

/**
 * Read-only entry view of an ImmutableMap, in table order.
 */
public final class ImmutableMapEntrySet extends ImmutableSet {
    public final transient ImmutableMap map;
    public final transient Object[] table;
    public final transient int size;

    public ImmutableMapEntrySet(ImmutableMap map, Object[] table, int size) {
        this.map = map;
        this.table = table;
        this.size = size;
    }

    @Override
    public final int copyInto(Object[] target) {
        for (int i = 0; i < this.size; i++) {
            // With size 2 and table [k0, v0, k1, v1], target gets (k0, v0) then (k1, v1); target
            // needs at least size slots.
            target[i] = new AbstractMap.SimpleImmutableEntry(this.table[i * 2], this.table[i * 2 + 1]);
        }
        return this.size;
    }

    @Override
    public final boolean contains(Object obj) {
        if (!(obj instanceof Map.Entry)) {
            return false;
        }
        Map.Entry entry = (Map.Entry) obj;
        // Matches only when the map has a value for the key and it equals the entry's value; an
        // entry with a null value never matches.
        Object value = this.map.get(entry.getKey());
        return value != null && value.equals(entry.getValue());
    }

    @Override
    public final Iterator iterator() {
        // Each call makes fresh entry objects, so every iterator has its own copy.
        Object[] entries = new Object[this.size];
        copyInto(entries);
        return ImmutableList.fromArray(this.size, entries).listIterator(0);
    }

    @Override
    public final int size() {
        return this.size;
    }
}
