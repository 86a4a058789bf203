/*
 * Wraps a copy of a list together with an int index; equality, hashing and text use only the list.
 */
package app.model.pairs;

import java.util.ArrayList;

public final class IndexedList {
    public final ArrayList items;
    public final int index;

    public IndexedList(int i, ArrayList list) {
        // The copy means later changes to the caller's list do not show here.
        this.items = new ArrayList(list);
        this.index = i;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj instanceof IndexedList) {
            IndexedList other = (IndexedList) obj;
            // index is ignored, so lists [1, 2] at index 0 and at index 5 compare equal.
            return this.items.equals(other.items);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return this.items.hashCode() ^ Boolean.FALSE.hashCode();
    }

    @Override
    public final String toString() {
        return "{ " + String.valueOf(this.items) + " }";
    }
}
