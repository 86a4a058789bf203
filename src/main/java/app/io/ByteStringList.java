/*
 * Exposes an array of ByteString values as a random-access List, keeping an int array of offsets
 * alongside it. Searches through indexOf, lastIndexOf and contains first reject any object that is
 * not a ByteString, then hand off to BaseList's search.
 */
package app.io;

import java.util.RandomAccess;

import util.BaseList;

public final class ByteStringList extends BaseList implements RandomAccess {
    public final ByteString[] byteStrings;
    /**
     * Stored as given; nothing in this class reads it, so callers use it directly.
     */
    public final int[] offsets;

    public ByteStringList(ByteString[] byteStrings, int[] offsets) {
        super(0);
        this.byteStrings = byteStrings;
        this.offsets = offsets;
    }

    @Override // java.util.List
    public final Object get(int i) {
        return this.byteStrings[i];
    }

    @Override // util.BaseList, java.util.List
    public final int lastIndexOf(Object obj) {
        // A non-ByteString can never match an element, so the search is skipped and -1 returned;
        // null lands here too, since instanceof is false for null.
        if (!(obj instanceof ByteString)) {
            return -1;
        }
        return super.lastIndexOf((ByteString) obj);
    }

    @Override // util.BaseList
    public final int size() {
        // Size follows the byteStrings array alone; the offsets array plays no part in it.
        return this.byteStrings.length;
    }

    @Override // util.BaseList, java.util.List
    public final boolean contains(Object obj) {
        if (!(obj instanceof ByteString)) {
            return false;
        }
        return super.contains((ByteString) obj);
    }

    @Override // util.BaseList, java.util.List
    public final int indexOf(Object obj) {
        if (!(obj instanceof ByteString)) {
            return -1;
        }
        return super.indexOf((ByteString) obj);
    }
}
