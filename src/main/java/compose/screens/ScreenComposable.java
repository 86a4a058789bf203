/*
 * Captures sixteen arguments for one call of AppUtils.ScreenContent and replays them, with the
 * supplied Composer, each time the Compose runtime invokes it. The fourteen content values are
 * passed in the order the constructor received them, followed by two ints used as call flags.
 */
package compose.screens;

import androidx.compose.runtime.Composer;

import androidx.compose.ui.Modifier;

import app.roster.ui5.AppUtils;

import androidx.compose.foundation.text.KeyboardOptions;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ScreenComposable implements Function2 {
    public final List $contentColor;
    public final boolean $enabled;
    public final boolean $onSelect;
    public final Modifier $modifier;
    public final String $onValueChange;
    public final Function2 $textStyle;
    public final Function0 $onDismiss;
    public final String $value;
    public final Modifier $alignment;
    public final KeyboardOptions $hint;
    public final String $expanded;
    public final String $title;
    public final int $colors;
    public final boolean $tag;
    public final Function1 $onSelect$1;
    public final int $flags;

    public ScreenComposable(Modifier modifier, Modifier alignment, String value, String title, boolean label, String onValueChange, String expanded, KeyboardOptions hint, Function1 shape, Function2 value2, Function0 maxLines, boolean tag, boolean onSelect, List enabled, int colors, int textStyle) {
        // Several parameters go to fields of another name: label to $enabled, shape to
        // $onSelect$1, value2 to $textStyle, maxLines to $onDismiss, enabled (a List) to
        // $contentColor, and the last two ints, colors and textStyle, to $colors and $flags.
        this.$modifier = modifier;
        this.$alignment = alignment;
        this.$value = value;
        this.$title = title;
        this.$enabled = label;
        this.$onValueChange = onValueChange;
        this.$expanded = expanded;
        this.$hint = hint;
        this.$onSelect$1 = shape;
        this.$textStyle = value2;
        this.$onDismiss = maxLines;
        this.$tag = tag;
        this.$onSelect = onSelect;
        this.$contentColor = enabled;
        this.$colors = colors;
        this.$flags = textStyle;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        ((Number) obj2).intValue();
        // $colors has its lowest bit set before conversion, so for example 4 becomes 5, while
        // $flags is passed unconverted.
        AppUtils.ScreenContent(this.$modifier, this.$alignment, this.$value, this.$title, this.$enabled, this.$onValueChange, this.$expanded, this.$hint, this.$onSelect$1, this.$textStyle, this.$onDismiss, this.$tag, this.$onSelect, this.$contentColor, (Composer) obj, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.$colors | 1), this.$flags);
        return Unit.INSTANCE;
    }
}
