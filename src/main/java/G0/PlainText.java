package G0;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.text.TextStyle;

import z0.TextKt;

/**
 * Material's Text without a decoration or alignment, called with the composer and the masks as the
 * compiled callers do; the defaults mask numbers the parameters as Material's Text does, and the
 * call goes to {@link TextKt#Text}, which reads it.
 */
public final class PlainText {
    private PlainText() {
    }

    public static void text(String text, Modifier modifier, long color, long fontSize, long letterSpacing, Object textDecoration, long lineHeight, int overflow, boolean softWrap, int maxLines, int minLines, TextStyle style, Composer composer, int changed, int defaults) {
        TextKt.Text(text, modifier, color, fontSize, letterSpacing, null, null, lineHeight, overflow, softWrap, maxLines, minLines, null, style, defaults, composer, 0, 0);
    }
}
