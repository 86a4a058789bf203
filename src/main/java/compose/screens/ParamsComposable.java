/*
 * Stores thirty-six captured values and, on each invoke, replays them into
 * AppHelpersKt.RenderTextField with the supplied Composer, so a text field is redrawn from exactly
 * the arguments it was captured with. The first thirty-one fields are passed in declaration order
 * as call arguments, and the five trailing ints are call flags. No field changes after
 * construction. The int given to invoke is only cast to Number, so a non-Number throws
 * ClassCastException, while any numeric value is ignored.
 */
package compose.screens;

import androidx.compose.runtime.Composer;

import androidx.compose.ui.Modifier;

import androidx.compose.ui.focus.FocusRequester;

import androidx.compose.foundation.interaction.MutableInteractionSource;

import androidx.compose.foundation.text.KeyboardActions;
import androidx.compose.foundation.text.KeyboardOptions;

import app.util3.AppHelpersKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ParamsComposable implements Function2 {
    public final Modifier $modifier;
    public final String $value;
    public final boolean $enabled;
    public final String $label;
    public final boolean $readOnly;
    public final int $maxLines;
    public final long $contentColor;
    public final String $hint;
    public final boolean $isError;
    public final boolean $singleLine;
    public final boolean $focusable;
    public final boolean $visible;
    public final int $imeAction;
    public final androidx.compose.ui.Alignment $alignment;
    public final int $minLines;
    public final long $backgroundColor;
    public final long $disabledColor;
    public final long $focusedColor;
    public final long $unfocusedColor;
    public final KeyboardOptions $style;
    /**
     * By type, $shape holds KeyboardActions, $geometry a FocusRequester and $colors a
     * MutableInteractionSource; RenderTextField receives each purely by position.
     */
    public final KeyboardActions $shape;
    public final Function2 $onChange;
    public final FocusRequester $geometry;
    public final boolean $preferredImeActionOnDone;
    public final boolean $expanded;
    public final float $contentPadding;
    public final long $startTime;
    public final long $endTime;
    public final Function1 $onSelect;
    public final MutableInteractionSource $colors;
    public final Function1 $onValueChange;
    /**
     * $flags through $flags$3 hold the four change masks passed to RenderTextField; $defaultFlags
     * is the fifth int and is passed without conversion.
     */
    public final int $flags;
    public final int $flags$1;
    public final int $flags$2;
    public final int $flags$3;
    public final int $defaultFlags;

    /**
     * Each parameter is stored in the field of the same name, with flags1 to flags3 going into
     * $flags$1 to $flags$3. Swapping two arguments of one type at a call site, such as two of the
     * seven long parameters, still compiles and silently passes the swapped values on.
     */
    public ParamsComposable(Modifier modifier, String value, boolean enabled, String label, boolean readOnly, int maxLines, long contentColor, String hint, boolean isError, boolean singleLine, boolean focusable, boolean visible, int imeAction, androidx.compose.ui.Alignment alignment, int minLines, long backgroundColor, long disabledColor, long focusedColor, long unfocusedColor, KeyboardOptions style, KeyboardActions shape, Function2 onChange, FocusRequester geometry, boolean preferredImeActionOnDone, boolean expanded, float contentPadding, long startTime, long endTime, Function1 onSelect, MutableInteractionSource colors, Function1 onValueChange, int flags, int flags1, int flags2, int flags3, int defaultFlags) {
        this.$modifier = modifier;
        this.$value = value;
        this.$enabled = enabled;
        this.$label = label;
        this.$readOnly = readOnly;
        this.$maxLines = maxLines;
        this.$contentColor = contentColor;
        this.$hint = hint;
        this.$isError = isError;
        this.$singleLine = singleLine;
        this.$focusable = focusable;
        this.$visible = visible;
        this.$imeAction = imeAction;
        this.$alignment = alignment;
        this.$minLines = minLines;
        this.$backgroundColor = backgroundColor;
        this.$disabledColor = disabledColor;
        this.$focusedColor = focusedColor;
        this.$unfocusedColor = unfocusedColor;
        this.$style = style;
        this.$shape = shape;
        this.$onChange = onChange;
        this.$geometry = geometry;
        this.$preferredImeActionOnDone = preferredImeActionOnDone;
        this.$expanded = expanded;
        this.$contentPadding = contentPadding;
        this.$startTime = startTime;
        this.$endTime = endTime;
        this.$onSelect = onSelect;
        this.$colors = colors;
        this.$onValueChange = onValueChange;
        this.$flags = flags;
        this.$flags$1 = flags1;
        this.$flags$2 = flags2;
        this.$flags$3 = flags3;
        this.$defaultFlags = defaultFlags;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        ((Number) obj2).intValue();
        // Only $flags gets its lowest bit set before updateChangedFlags, marking the call as
        // forced under Compose's flag convention (for example, 0 becomes 1). The other three masks
        // are converted as stored, and $defaultFlags goes through untouched.
        AppHelpersKt.RenderTextField(this.$modifier, this.$value, this.$enabled, this.$label, this.$readOnly, this.$maxLines, this.$contentColor, this.$hint, this.$isError, this.$singleLine, this.$focusable, this.$visible, this.$imeAction, this.$alignment, this.$minLines, this.$backgroundColor, this.$disabledColor, this.$focusedColor, this.$unfocusedColor, this.$style, this.$shape, this.$onChange, this.$geometry, this.$preferredImeActionOnDone, this.$expanded, this.$contentPadding, this.$startTime, this.$endTime, this.$onSelect, this.$colors, this.$onValueChange, (Composer) obj, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.$flags | 1), androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.$flags$1), androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.$flags$2), androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.$flags$3), this.$defaultFlags);
        return Unit.INSTANCE;
    }
}
