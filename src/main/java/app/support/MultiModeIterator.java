/*
 * One Iterator that walks one of nine kinds of source, chosen by the kind field, over a shared
 * position whose meaning depends on that kind. Most kinds count up from 0 to a size read from the
 * source. Kind 5 counts down through bit positions, and kind 2 yields at most one map value. The
 * constructors fix the kind and the starting position, and hasNext, next and remove all branch on
 * that same kind. Only kinds 2 and 5 accept remove, and kind 5 does nothing there.
 */
package app.support;

import app.ui.util.ScreenHelpers;

import com.google.common.collect.Y4_2;
import com.google.common.flogger.backend.k_2;

import grid.Cell;
import grid.CellList;
import grid.GridCells;
import grid.GridWindow;

import holders.ValueHolder;

import java.util.AbstractMap;
import java.util.Iterator;
import java.util.NoSuchElementException;

import lists.ArraySlice;

public final class MultiModeIterator implements Iterator {

    /**
     * Next index to read for counting kinds and the next bit exponent for kind 5. For kind 2 it is
     * 0 before next, 1 after next and -1 after remove.
     */
    public int position;
    public final Object source;
    public final int kind;

    /**
     * Starts at position 0; the source must match the cast this kind uses, or the first hasNext or
     * next throws ClassCastException.
     */
    public MultiModeIterator(int i, Object obj) {
        this.kind = i;
        this.position = 0;
        this.source = obj;
    }

    private final void reset() {}

    @Override
    public final boolean hasNext() {
        switch (this.kind) {
            case 0:
                return this.position < ((Object[]) this.source).length;
            case 1:
                return this.position < ((com.google.android.gms.internal.measurement.d_2) this.source).q();
            case 2:
                // Kind 2 reports an element only before the first next, and only while the
                // looked-up map still contains the key.
                if (this.position == 0) {
                    Y4_2 y4 = (Y4_2) this.source;
                    if (y4.b.a.containsKey(y4.a)) return true;
                }
                return false;
            case 3:
                k_2 k = (k_2) ((ValueHolder) this.source).value;
                return this.position < k.d;
            case 4:
                return this.position < ((sortedmap.ArraySortedMap) this.source).keys.length;
            case 5:
                // Kind 5 counts down until the exponent passes 0, so a sequence of length 3 gives
                // exponents 2, 1 and 0.
                return this.position >= 0;
            case 6:
                return this.position < ((CellList) this.source).count;
            case 7:
                return this.position < ((GridWindow) this.source).size();
            default:
                return this.position < ((ArraySlice) this.source).size();
        }
    }

    @Override
    public final Object next() {
        switch (this.kind) {
            case 0:
                int index = this.position;
                Object[] array = (Object[]) this.source;
                // Throws NoSuchElementException with the position once the array is used up,
                // rather than an index error.
                if (index == array.length) {
                    throw new NoSuchElementException("Out of elements: " + this.position);
                }
                this.position = index + 1;
                return array[index];
            case 1:
                if (this.position >= ((com.google.android.gms.internal.measurement.d_2) this.source).q()) {
                    throw new NoSuchElementException(androidx.lifecycle.ComposeNodeHelpers.n(32, this.position, "Out of bounds index: "));
                }
                return ((com.google.android.gms.internal.measurement.d_2) this.source).r(this.position++);
            case 2:
                // A second next fails here because the first one moved the position to 1.
                if (!hasNext()) {
                    throw new NoSuchElementException();
                }
                this.position++;
                Y4_2 y4 = (Y4_2) this.source;
                return y4.b.a.get(y4.a);
            case 3:
                k_2 table = (k_2) ((ValueHolder) this.source).value;
                // Only the low five bits of the stored entry are passed on, so the argument always
                // lies in 0 to 31.
                return table.a(table.c[this.position++] & 0x1f);
            case 4:
                sortedmap.ArraySortedMap map = (sortedmap.ArraySortedMap) this.source;
                Object key = map.keys[this.position];
                Object value = map.values[this.position];
                this.position++;
                // Each call builds a new immutable entry, so setValue on it throws and cannot
                // change the map.
                return new AbstractMap.SimpleImmutableEntry(key, value);
            case 5:
                int exponent = this.position;
                sortedmap.Chunk chunk = new sortedmap.Chunk();
                // The chunk holds 2^exponent entries; isOne is set where the sequence's bit at the exponent is clear.
                chunk.isOne = (((sortedmap.ChunkSequence) this.source).value & (1 << exponent)) == 0;
                chunk.chunkSize = (int) Math.pow(2.0, exponent);
                // Counting down gives chunks from largest to smallest: value 5 (binary 101) with
                // length 3 yields sizes 4, 2 and 1 with isOne false, true, false.
                this.position--;
                return chunk;
            case 6:
                CellList cells = (CellList) this.source;
                // Reads the backing list at the old position and then advances; this kind checks
                // no bound itself, so callers should test hasNext first.
                int current = this.position++;
                return (Cell) cells.items.get(current);
            case 7:
                GridWindow window = (GridWindow) this.source;
                if (hasNext()) {
                    int column = window.column;
                    int offset = this.position;
                    // Positions fill the window row by row: with width 4, offset 5 gives x =
                    // column + 1 and y = row + 1.
                    int x = offset % window.width + column;
                    int row = window.row;
                    int y = (offset / window.width) + row;
                    this.position = offset + 1;
                    // Wrap both coordinates back into the grid
                    while (true) {
                        // Repeated subtraction wraps like modulo for non-negative values, so with
                        // dimension 10 an x of 12 becomes 2.
                        int wrap = window.dimension;
                        if (x < wrap) break;
                        x -= wrap;
                    }
                    while (true) {
                        int wrap = window.dimension;
                        if (y < wrap) break;
                        y -= wrap;
                    }
                    return GridCells.cellAt(window.grid, x, y);
                }
                // An exhausted kind 7 returns null instead of throwing.
                return null;
            default:
                int i = this.position;
                ArraySlice slice = (ArraySlice) this.source;
                if (i >= slice.size()) {
                    throw new NoSuchElementException();
                }
                // Reads the parent's shared array shifted by the slice offset, so a slice at
                // offset 3 returns parent element 3 first.
                Object element = slice.parent.elements[slice.offset() + i];
                this.position = i + 1;
                return element;
        }
    }

    @Override
    public void remove() {
        switch (this.kind) {
            case 0:
                throw new UnsupportedOperationException("Cannot remove element from an Array.");
            case 1: {
                throw new UnsupportedOperationException();
            }
            case 2: {
                // The check gets true only right after the single next call. Setting -1 makes any
                // later remove pass false and keeps hasNext false.
                ScreenHelpers.checkNextCalled(this.position == 1);
                this.position = -1;
                Y4_2 y4 = (Y4_2) this.source;
                y4.b.a.remove(y4.a);
                return;
            }
            case 3:
                throw new UnsupportedOperationException();
            case 4:
                throw new UnsupportedOperationException("Can't remove elements from ImmutableSortedMap");
            case 5:
                // Kind 5 ignores remove instead of throwing.
                return;
            case 6: {
                throw new UnsupportedOperationException();
            }
            case 7:
                throw new UnsupportedOperationException();
            default:
                throw new UnsupportedOperationException();
        }
    }

    /**
     * Leaves position at its default of 0; the Iterable is later cast as the given kind requires,
     * so it must be that kind's source type.
     */
    public MultiModeIterator(Iterable iterable, int i) {
        this.kind = i;
        this.source = iterable;
    }

    /**
     * Always kind 4, whatever i is; i is the start index, so iteration can begin partway through
     * the map's arrays.
     */
    public MultiModeIterator(sortedmap.ArraySortedMap map, int i) {
        this.kind = 4;
        this.source = map;
        this.position = i;
    }

    public MultiModeIterator(sortedmap.ChunkSequence sequence) {
        this.kind = 5;
        this.source = sequence;
        // Starts at the top exponent, length - 1; a length of 0 gives -1, so hasNext is false at
        // once.
        this.position = sequence.length - 1;
    }
}
