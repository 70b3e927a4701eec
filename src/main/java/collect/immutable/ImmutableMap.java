/*
 * Read-only Map over one flat array in which each key sits at an even index and its value directly
 * after it; a separate open-addressing index, keyTable, maps hash positions to key indices. get
 * does all the probing, and containsKey and getOrDefault build on it. keySet, values and entrySet
 * are views built on first use and cached in transient fields. Every mutator throws
 * UnsupportedOperationException.
 */
package collect.immutable;

import java.io.Serializable;
import java.util.Collection;
import java.util.Iterator;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

public final class ImmutableMap implements Map, Serializable {
    /**
     * Size 0 is not 1 and keyTable is null, so get returns null through the null-keyTable branch
     * without probing.
     */
    public static final ImmutableMap EMPTY = new ImmutableMap(0,null,new Object[0]);
    public final transient int size;
    public final transient Object[] table;
    /**
     * Holds null or an array of key indices into table; get handles byte[] and short[] and treats
     * anything else as int[], and the all-ones value of each type marks an empty slot.
     */
    public final transient Object keyTable;
    /**
     * These views are built on first use and then reused; as transient fields they are not
     * serialized with the map.
     */
    public transient PackedArrayView valuesCache;
    public transient ImmutableMapEntrySet entrySetCache;
    public transient ImmutableMapKeySet keySetCache;
    public ImmutableMap(int size, Object keyTable, Object[] table) {
        this.keyTable = keyTable;
        this.table = table;
        this.size = size;
    }
    @Override
    public final void clear() {
        throw new UnsupportedOperationException();
    }
    @Override
    public final boolean containsKey(Object obj) {
        // A key counts as present when get returns non-null, which assumes stored values are never
        // null.
        return get(obj) != null;
    }
    @Override
    public final boolean containsValue(Object obj) {
        PackedArrayView packedArrayView = this.valuesCache;
        if (packedArrayView == null) {
            // Built over the same table with start 1, exactly as values() builds it, so the two
            // methods share one cached view.
            packedArrayView = new PackedArrayView(this.table, 1, this.size);
            this.valuesCache = packedArrayView;
        }
        return packedArrayView.contains(obj);
    }
    @Override
    public final Set entrySet() {
        ImmutableMapEntrySet immutableMapEntrySet = this.entrySetCache;
        if (immutableMapEntrySet == null) {
            ImmutableMapEntrySet newEntrySet = new ImmutableMapEntrySet(this, this.table, this.size);
            this.entrySetCache = newEntrySet;
            return newEntrySet;
        }
        return immutableMapEntrySet;
    }
    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj instanceof Map) {
            Map map = (Map) obj;
            // Any Map implementation can be equal; the decision rests entirely on comparing the
            // two entry sets.
            if (entrySet().equals(map.entrySet())) {
                return true;
            }
            return false;
        }
        return false;
    }
    @Override
    public final Object get(Object obj) {
        if (obj == null) {
            return null;
        }
        // Keys and values alternate in the table; the hash table holds key indices.
        Object[] objArr = this.table;
        if (this.size == 1) {
            // With one entry, the key is at table[0] and its value at table[1], so keyTable is not
            // consulted; requireNonNull throws NullPointerException if either slot is null.
            Object firstKey = Objects.requireNonNull(objArr[0]);
            if (firstKey.equals(obj)) {
                Object value = objArr[1];
                Objects.requireNonNull(value);
                return value;
            }
            return null;
        }
        Object hashTable = this.keyTable;
        if (hashTable == null) {
            return null;
        } else if (hashTable instanceof byte[]) {
            byte[] bytes = (byte[]) hashTable;
            // mask = length - 1 wraps the probe index into the array only when the length is a
            // power of two; the smeared hash is masked again before every read.
            int mask = bytes.length - 1;
            int index = Hashing.smear(obj.hashCode());
            while (true) {
                index &= mask;
                // & 255 reads the byte as unsigned, so key indices run from 0 to 254 and 255 means
                // empty. A hit returns table[slot ^ 1], the slot after the key; for example, key
                // slot 6 gives value slot 7. Probing moves one slot at a time and stops only on an
                // empty slot or a match, so the index must keep at least one empty slot or a miss
                // never ends.
                int slot = bytes[index] & 255;
                if (slot == 255) {
                    return null;
                } else if (obj.equals(objArr[slot])) {
                    return objArr[slot ^ 1];
                }
                index++;
            }
        } else if (hashTable instanceof short[]) {
            short[] shorts = (short[]) hashTable;
            int mask = shorts.length - 1;
            int index = Hashing.smear(obj.hashCode());
            while (true) {
                index &= mask;
                // The same scheme with unsigned 16-bit key indices, where 65535 marks an empty
                // slot.
                int slot = shorts[index] & 65535;
                if (slot == 65535) {
                    return null;
                } else if (obj.equals(objArr[slot])) {
                    return objArr[slot ^ 1];
                }
                index++;
            }
        } else {
            int[] ints = (int[]) hashTable;
            int mask = ints.length - 1;
            int index = Hashing.smear(obj.hashCode());
            while (true) {
                index &= mask;
                // Full int key indices, where -1 marks an empty slot; the probe rules match the
                // byte and short cases.
                int slot = ints[index];
                if (slot == -1) {
                    return null;
                }
                if (obj.equals(objArr[slot])) {
                    return objArr[slot ^ 1];
                }
                index++;
            }
        }
    }
    @Override
    public final Object getOrDefault(Object obj, Object defaultValue) {
        Object value = get(obj);
        return value != null ? value : defaultValue;
    }
    @Override
    public final int hashCode() {
        ImmutableMapEntrySet immutableMapEntrySet = this.entrySetCache;
        if (immutableMapEntrySet == null) {
            ImmutableMapEntrySet newEntrySet = new ImmutableMapEntrySet(this, this.table, this.size);
            this.entrySetCache = newEntrySet;
            immutableMapEntrySet = newEntrySet;
        }
        int i = 0;
        Iterator it = immutableMapEntrySet.iterator();
        while (it.hasNext()) {
            Object next = it.next();
            // ~(~x) equals x, so this is the plain sum of entry hash codes, wrapping on int
            // overflow, and a null entry adds 0.
            i = ~(~(i + (next != null ? next.hashCode() : 0)));
        }
        return i;
    }
    @Override
    public final boolean isEmpty() {
        return size() == 0;
    }
    @Override
    public final Set keySet() {
        ImmutableMapKeySet immutableMapKeySet = this.keySetCache;
        if (immutableMapKeySet == null) {
            PackedArrayView packedArrayView = new PackedArrayView(this.table, 0, this.size);
            ImmutableMapKeySet newKeySet = new ImmutableMapKeySet(this, packedArrayView);
            this.keySetCache = newKeySet;
            return newKeySet;
        }
        return immutableMapKeySet;
    }
    @Override
    public final Object put(Object key, Object value) {
        throw new UnsupportedOperationException();
    }
    @Override
    public final void putAll(Map map) {
        throw new UnsupportedOperationException();
    }
    @Override
    public final Object remove(Object obj) {
        throw new UnsupportedOperationException();
    }
    @Override
    public final int size() {
        return this.size;
    }
    @Override
    public final String toString() {
        int i = this.size;
        CollectPreconditions.checkNonnegative(i, "size");
        // Reserves 8 characters per entry, capped at 2^30, as the starting capacity; for example,
        // size 3 starts at 24, and the builder still grows when entries print longer.
        StringBuilder sb = new StringBuilder((int) Math.min(i * 8L, 1073741824L));
        sb.append('{');
        boolean first = true;
        Iterator it = entrySet().iterator();
        while (it.hasNext()) {
            Map.Entry entry = (Map.Entry) it.next();
            // The separator goes before every entry except the first, giving {k1=v1, k2=v2}, or {}
            // for an empty map.
            if (!first) {
                sb.append(", ");
            }
            sb.append(entry.getKey());
            sb.append('=');
            sb.append(entry.getValue());
            first = false;
        }
        sb.append('}');
        return sb.toString();
    }
    @Override
    public final Collection values() {
        PackedArrayView packedArrayView = this.valuesCache;
        if (packedArrayView == null) {
            PackedArrayView newValues = new PackedArrayView(this.table, 1, this.size);
            this.valuesCache = newValues;
            return newValues;
        }
        return packedArrayView;
    }
}
