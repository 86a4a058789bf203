/*
 * Captures the arguments for ChildrenListContent.render and replays that call whenever it is
 * invoked with a Composer, redrawing with the same stored values.
 */
package app.state.invoke;

import text.TextStyle;

import androidx.compose.runtime.Composer;

import content.ChildrenListContent;

import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ActionInvokeLambda implements Function2 {
    public final Modifier colors;
    public final TextStyle data;
    public final int label;
    public final int limit;
    public final String result;
    public final boolean spacing;
    public final TextStyle step;
    public final long timeout;
    public final String value;

    /**
     * Field names do not follow the parameters: colors holds the modifier, result holds the
     * content text, and spacing holds the enabled flag. render receives them in parameter order.
     */
    public ActionInvokeLambda(Modifier modifier, String value, long timeout, String content, boolean enabled,
            TextStyle step, TextStyle data, int label, int limit) {
        this.colors = modifier;
        this.value = value;
        this.timeout = timeout;
        this.result = content;
        this.spacing = enabled;
        this.step = step;
        this.data = data;
        this.label = label;
        this.limit = limit;
    }

    public Object invoke(Object composerArg, Object changed) {
        Composer composer = (Composer) composerArg;
        ((Number) changed).intValue();
        // The lowest bit of the stored change flags is set before they pass through
        // updateChangedFlags, so a stored 6 becomes 7; limit is passed through unchanged as the
        // last argument.
        ChildrenListContent.render(this.colors, this.value, this.timeout, this.result, this.spacing, this.step, this.data, composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.label | 1), this.limit);
        return Unit.INSTANCE;
    }
}
