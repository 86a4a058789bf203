/*
 * Decodes an Aztec symbol from a bitmap by running a_2 on the bitmap's black matrix and handing
 * the output to a new c_2. It tries first with a(false) and, if that gives no result, once more
 * with a(true). A success becomes a Result carrying the text, raw bytes and points with the AZTEC
 * format. Byte-segment and error-correction metadata are added when present. The reader holds no
 * state, so reset has nothing to clear.
 */
package barcode.aztec.reader;

import K8.c_2;

import L8.a_2;

import P8.e_2;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.FormatException;
import com.google.zxing.NotFoundException;
import com.google.zxing.Reader;
import com.google.zxing.Result;
import com.google.zxing.ResultMetadataType;
import com.google.zxing.ResultPoint;
import com.google.zxing.ResultPointCallback;

import java.util.List;
import java.util.Map;

/**
 * This implementation can detect and decode Aztec codes in an image.
 */
public final class AztecReader implements Reader {
    @Override
    public Result decode(BinaryBitmap image) throws NotFoundException, FormatException {
        return decode(image, null);
    }

    @Override
    public final Result decode(BinaryBitmap image, Map<DecodeHintType,?> hints)
            throws NotFoundException, FormatException {

        a_2 detector = new a_2(image.getBlackMatrix());
        // The first pass's exceptions are kept so that, if the retry also fails, the first error
        // is thrown rather than the retry's.
        NotFoundException detectionNotFoundErrorCause = null;
        FormatException detectionFormatErrorCause = null;
        F3.e_2 detectorOutput = null;
        e_2 decoderOutput = null;
        try {
            detectorOutput = detector.a(false);
            decoderOutput = new c_2().a(detectorOutput);
        } catch (NotFoundException e) {
            detectionNotFoundErrorCause = e;
        } catch (FormatException e) {
            detectionFormatErrorCause = e;
        }
        if (decoderOutput == null) {
            try {
                detectorOutput = detector.a(true);
                decoderOutput = new c_2().a(detectorOutput);
            } catch (NotFoundException | FormatException e) {
                if (detectionNotFoundErrorCause != null) {
                    throw detectionNotFoundErrorCause;
                } else if (detectionFormatErrorCause != null) {
                    throw detectionFormatErrorCause;
                } else {
                    // Reached only when the first pass threw nothing yet produced no output; in
                    // that case the retry's own exception propagates.
                    throw e;
                }
            }
        }

        if (hints != null) {
            ResultPointCallback rpcb = (ResultPointCallback) hints.get(DecodeHintType.NEED_RESULT_POINT_CALLBACK);
            if (rpcb != null) {
                // The points come from whichever pass succeeded, and each one is reported to the
                // callback before the Result is built.
                for (ResultPoint point : (ResultPoint[]) detectorOutput.e) {
                    rpcb.foundPossibleResultPoint(point);
                }
            }
        }

        System.currentTimeMillis();
        Result result = new Result(
                (String) decoderOutput.d,
                (byte[]) decoderOutput.c,
                (ResultPoint[]) detectorOutput.e,
                BarcodeFormat.AZTEC,
                0
        );

        // Byte segments and the error-correction level are added as metadata only when they are
        // not null.
        List<byte[]> byteSegments = (List<byte[]>) decoderOutput.f;
        if (byteSegments != null) {
            result.putMetadata(ResultMetadataType.BYTE_SEGMENTS, byteSegments);
        }
        String ecLevel = (String) decoderOutput.e;
        if (ecLevel != null) {
            result.putMetadata(ResultMetadataType.ERROR_CORRECTION_LEVEL, ecLevel);
        }

        return result;
    }

    @Override
    public final void reset() {
    }

}
