/*
 * Forwards Material's Text call, with its composer, its two change masks and its defaults mask,
 * unchanged to TextCalls.text, so that compiled-form callers reach it under this class and method
 * name.
 */
package material;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.text.TextLayoutResult;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.text.style.TextAlign;
import androidx.compose.ui.text.style.TextDecoration;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import z0.TextCalls;

/** Material's Text of a string, under the name that compiled-form callers use; the call goes to {@link TextCalls#text}. */
public final class Text {
    /**
     * The private constructor keeps the class from being instantiated; it only holds the static
     * entry point.
     */
    private Text() {
    }

    /**
     * Every argument, the masks included, is passed on in the same order, so each bit a caller
     * sets keeps its meaning for TextCalls.text.
     */
    public static void Text(String text, Modifier modifier, long color, long fontSize, long letterSpacing, TextDecoration textDecoration, TextAlign textAlign, long lineHeight, int overflow, boolean softWrap, int maxLines, int minLines, Function1<? super TextLayoutResult, Unit> onTextLayout, TextStyle style, Composer composer, int changed, int changed1, int defaults) {
        TextCalls.text(text, modifier, color, fontSize, letterSpacing, textDecoration, textAlign, lineHeight, overflow, softWrap, maxLines, minLines, onTextLayout, style, composer, changed, changed1, defaults);
    }
}
