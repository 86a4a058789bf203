/*
 * Map backed by one flat Object array of key-value pairs, searched linearly and reallocated when a
 * new key is added or a pair removed. A null table and an empty array both count as empty; clear
 * and removing the last pair set it to null. Keys and values are rejected when null, so get
 * returning null means the key is absent. keySet and values are unmodifiable snapshots, while
 * entrySet's entries read and write the live table by index.
 */
package util.arraymap;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

public final class ArrayMap implements Map {
    // keys at even indices, each value right after its key
    public Object[] table;

    /**
     * Scans only even slots and returns the slot of the matching key, whose value sits at the next
     * index; for {a,1,b,2}, indexOf(b) is 2. A null key or an empty map gives -1.
     */
    public final int indexOf(Object key) {
        if (isEmpty() || key == null) {
            return -1;
        }
        for (int i = 0; i < this.table.length; i += 2) {
            if (key.equals(this.table[i])) {
                return i;
            }
        }
        return -1;
    }

    @Override // java.util.Map
    public final void clear() {
        this.table = null;
    }

    @Override // java.util.Map
    public final boolean containsKey(Object key) {
        return indexOf(key) >= 0;
    }

    @Override // java.util.Map
    public final boolean containsValue(Object value) {
        boolean searchable = !isEmpty() && value != null;
        int found = -1;
        if (searchable) {
            int i = 1;
            while (true) {
                if (i >= this.table.length) {
                    break;
                }
                if (value.equals(this.table[i])) {
                    found = i;
                    break;
                }
                i += 2;
            }
        }
        return found >= 0;
    }

    @Override // java.util.Map
    public final Set entrySet() {
        if (isEmpty()) {
            return Collections.EMPTY_SET;
        }
        LinkedHashSet linkedHashSet = new LinkedHashSet();
        for (int i = 0; i < this.table.length; i += 2) {
            // Each entry holds this map and a key slot, not a copy; after a remove shifts later
            // pairs down by two, an entry past the removed slot reads the next pair.
            linkedHashSet.add(new ArrayMapEntry(this, i));
        }
        return Collections.unmodifiableSet(linkedHashSet);
    }

    @Override // java.util.Map
    public final Object get(Object key) {
        int index = indexOf(key);
        if (index < 0) {
            return null;
        }
        return this.table[index + 1];
    }

    @Override // java.util.Map
    public final boolean isEmpty() {
        Object[] current = this.table;
        return current == null || current.length == 0;
    }

    @Override // java.util.Map
    public final Set keySet() {
        if (isEmpty()) {
            return Collections.EMPTY_SET;
        }
        LinkedHashSet linkedHashSet = new LinkedHashSet();
        for (int i = 0; i < this.table.length; i += 2) {
            linkedHashSet.add(this.table[i]);
        }
        return Collections.unmodifiableSet(linkedHashSet);
    }

    @Override // java.util.Map
    public final Object put(Object key, Object value) {
        // Rejecting nulls keeps the invariant that lets get use null for a missing key.
        if (key == null || value == null) {
            throw new NullPointerException("Key or value must not be null.");
        }
        Object[] current = this.table;
        // A null table gets a fresh two-slot array; an empty non-null array falls through and
        // grows like any append.
        if (current == null) {
            this.table = new Object[]{key, value};
            return null;
        }
        int index = indexOf(key);
        if (index >= 0) {
            Object previous = current[index + 1];
            current[index + 1] = value;
            return previous;
        }
        // Appending grows the array by exactly one pair and copies all existing slots: {a,1} then
        // put(b,2) gives {a,1,b,2}.
        int length = current.length;
        Object[] grown = new Object[length + 2];
        System.arraycopy(current, 0, grown, 0, length);
        grown[length] = key;
        grown[length + 1] = value;
        this.table = grown;
        return null;
    }

    @Override // java.util.Map
    public final void putAll(Map map) {
        Object[] current = this.table;
        int position = 0;
        if (current == null || current.length == 0) {
            // An empty map takes the incoming pairs directly at twice map.size() slots without
            // duplicate checks, as a Map's keys are distinct; the table is assigned only after the
            // loop, so a null key or value leaves this map unchanged.
            Object[] filled = new Object[map.size() << 1];
            Iterator iterator = map.entrySet().iterator();
            while (iterator.hasNext()) {
                Map.Entry entry = (Map.Entry) iterator.next();
                if (entry.getKey() == null || entry.getValue() == null) {
                    throw new NullPointerException("Key or value must not be null.");
                }
                Object[] target = filled;
                int valuePosition = position + 1;
                target[position] = entry.getKey();
                target[valuePosition] = entry.getValue();
                position += 2;
            }
            this.table = filled;
            return;
        }
        Object[] existing = this.table;
        int existingLength = existing.length;
        // The copy reserves room for every incoming pair; keys already present are overwritten in
        // place, found by indexOf on the old table, and new keys are appended at end.
        Object[] merged = Arrays.copyOf(existing, existingLength + (map.size() << 1));
        Iterator entries = map.entrySet().iterator();
        int end = existingLength;
        while (entries.hasNext()) {
            Map.Entry entry = (Map.Entry) entries.next();
            if (entry.getKey() == null || entry.getValue() == null) {
                throw new NullPointerException("Key or value must not be null.");
            }
            int index = indexOf(entry.getKey());
            if (index < 0) {
                int valuePosition = end + 1;
                merged[end] = entry.getKey();
                end += 2;
                merged[valuePosition] = entry.getValue();
            } else {
                merged[index + 1] = entry.getValue();
            }
        }
        // Unused reserved slots are trimmed: {a,1} merged with {a:9, b:2} reserves 6 slots, ends
        // at 4 and becomes {a,9,b,2}; as the table is replaced only after the loop, a null in the
        // input leaves the map unchanged.
        if (end < merged.length) {
            merged = Arrays.copyOf(merged, end);
        }
        this.table = merged;
    }

    @Override // java.util.Map
    public final Object remove(Object key) {
        int index = indexOf(key);
        if (index < 0) {
            return null;
        }
        Object previous = this.table[index + 1];
        int length = this.table.length;
        // Removing the only pair returns to the null table rather than an empty array.
        if (length == 2) {
            this.table = null;
            return previous;
        }
        Object[] shrunk = new Object[length - 2];
        // Copies the slots before the pair and those after it: removing b from {a,1,b,2,c,3} at
        // index 2 gives {a,1,c,3}.
        System.arraycopy(this.table, 0, shrunk, 0, index);
        Object[] current = this.table;
        System.arraycopy(current, index + 2, shrunk, index, (current.length - index) - 2);
        this.table = shrunk;
        return previous;
    }

    @Override // java.util.Map
    public final int size() {
        Object[] current = this.table;
        if (current == null) {
            return 0;
        }
        return current.length >> 1;
    }

    @Override // java.util.Map
    public final Collection values() {
        if (isEmpty()) {
            // An empty map returns the shared empty set; otherwise an unmodifiable list of values
            // in insertion order, sized to the pair count.
            return Collections.EMPTY_SET;
        }
        ArrayList arrayList = new ArrayList(this.table.length >> 1);
        int i = 1;
        while (true) {
            Object[] current = this.table;
            if (i >= current.length) {
                return Collections.unmodifiableList(arrayList);
            }
            arrayList.add(current[i]);
            i += 2;
        }
    }
}
