/*
 * Keeps the arguments of ClaimsUiKt.fieldWrapper and issues that call again with the Composer
 * given to invoke. invoke's second argument is not read.
 */
package app.dropdown;

import v5.ClaimsUiKt;

import androidx.compose.ui.Modifier;

import androidx.compose.runtime.Composer;

import text.TextStyle;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class FieldWrapperLambda implements Function2 {
    public final TextStyle textStyle;
    public final boolean selected;
    public final int defaults;
    public final Function2 content;
    public final Modifier modifier;
    public final float horizontalPadding;
    public final long selectedColor;
    public final int changed;
    public final long unselectedColor;
    public final List items;
    public final float verticalPadding;
    /**
     * Position into items, passed through unchanged; no range check happens here.
     */
    public final int index;
    public final Modifier secondaryModifier;

    /**
     * Arguments arrive in fieldWrapper's order with two int masks last: i2 is the change mask and
     * i3 the default mask.
     */
    public FieldWrapperLambda(Modifier modifier, Modifier modifier2, long j, TextStyle textStyle, long j2, long j3, float f, float f2, boolean z, List list, int i, Function2 function2, int i2, int i3) {
        this.modifier = modifier;
        this.secondaryModifier = modifier2;
        this.textStyle = textStyle;
        this.selectedColor = j2;
        this.unselectedColor = j3;
        this.horizontalPadding = f;
        this.verticalPadding = f2;
        this.selected = z;
        this.items = list;
        this.index = i;
        this.content = function2;
        this.changed = i2;
        // Default-argument mask, passed on as given, unlike changed, which is rewritten at replay.
        this.defaults = i3;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Setting bit 0 forces the replayed fieldWrapper to recompose even when its inputs are
        // unchanged; updateChangedFlags then prepares the mask for the new call.
        ClaimsUiKt.fieldWrapper(this.modifier, this.secondaryModifier, this.textStyle, this.selectedColor, this.unselectedColor, this.horizontalPadding, this.verticalPadding, this.selected, this.items, this.index, this.content, (Composer) obj, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.defaults);
        return Unit.INSTANCE;
    }
}
