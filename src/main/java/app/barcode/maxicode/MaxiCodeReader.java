/*
 * Decodes a MaxiCode symbol from a binary image. decode finds the box around all black pixels,
 * samples it as a 33-row by 30-column module grid, and gathers module bits into 144 six-bit
 * codewords through MaxiCodeUtil.bitNumbers for the shared decoder to correct. The mode in the
 * first codeword fixes the secondary correction layout, the data-word count and how text is built.
 * Modes 2 and 3 also prefix postal code, country and service fields.
 */
package app.barcode.maxicode;

import app.barcode.common.BitMatrix;
import app.barcode.core.BarcodeFormat;
import app.barcode.core.BinaryBitmap;
import app.barcode.core.ChecksumException;
import app.barcode.core.FormatException;
import app.barcode.core.NotFoundException;
import app.barcode.core.Reader2;
import app.barcode.core.Result;
import app.barcode.core.ResultMetadataType;
import app.barcode.core.ResultPoint;
import app.barcode.util.MaxiCodeDecoder;
import app.barcode.util.MaxiCodeUtil;

import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.Map;

public final class MaxiCodeReader implements Reader2 {
   /**
    * Shared empty array, since the result reports no symbol location.
    */
   public static final ResultPoint[] NO_POINTS;
   /**
    * Reused for every error-correction pass of every decode call.
    */
   public final MaxiCodeDecoder decoder = new MaxiCodeDecoder(0);

   @Override
   public final void reset() {
   }

   static {
      NO_POINTS = new ResultPoint[0];
   }

   @Override
   public final Result decode(BinaryBitmap image, Map hints) throws ChecksumException, FormatException, NotFoundException {
      BitMatrix matrix = image.getBlackMatrix();
      // Bounds start inverted (left at full width, right at -1, top at height, bottom at -1), so
      // the first black pixel sets all four and a blank image leaves right below left.
      int left = matrix.width;
      int matrixHeight = matrix.height;
      int right = -1;
      int top = matrixHeight;
      int bottom = -1;

      // Find the bounding box of all set bits
      for(int y = 0; y < matrixHeight; ++y) {
         for(int x = 0; x < matrix.rowSize; ++x) {
            int theBits = matrix.bits[y * matrix.rowSize + x];
            if (theBits != 0) {
               if (y < top) {
                  top = y;
               }

               if (y > bottom) {
                  bottom = y;
               }

               // Loop x walks 32-bit words, so this is the pixel column of the word's bit 0; lower
               // bits lie further left.
               int xOffset = x << 5;
               if (xOffset < left) {
                  int bit;
                  // Finds the lowest set bit: shifting left by 31 - bit keeps only bits 0 to bit.
                  // For theBits = 8 the loop stops at bit 3, so the leftmost black column is
                  // xOffset + 3.
                  for(bit = 0; theBits << 31 - bit == 0; ++bit) {
                  }

                  if (xOffset + bit < left) {
                     left = xOffset + bit;
                  }
               }

               if (xOffset + 31 > right) {
                  int bit;
                  // Finds the highest set bit by counting down; the unsigned shift stays correct
                  // when bit 31 is set.
                  for(bit = 31; theBits >>> bit == 0; --bit) {
                  }

                  if (xOffset + bit > right) {
                     right = xOffset + bit;
                  }
               }
            }
         }
      }

      int[] enclosingRectangle;
      if (right >= left && bottom >= top) {
         enclosingRectangle = new int[]{left, top, right - left + 1, bottom - top + 1};
      } else {
         enclosingRectangle = null;
      }

      if (enclosingRectangle == null) {
         throw NotFoundException.INSTANCE;
      } else {
         int rectLeft = enclosingRectangle[0];
         int rectTop = enclosingRectangle[1];
         int width = enclosingRectangle[2];
         int height = enclosingRectangle[3];
         // Evaluates to 1, so one int holds all 30 columns of a sampled row.
         int rowSize = (30 + 31) / 32;
         int[] bits = new int[rowSize * 33];

         for(int y = 0; y < 33; ++y) {
            // Samples each row at its center: with height 66, row 0 reads image row rectTop + 1
            // and row 32 reads rectTop + 64.
            int iy = rectTop + (y * height + height / 2) / 33;

            for(int x = 0; x < 30; ++x) {
               // Odd rows are shifted right by half a module: with width 60, column 0 reads offset
               // 1 on even rows and 2 on odd rows.
               int ix = rectLeft + (x * width + width / 2 + (y & 1) * width / 2) / 30;
               if (matrix.get(ix, iy)) {
                  bits[y * rowSize + x / 32] |= 1 << (x & 31);
               }
            }
         }

         // Collect codeword bits through the per-module bit-number table
         byte[] codewords = new byte[144];
         for(int y = 0; y < 33; ++y) {
            int[] bitnrRow = MaxiCodeUtil.bitNumbers[y];
            for(int x = 0; x < 30; ++x) {
               // Negative table entries mark modules with no data bit. bit / 6 picks the codeword
               // and bit % 6 counts from its top bit, so bit 7 sets 0x10 in codeword 1.
               int bit = bitnrRow[x];
               if (bit >= 0 && (bits[y * rowSize + x / 32] >>> (x & 31) & 1) != 0) {
                  codewords[bit / 6] |= (byte) (1 << 5 - bit % 6);
               }
            }
         }

         // This pass starts at codeword 0 and must come before the mode is read from that
         // codeword.
         this.decoder.correctErrors(codewords, 0, 10, 10, 0);
         int mode = codewords[0] & 15;
         byte[] datawords;
         switch(mode) {
            case 2:
            case 3:
            case 4:
               // Two passes with selectors 1 and 2 over the block from codeword 20; the two counts
               // sum to 124, the codewords left after the first 20, as 68 and 56 do for mode 5.
               this.decoder.correctErrors(codewords, 20, 84, 40, 1);
               this.decoder.correctErrors(codewords, 20, 84, 40, 2);
               datawords = new byte[94];
               break;
            case 5:
               this.decoder.correctErrors(codewords, 20, 68, 56, 1);
               this.decoder.correctErrors(codewords, 20, 68, 56, 2);
               datawords = new byte[78];
               break;
            default:
               throw FormatException.getFormatInstance();
         }

         // Codewords 10 to 19 are skipped, so the first ten data words are followed directly by
         // the secondary data.
         System.arraycopy(codewords, 0, datawords, 0, 10);
         System.arraycopy(codewords, 20, datawords, 10, datawords.length - 10);
         StringBuilder sb = new StringBuilder(144);
         switch(mode) {
            case 2:
            case 3:
               String postcode;
               if (mode == 2) {
                  int pc = MaxiCodeUtil.extractValue(datawords, new byte[]{33, 34, 35, 36, 25, 26, 27, 28, 29, 30, 19, 20, 21, 22, 23, 24, 13, 14, 15, 16, 17, 18, 7, 8, 9, 10, 11, 12, 1, 2});
                  String pcCode = "0000000000";
                  // The six extracted bits give the digit count and the pattern is that many
                  // zeros, so a count of 5 formats 123 as 00123.
                  DecimalFormat df = new DecimalFormat(pcCode.substring(0, MaxiCodeUtil.extractValue(datawords, new byte[]{39, 40, 41, 42, 31, 32})));
                  postcode = df.format(pc);
               } else {
                  // Mode 3 postcodes are six characters, each a six-bit index into the first
                  // character set.
                  postcode = String.valueOf(new char[]{MaxiCodeUtil.charsets[0].charAt(MaxiCodeUtil.extractValue(datawords, new byte[]{39, 40, 41, 42, 31, 32})), MaxiCodeUtil.charsets[0].charAt(MaxiCodeUtil.extractValue(datawords, new byte[]{33, 34, 35, 36, 25, 26})), MaxiCodeUtil.charsets[0].charAt(MaxiCodeUtil.extractValue(datawords, new byte[]{27, 28, 29, 30, 19, 20})), MaxiCodeUtil.charsets[0].charAt(MaxiCodeUtil.extractValue(datawords, new byte[]{21, 22, 23, 24, 13, 14})), MaxiCodeUtil.charsets[0].charAt(MaxiCodeUtil.extractValue(datawords, new byte[]{15, 16, 17, 18, 7, 8})), MaxiCodeUtil.charsets[0].charAt(MaxiCodeUtil.extractValue(datawords, new byte[]{9, 10, 11, 12, 1, 2}))});
               }

               NumberFormat df = new DecimalFormat("000");
               String country = df.format(MaxiCodeUtil.extractValue(datawords, new byte[]{53, 54, 43, 44, 45, 46, 47, 48, 37, 38}));
               String server = df.format(MaxiCodeUtil.extractValue(datawords, new byte[]{55, 56, 57, 58, 59, 60, 49, 50, 51, 52}));
               sb.append(MaxiCodeUtil.extractText(datawords, 10, 84));
               // A message starting with this seven-character header gets the fields inserted at
               // offset 9, after the header and the two characters that follow it; otherwise they
               // go at the front. Each field ends with the group separator 0x1D.
               if (sb.toString().startsWith("[)>\u001e01\u001d")) {
                  sb.insert(9, postcode + '\u001d' + country + '\u001d' + server + '\u001d');
               } else {
                  sb.insert(0, postcode + '\u001d' + country + '\u001d' + server + '\u001d');
               }
               break;
            case 4:
               // Modes 4 and 5 carry no structured fields; text starts right after the first data
               // word.
               sb.append(MaxiCodeUtil.extractText(datawords, 1, 93));
               break;
            case 5:
               sb.append(MaxiCodeUtil.extractText(datawords, 1, 77));
         }

         String text = sb.toString();
         String mcLevel = String.valueOf(mode);
         Result result = new Result(text, datawords, NO_POINTS, BarcodeFormat.MAXICODE);
         if (mcLevel != null) {
            result.putMetadata(ResultMetadataType.ERROR_CORRECTION_LEVEL, mcLevel);
         }

         return result;
      }
   }
}
