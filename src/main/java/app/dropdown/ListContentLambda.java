/*
 * Stores arguments for ComposeHelpers.listContent and runs that call again with the Composer
 * passed to invoke. The second invoke argument is ignored.
 */
package app.dropdown;

import compose.ComposeHelpers;

import androidx.compose.ui.Modifier;

import androidx.compose.runtime.Composer;

import text.AnnotatedString;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ListContentLambda implements Function2 {
    public final String label;
    public final Function2 trailingContent;
    public final Modifier modifier;
    public final Modifier secondaryModifier;
    public final long color;
    /**
     * The same ArrayList instance is kept, so later changes to it show up in the next replay.
     */
    public final ArrayList options;
    public final AnnotatedString text;

    public ListContentLambda(Modifier modifier, Modifier modifier2, long j, long j2, ArrayList arrayList, String label, AnnotatedString annotatedString, Function2 function2, int i) {
        this.modifier = modifier;
        this.secondaryModifier = modifier2;
        this.color = j;
        this.options = arrayList;
        this.label = label;
        this.text = annotatedString;
        this.trailingContent = function2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Uses a fixed change mask rather than a captured one, so every replay passes the same
        // flags.
        ComposeHelpers.listContent(this.modifier, this.secondaryModifier, this.color, this.options, this.label, this.text, this.trailingContent, (Composer) obj, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(1073745287));
        return Unit.INSTANCE;
    }
}
