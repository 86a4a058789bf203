package P1;

import androidx.compose.ui.text.style.TextDecoration;

/** The text decorations under the short names that the compiled texts use: c is the underline. */
public final class j {
    private j() {
    }

    public static final TextDecoration c = TextDecoration.Companion.getUnderline();
}
