/*
 * Wraps one COSDictionary as decoder; DEFAULT is a single instance over an empty dictionary, built
 * when the class loads.
 */
package app.codec.pdf;

import com.tom_roush.pdfbox.cos.COSDictionary;

public final class FilterHolder {

    public static final FilterHolder DEFAULT = new FilterHolder(new COSDictionary());

    public final COSDictionary decoder;

    public FilterHolder(final COSDictionary decoder) {
        this.decoder = decoder;
    }
}
