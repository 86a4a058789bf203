/*
 * Map.Entry view onto one pair of an ArrayMap, identified by its key slot in the owner's table; it
 * stores no key or value itself, so every read and setValue goes to whatever pair currently
 * occupies that slot.
 */
package util.arraymap;

import java.util.Map;

public final class ArrayMapEntry implements Map.Entry {
    public final ArrayMap owner;
    public final int index;

    public ArrayMapEntry(ArrayMap owner, int index) {
        this.owner = owner;
        this.index = index;
    }

    @Override // java.util.Map.Entry
    public final boolean equals(Object other) {
        if (!(other instanceof Map.Entry)) {
            return false;
        }
        Map.Entry arrayMapEntry = (Map.Entry) other;
        // Any Map.Entry can be equal. Equality needs matching key and value, and hashCode
        // combines both as Map.Entry requires.
        return getKey().equals(arrayMapEntry.getKey()) && getValue().equals(arrayMapEntry.getValue());
    }

    @Override // java.util.Map.Entry
    public final Object getKey() {
        // Reads the owner's current table, so after an appending put swaps in a larger array the
        // same index still yields the same pair.
        return this.owner.table[this.index];
    }

    @Override // java.util.Map.Entry
    public final Object getValue() {
        return this.owner.table[this.index + 1];
    }

    @Override // java.util.Map.Entry
    public final int hashCode() {
        return getKey().hashCode() ^ getValue().hashCode();
    }

    @Override // java.util.Map.Entry
    public final Object setValue(Object newValue) {
        // Null values are refused, as ArrayMap.put refuses them; the new value is written in place
        // and the old one returned.
        if (newValue == null) {
            throw new NullPointerException("Key or value must not be null.");
        }
        Object value = getValue();
        this.owner.table[this.index + 1] = newValue;
        return value;
    }
}
