/*
 * Captures the arguments for ModuleInitLambda.render and replays the call whenever it is invoked
 * with a Composer and change flags. The stored values are a modifier, two strings, several flags,
 * an annotated string, a float, a long and a text style.
 */
package app.state.invoke;

import text.AnnotatedString;
import text.TextStyle;

import androidx.compose.runtime.Composer;

import styled.ModuleInitLambda;

import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class StyledInvokeLambda implements Function2 {
    public final Modifier colors;
    public final String content;
    public final int data;
    public final TextStyle flags;
    public final float heading;
    public final String label;
    public final long layout;
    public final int padding;
    public final boolean position;
    public final boolean spacing;
    public final AnnotatedString step;
    public final boolean timeout;

    /**
     * Field names differ from the parameters they carry: label holds value, step holds
     * originalText, position holds translatedText, heading holds index, timeout holds screen,
     * layout holds model, and flags holds context. render takes them in constructor order.
     */
    public StyledInvokeLambda(Modifier modifier, String value, String content, boolean enabled, AnnotatedString originalText, boolean translatedText, float index, boolean screen, long model, TextStyle context, int config, int padding) {
        this.colors = modifier;
        this.label = value;
        this.content = content;
        this.spacing = enabled;
        this.step = originalText;
        this.position = translatedText;
        this.heading = index;
        this.timeout = screen;
        this.layout = model;
        this.flags = context;
        this.data = config;
        this.padding = padding;
    }

    public Object invoke(Object composerArg, Object changed) {
        Composer composer = (Composer) composerArg;
        ((Number) changed).intValue();
        // The lowest bit of the stored flags is set before updateChangedFlags, so a stored 4
        // becomes 5; padding passes through unchanged as the last argument.
        ModuleInitLambda.render(this.colors, this.label, this.content, this.spacing, this.step, this.position, this.heading, this.timeout, this.layout, this.flags, composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.data | 1), this.padding);
        return Unit.INSTANCE;
    }
}
