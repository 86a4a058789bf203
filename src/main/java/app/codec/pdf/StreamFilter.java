/*
 * Base class for stream decoders. Subclasses supply decodeFilter, which decodeStream forwards to
 * unchanged, and decodeInto, which decodeWithParams calls after wrapping the given params in a
 * read-only view. getDecodeParams picks out the decode parameters that belong to one entry of a
 * stream's filter list.
 */
package app.codec.pdf;

import com.tom_roush.pdfbox.cos.COSArray;
import com.tom_roush.pdfbox.cos.COSBase;
import com.tom_roush.pdfbox.cos.COSDictionary;
import com.tom_roush.pdfbox.cos.COSName;
import com.tom_roush.pdfbox.cos.COSStream;
import com.tom_roush.pdfbox.cos.UnmodifiableCOSDictionary;

import android.util.Log;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Collections;

public abstract class StreamFilter {

    public abstract void decodeInto(final InputStream p0, final OutputStream p1, final UnmodifiableCOSDictionary p2);

    public abstract FilterHolder decodeFilter(final InputStream p0, final OutputStream p1, final COSStream p2, final int p3) throws IOException;

    /**
     * Gets the decode params dictionary as determined by a stream dictionary and filter index;
     * @param streamDictionary The stream dictionary
     * @param filterIndex The index in the list of decode filters to retrieve the params for
     * @return The params dictionary identified or an empty dictionary if nothing could be found
     */
    public static COSDictionary getDecodeParams(final COSStream streamDictionary, final int filterIndex) {
        // Each key is looked up under both its full name and its abbreviated name.
        COSBase filter = streamDictionary.getDictionaryObject(COSName.FILTER, COSName.F);
        COSBase baseParams = streamDictionary.getDictionaryObject(COSName.DECODE_PARMS, COSName.DP);
        // A single filter takes a dictionary directly. A filter array takes the entry at
        // filterIndex of a params array, so index 1 yields the second entry if it is a dictionary.
        if (filter instanceof COSName) {
            if (baseParams instanceof COSDictionary) {
                return (COSDictionary) baseParams;
            }
        } else if (filter instanceof COSArray) {
            if (baseParams instanceof COSArray) {
                COSArray paramsArray = (COSArray) baseParams;
                if (filterIndex < paramsArray.objects.size()) {
                    COSBase params = paramsArray.getObject(filterIndex);
                    if (params instanceof COSDictionary) {
                        return (COSDictionary) params;
                    }
                }
            }
        }
        // Only logs when params exist and neither value is an array, such as a lone filter whose
        // params are not a dictionary. Other mismatches fall through silently.
        if (baseParams != null
                && !(filter instanceof COSArray)
                && !(baseParams instanceof COSArray)) {
            Log.e("PdfBox-Android",
                    "Expected DecodeParams to be an Array or Dictionary but found "
                            + baseParams.getClass().getName());
        }
        return new COSDictionary();
    }

    public FilterHolder decodeStream(final InputStream input, final OutputStream output, final COSStream parameters, final int index) throws IOException {
        return this.decodeFilter(input, output, parameters, index);
    }

    public final void decodeWithParams(final InputStream input, final OutputStream output, final COSDictionary params) {
        // Throws NullPointerException here when params is null.
        params.getClass();
        final UnmodifiableCOSDictionary options = new UnmodifiableCOSDictionary();
        // The view wraps params.items without copying it, so later changes to params show through.
        options.items = Collections.unmodifiableMap(params.items);
        this.decodeInto(input, output, options);
    }
}
