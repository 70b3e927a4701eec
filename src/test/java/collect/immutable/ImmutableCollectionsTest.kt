/*
 * Checks the hash map and sets in collect.immutable by building their tables by hand, as a caller
 * would, and comparing them with Kotlin's standard collections. A map gets a flat key/value array
 * plus an open-addressed key table. Each slot of that table holds the even index of a key, stored
 * as bytes, shorts or ints. A set gets its elements in insertion order plus a separate probed
 * table. The tests also check that every mutator throws, and that SetDifference yields the first
 * set's elements followed by those only the second holds.
 */
package collect.immutable

import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test

/** The immutable map and sets, built as their callers build them. */
class ImmutableCollectionsTest {
    /**
     * Five distinct keys fill under a third of a 16-slot table, so linear probing always finds a
     * free slot.
     */
    private val entries = listOf("apple" to 1, "pear" to 2, "fig" to 3, "kiwi" to 4, "plum" to 5)

    /** Keys at even, values at odd indices; the key table holds key indices, probed from the spread hash. */
    private fun map(kind: String, pairs: List<Pair<String, Int>> = entries): ImmutableMap {
        // Flattening gives key0, value0, key1, value1 and so on, so key i sits at 2*i and its
        // value at 2*i+1.
        val table = pairs.flatMap { listOf(it.first, it.second) }.toTypedArray<Any>()
        // -1 marks an empty slot, and the map must read that marker the same way from all three
        // table widths.
        val slots = IntArray(16) { -1 }
        pairs.forEachIndexed { i, (key, _) ->
            var slot = Hashing.smear(key.hashCode()) and 15
            while (slots[slot] != -1) slot = (slot + 1) and 15
            // Storing 2*i lets the map read the key straight from the flat table. For example,
            // "fig" (i = 2) stores 4, and table[4] is "fig" while table[5] is 3.
            slots[slot] = 2 * i
        }
        // The stored values are -1 and even numbers up to 8, so they fit a byte as well as a
        // short. One layout can therefore exercise every key-table width.
        val keyTable: Any = when (kind) {
            "byte" -> ByteArray(16) { slots[it].toByte() }
            "short" -> ShortArray(16) { slots[it].toShort() }
            else -> slots
        }
        return ImmutableMap(pairs.size, keyTable, table)
    }

    @Test
    fun mapsAnswerLikeAHashMapWithEveryKeyTable() {
        val expected = entries.toMap()
        // The same assertions run for each width, so a fault in decoding byte, short or int slots
        // fails on that width alone.
        for (kind in listOf("byte", "short", "int")) {
            val map = map(kind)
            entries.forEach { (key, value) -> assertEquals(value, map[key]) }
            assertNull(map["cherry"])
            assertNull(map[null])
            assertTrue(map.containsKey("fig") && !map.containsKey("cherry"))
            assertTrue(map.containsValue(5) && !map.containsValue(6))
            assertEquals(9, map.getOrDefault("cherry", 9))
            // Equality is asserted both ways round, so the map's own equals and the standard map's
            // equals must agree.
            assertEquals(expected, map)
            assertEquals(map, expected)
            assertEquals(expected.hashCode(), map.hashCode())
            assertEquals(expected.keys, map.keys)
            // Values come out in the flat table's order, which is insertion order, not probe
            // order.
            assertEquals(listOf(1, 2, 3, 4, 5), map.values.toList())
            assertEquals(expected.entries, map.entries)
            assertEquals("{apple=1, pear=2, fig=3, kiwi=4, plum=5}", map.toString())
        }
    }

    @Test
    fun singleEntryMapNeedsNoKeyTableAndMutatorsThrow() {
        // With size 1 no key table is passed, and the lookup still finds the single key at index
        // 0.
        val single = ImmutableMap(1, null, arrayOf("only", 7))
        assertEquals(7, single["only"])
        assertNull(single["other"])
        assertEquals(mapOf("only" to 7), single)
        // With size 2 and a null key table, the lookup finds nothing, even for a key that is in
        // the array.
        assertNull(ImmutableMap(2, null, arrayOf("a", 1, "b", 2))["a"])
        assertEquals("{}", ImmutableMap.EMPTY.toString())
        assertThrows(UnsupportedOperationException::class.java) { single.put("x", 1) }
        assertThrows(UnsupportedOperationException::class.java) { single.remove("only") }
        assertThrows(UnsupportedOperationException::class.java) { single.clear() }
        assertThrows(UnsupportedOperationException::class.java) { single.keys.remove("only") }
        assertThrows(UnsupportedOperationException::class.java) { single.values.iterator().apply { next() }.remove() }
        // A negative size must fail with IllegalArgumentException once the map is used, here
        // through toString.
        assertThrows(IllegalArgumentException::class.java) { ImmutableMap(-1, null, arrayOf()).toString() }
    }

    @Test
    fun setsContainIterateCopyAndHash() {
        val elements = arrayOf<Any>("x", "y", "z")
        val table = arrayOfNulls<Any>(8)
        elements.forEach { e ->
            var slot = Hashing.smear(e.hashCode()) and 7
            while (table[slot] != null) slot = (slot + 1) and 7
            table[slot] = e
        }
        // The set's hash is computed up front from an equal standard set, so hashCode can be
        // checked against it.
        val set = RegularImmutableSet(setOf("x", "y", "z").hashCode(), 7, 3, elements, table)
        assertTrue(set.contains("y") && !set.contains("w") && !set.contains(null))
        assertEquals(listOf("x", "y", "z"), set.toList())
        assertEquals(setOf("x", "y", "z"), set)
        assertEquals(setOf("x", "y", "z").hashCode(), set.hashCode())
        val copy = arrayOfNulls<Any>(3)
        // copyInto returns how many elements it wrote, 3 here, and writes them in the elements
        // array's order.
        assertEquals(3, set.copyInto(copy))
        assertArrayEquals(elements, copy)
        assertFalse(RegularImmutableSet.EMPTY.contains("x"))
        assertThrows(UnsupportedOperationException::class.java) { set.add("w") }
        assertThrows(UnsupportedOperationException::class.java) { set.iterator().apply { next() }.remove() }

        val one = SingletonImmutableSet("solo")
        assertTrue(one.contains("solo") && !one.contains("x"))
        assertEquals(listOf("solo"), one.toList())
        assertEquals("[solo]", one.toString())
        assertEquals(setOf("solo"), one)
        assertEquals("solo".hashCode(), one.hashCode())
        val target = arrayOfNulls<Any>(1)
        assertEquals(1, one.copyInto(target))
        assertEquals("solo", target[0])
    }

    @Test
    fun setDifferenceWalksFirstThenWhatOnlySecondHolds() {
        // Of the second set, 3 and 2 are already in the first, so only 4 and 5 follow 1, 2, 3.
        // That gives five elements.
        val union = SetDifference(linkedSetOf(1, 2, 3), linkedSetOf(3, 4, 2, 5))
        assertEquals(listOf(1, 2, 3, 4, 5), union.toList())
        assertEquals(5, union.size)
        val walk = union.iterator()
        // Calling hasNext twice checks that it does not advance the walk.
        assertTrue(walk.hasNext() && walk.hasNext())
        repeat(5) { walk.next() }
        assertFalse(walk.hasNext())
        assertThrows(NoSuchElementException::class.java) { walk.next() }
        assertThrows(UnsupportedOperationException::class.java) { walk.remove() }
    }
}
