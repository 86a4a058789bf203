package app.radar;

import androidx.compose.runtime.Composer;
import app.ui.util.ScaledTextSizeKt;

/**
 * The text sizes of the app's texts for callers written in compiled form, which hand them their
 * composer (a TextUnit is passed as its packed long): a size grown by the user's text size setting,
 * and the same size with the system's font scale taken out (app.radar.scaledFontSize).
 */
public final class TextSizes {
    private TextSizes() {
    }

    public static long rememberScaledTextSize(long size, Composer composer) {
        return ScaledTextSizeKt.rememberScaledTextSize(size, composer, 0);
    }

    public static long scaled(long size, Composer composer) {
        return ScaledFontSizeKt.scaledFontSize(size, composer, 0);
    }
}
