/*
 * Table of 30 fixed symbol sizes, each built once with its dimensions and an ecBlocks description
 * from which the constructor derives dataCapacity. Entries 1 to 24 have equal row and column
 * counts, and entries 25 to 30 are rectangular. toString prints only the index, so each entry is
 * identified by its position in SYMBOLS.
 */
package app.datamatrix;

import C3.e_2;

import app.media.k_2;

public final class SymbolSize {
    /**
     * Index values run from 1 to 30 in array order, so SYMBOLS[i] has index i + 1.
     */
    public static final SymbolSize[] SYMBOLS = {
        new SymbolSize(1, 10, 10, 8, 8, new e_2(5, new k_2(1, 3, 4))),
        new SymbolSize(2, 12, 12, 10, 10, new e_2(7, new k_2(1, 5, 4))),
        new SymbolSize(3, 14, 14, 12, 12, new e_2(10, new k_2(1, 8, 4))),
        new SymbolSize(4, 16, 16, 14, 14, new e_2(12, new k_2(1, 12, 4))),
        new SymbolSize(5, 18, 18, 16, 16, new e_2(14, new k_2(1, 18, 4))),
        new SymbolSize(6, 20, 20, 18, 18, new e_2(18, new k_2(1, 22, 4))),
        new SymbolSize(7, 22, 22, 20, 20, new e_2(20, new k_2(1, 30, 4))),
        new SymbolSize(8, 24, 24, 22, 22, new e_2(24, new k_2(1, 36, 4))),
        new SymbolSize(9, 26, 26, 24, 24, new e_2(28, new k_2(1, 44, 4))),
        new SymbolSize(10, 32, 32, 14, 14, new e_2(36, new k_2(1, 62, 4))),
        new SymbolSize(11, 36, 36, 16, 16, new e_2(42, new k_2(1, 86, 4))),
        new SymbolSize(12, 40, 40, 18, 18, new e_2(48, new k_2(1, 114, 4))),
        new SymbolSize(13, 44, 44, 20, 20, new e_2(56, new k_2(1, 144, 4))),
        new SymbolSize(14, 48, 48, 22, 22, new e_2(68, new k_2(1, 174, 4))),
        new SymbolSize(15, 52, 52, 24, 24, new e_2(42, new k_2(2, 102, 4))),
        new SymbolSize(16, 64, 64, 14, 14, new e_2(56, new k_2(2, 140, 4))),
        new SymbolSize(17, 72, 72, 16, 16, new e_2(36, new k_2(4, 92, 4))),
        new SymbolSize(18, 80, 80, 18, 18, new e_2(48, new k_2(4, 114, 4))),
        new SymbolSize(19, 88, 88, 20, 20, new e_2(56, new k_2(4, 144, 4))),
        new SymbolSize(20, 96, 96, 22, 22, new e_2(68, new k_2(4, 174, 4))),
        new SymbolSize(21, 104, 104, 24, 24, new e_2(56, new k_2(6, 136, 4))),
        new SymbolSize(22, 120, 120, 18, 18, new e_2(68, new k_2(6, 175, 4))),
        new SymbolSize(23, 132, 132, 20, 20, new e_2(62, new k_2(8, 163, 4))),
        new SymbolSize(24, 144, 144, 22, 22, new e_2(62, new k_2(8, 156, 4), new k_2(2, 155, 4))),
        new SymbolSize(25, 8, 18, 6, 16, new e_2(7, new k_2(1, 5, 4))),
        new SymbolSize(26, 8, 32, 6, 14, new e_2(11, new k_2(1, 10, 4))),
        new SymbolSize(27, 12, 26, 10, 24, new e_2(14, new k_2(1, 16, 4))),
        new SymbolSize(28, 12, 36, 10, 16, new e_2(18, new k_2(1, 22, 4))),
        new SymbolSize(29, 16, 36, 14, 16, new e_2(24, new k_2(1, 32, 4))),
        new SymbolSize(30, 16, 48, 14, 22, new e_2(28, new k_2(1, 49, 4)))
    };

    public final int index;
    public final int rows;
    public final int cols;
    public final int regionRows;
    public final int regionCols;
    public final e_2 ecBlocks;
    /**
     * Computed once in the constructor and never updated afterwards.
     */
    public final int dataCapacity;

    /**
     * Arguments bind by position, not by name. The first fills index, the second and third fill
     * rows and cols, and the fourth and fifth fill regionRows and regionCols. For the first table
     * entry this gives index 1, a 10 by 10 size and 8 by 8 regions.
     */
    public SymbolSize(int rows, int regionRows, int regionCols, int cols, int rectangular, e_2 ecBlocks) {
        this.index = rows;
        this.rows = regionRows;
        this.cols = regionCols;
        this.regionRows = cols;
        this.regionCols = rectangular;
        this.ecBlocks = ecBlocks;
        // Sum of blocks * (data codewords + error correction codewords) over all groups
        int total = 0;
        int ecCodewords = ecBlocks.b;
        // ecBlocks.c must hold a k_2 array or the cast throws ClassCastException. An empty array
        // leaves dataCapacity at 0.
        k_2[] ecGroups = (k_2[]) ecBlocks.c;
        int i = 0;
        int groupCount = ecGroups.length;
        while (i < groupCount) {
            k_2 ecBlock = ecGroups[i];
            int blockCount = ecBlock.b;
            i++;
            // With ecBlocks.b of 5 and one group whose b is 1 and c is 3, the sum is 1 * (3 + 5) =
            // 8. Any further groups add their own products.
            total += blockCount * (ecBlock.c + ecCodewords);
        }
        this.dataCapacity = total;
    }

    @Override
    public final String toString() {
        // The first table entry prints as "1".
        return String.valueOf(this.index);
    }
}
