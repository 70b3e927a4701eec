/*
 * Presents an ImmutableMap's keys as a read-only set backed by a PackedArrayView over the key
 * slots; iteration walks that view directly.
 */
package collect.immutable;

import java.util.Iterator;

/**
 * Read-only key view of an ImmutableMap over its keys' PackedArrayView.
 */
public final class ImmutableMapKeySet extends ImmutableSet {
    public final transient ImmutableMap map;
    public final transient PackedArrayView keys;

    public ImmutableMapKeySet(ImmutableMap map, PackedArrayView keys) {
        this.map = map;
        this.keys = keys;
    }

    @Override
    public final int copyInto(Object[] target) {
        for (int i = 0; i < this.keys.size(); i++) {
            target[i] = this.keys.get(i);
        }
        return this.keys.size();
    }

    @Override
    public final boolean contains(Object obj) {
        // A key counts as present when the map gives a non-null value for it.
        return this.map.get(obj) != null;
    }

    @Override
    public final Iterator iterator() {
        return this.keys.listIterator(0);
    }

    @Override
    public final int size() {
        // The size is taken from the map, while copyInto copies keys.size() elements.
        return this.map.size();
    }
}
