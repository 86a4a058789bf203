/*
 * Encodes a bilevel image into CCITT two-dimensional codes. The image arrives row by row as packed
 * bytes, with the first pixel in each byte's high bit and 1 treated as black. write fills
 * rowBuffer, scans each full row for colour changes, and codes them against the previous row using
 * pass, vertical or horizontal mode; horizontal mode goes through writeRun and the static code
 * tables. writeBits collects code bits in outByte, and a partly filled byte stays there until row
 * number rows is done. At that point two 12-bit EOL codes end the data and the last byte is
 * written.
 */
package app.codec.pdf;

import app.media.CodeWord;

import java.io.IOException;
import java.io.OutputStream;

public final class CcittFaxOutputStream extends OutputStream {
    public final int rows;

    public final byte[] rowBuffer;

    public int bufferPos;
    public int rowCount;

    /**
     * Holds change positions for two rows. After the swap in write, refChanges receives the new
     * row and curChanges keeps the previous one, counted by changeCount and refChangeCount
     * respectively. Each array is sized to columns, the most changes a row can have.
     */
    public int[] curChanges;
    public int[] refChanges;
    public int changeCount;
    public int refChangeCount;

    public byte outByte;
    public byte bitCount;

    public CcittFaxOutputStream(OutputStream os, int columns, int rows) {
        this.out = os;
        
        this.bufferPos = 0;
        this.rowCount = 0;
        this.changeCount = 0;
        this.refChangeCount = 0;

        this.outByte = 0;
        this.bitCount = 0;

        this.width = columns;
        this.rows = rows;
        this.bitOrder = 1;

        curChanges = new int[columns];
        refChanges = new int[columns];

        // Bytes per packed row, rounded up, so 10 columns take 2 bytes.
        rowBytes = (columns + 7) / 8;
        rowBuffer = new byte[rowBytes];
    }

    public final void writeBits(int bits, int bitLength) throws IOException {
        for (int a = (byte) 0; a < bitLength; a++) {
            // Takes bits from the most significant of the bitLength low bits downward, so
            // writeBits(3, 3) emits 0, 1, 1.
            boolean bit = (((bits >> (bitLength - a - 1)) & 1) == 1);

            if (bitOrder == 1) {
                // bitOrder 1, the value the constructor sets, fills each byte starting from its
                // high bit.
                outByte = (byte) (outByte | (bit ? (1 << (7 - bitCount % 8)) : 0));
            } else {
                outByte = (byte) (outByte | (bit ? (1 << (bitCount % 8)) : 0));
            }

            bitCount++;

            if (bitCount == 8) {
                out.write((int) outByte);
                outByte = (byte) 0;
                bitCount = (byte) 0;
            }
        }
    }

    public final void writeRun(int runLength, boolean isBlackRun) throws IOException {
        CodeWord[] makeups;
        CodeWord[] terminals;

        // Runs of 64 or more need makeup codes, where makeup index k covers 64*(k+1) pixels. For
        // example, a run of 200 writes the 192 makeup code followed by terminating code 8.
        int makeupCount = runLength / 64;

        if (isBlackRun) {
            makeups = blackMakeupCodes;
        } else {
            makeups = whiteMakeupCodes;
        }

        while (makeupCount > 0) {
            // A run longer than the table's longest makeup repeats that code, subtracting
            // makeups.length units of 64 each time.
            if (makeupCount >= makeups.length) {
                writeBits(makeups[makeups.length - 1].code, makeups[makeups.length - 1].length);
                makeupCount -= makeups.length;
            } else {
                // The pre-decrement happens before both array reads, so code and length come from
                // the same entry.
                writeBits(makeups[--makeupCount].code, makeups[makeupCount].length);
                makeupCount = 0;
            }
        }

        if (isBlackRun) {
            terminals = blackTerminatingCodes;
        } else {
            terminals = whiteTerminatingCodes;
        }

        writeBits(terminals[runLength % 64].code, terminals[runLength % 64].length);
    }

    @Override
    public final void close() throws IOException {
        out.close();
    }

    @Override
    public final void flush() throws IOException {
        out.flush();
    }

    @Override
    public final void write(int value) throws IOException {
        rowBuffer[bufferPos] = (byte) value;
        bufferPos++;

        if (bufferPos == rowBytes) {
            rowCount++;

            int tmp[] = curChanges;
            curChanges = refChanges;
            refChanges = tmp;

            refChangeCount = changeCount;
            changeCount = 0;

            boolean isBlackPixel = false;

            for (int a = 0; a < width; a++) {
                int byteIdx = a / 8;
                int bitIdx = a % 8;

                isBlackPixel = (((rowBuffer[byteIdx] >> (7 - bitIdx)) & 1) == 1);

                // Records a change whenever a pixel differs from the colour expected next,
                // starting with white, so even-indexed entries mark white-to-black changes. For
                // example, pixels 0 0 1 1 0 give changes 2 and 4.
                if (isBlackPixel == ((changeCount % 2) == 0)) {
                    refChanges[changeCount] = a;
                    changeCount++;
                }
           }

            int a0 = 0;
            int a1;

            int b1[] = new int[2];
            int b2[] = new int[2];

            int a0IsBlack = 1;
            int a1IsBlack;

            while (a0 < width) {
                b1[0] = width;
                b1[1] = width;

                // Finds the first change in this row after a0, and the change after it, with width
                // standing in when either is absent. On the first step (a0 0, a0IsBlack 1) entry 0
                // is taken even if it is at 0.
                for (int b = 0; b < changeCount; b++) {
                    if (a0 >= refChanges[b] && (a0 != 0 || a0IsBlack == 0)) {
                        continue;
                    }

                    b1[0] = refChanges[b];

                    if (b + 1 < changeCount) {
                        b1[1] = refChanges[b + 1];
                    }

                    break;
                }

                b2[0] = width;
                b2[1] = width;

                // Scans the previous row's changes of one parity, starting at index a0IsBlack^1
                // and stepping by two. It looks for the first change past a0 (index 0 on the first
                // step) and the change after it.
                for (int b = a0IsBlack ^ 1; b < refChangeCount; b += 2) {
                    if (curChanges[b] > a0 || (a0 == 0 && b == 0)) {
                        b2[0] = curChanges[b];

                        if (b + 1 < refChangeCount) {
                            b2[1] = curChanges[b + 1];
                        }

                        break;
                    }
                }

                int diff = b1[0] - b2[0];

                // Pass mode (0001) applies when b2[1] lies before b1[0]. a0 jumps to b2[1] and
                // keeps its colour.
                if (b1[0] > b2[1]) {
                    writeBits(1, 4);
                    a1IsBlack = a0IsBlack;
                    a1 = b2[1];
                } else if (diff <= 3 && diff >= -3) {
                    switch (diff) {
                        case -3:
                            writeBits(2, 7);
                            break;
                        case -2:
                            writeBits(2, 6);
                            break;
                        case -1:
                            writeBits(2, 3);
                            break;
                        case 0:
                            writeBits(1, 1);
                            break;
                        case 1:
                            writeBits(3, 3);
                            break;
                        case 2:
                            writeBits(3, 6);
                            break;
                        case 3:
                            writeBits(3, 7);
                            break;
                    }

                    a1 = b2[0] + diff;
                    a1IsBlack = a0IsBlack ^ 1;
                } else {
                    // Horizontal mode writes 001, then the runs from a0 to b1[0] and from b1[0] to
                    // b1[1] in opposite colours. a0 moves to b1[1].
                    writeBits(1, 3);

                    if (a0IsBlack == 1) {
                        writeRun(b1[0] - a0, true);
                    } else {
                        writeRun(b1[0] - a0, false);
                    }

                    if (a0IsBlack == 0) {
                        writeRun(b1[1] - b1[0], true);
                    } else {
                        writeRun(b1[1] - b1[0], false);
                    }

                    a1IsBlack = a0IsBlack;
                    a1 = b1[1];
                }

                a0 = a1;
                a0IsBlack = a1IsBlack;
            }

            // After the last row, two 000000000001 codes end the data, and any partial byte is
            // written padded with zero bits.
            if (rowCount == rows) {
                writeBits(1, 12);
                writeBits(1, 12);

                if (bitCount != 0) {
                    out.write((int) outByte);
                }

                outByte = 0;
                bitCount = 0;
            }

            bufferPos = 0;
        }
    }

    public final int width;
    public final int rowBytes;
    public final int bitOrder;

    public final OutputStream out;

    /**
     * Tables indexed by run length for terminating codes, or by run length / 64 - 1 for makeup
     * codes, filled by the static block.
     */
    public static final CodeWord whiteTerminatingCodes[] = new CodeWord[64];
    public static final CodeWord whiteMakeupCodes[] = new CodeWord[40];
    public static final CodeWord blackTerminatingCodes[] = new CodeWord[64];
    public static final CodeWord blackMakeupCodes[] = new CodeWord[40];

    static {
        // Group a of the black codes holds codes of a+4 bits (4 to 12), and group a of the white
        // codes holds codes of a+2 bits (2 to 13).
        for (int a = 0; a < 9; a++) {
            int bitLen = a + 4;

            for (int b = 0; b < ModuleInitLambda.BLACK_CODES[a].length; b++) {
                int runLen = ModuleInitLambda.BLACK_RUN_LENGTHS[a][b];

                if (runLen < 64) {
                    blackTerminatingCodes[runLen] = new CodeWord(ModuleInitLambda.BLACK_CODES[a][b], bitLen, 1);
                } else {
                    blackMakeupCodes[(runLen / 64) - 1] = new CodeWord(ModuleInitLambda.BLACK_CODES[a][b], bitLen, 1);
                }
            }
        }

        for (int a = 0; a < 12; a++) {
            int bitLen = a + 2;

            for (int b = 0; b < ModuleInitLambda.WHITE_CODES[a].length; b++) {
                int runLen = ModuleInitLambda.WHITE_RUN_LENGTHS[a][b];

                if (runLen < 64) {
                    whiteTerminatingCodes[runLen] = new CodeWord(ModuleInitLambda.WHITE_CODES[a][b], bitLen, 1);
                } else {
                    whiteMakeupCodes[(runLen / 64) - 1] = new CodeWord(ModuleInitLambda.WHITE_CODES[a][b], bitLen, 1);
                }
            }
        }
    }
}
