/*
 * Carries seventeen captured values into one Compose callback that redraws a text input. Each
 * invoke passes fourteen of them, in constructor order, with the supplied Composer to
 * ComposeHelpers.OutlinedTextInput, followed by three ints used as call flags. The incoming int
 * argument is cast, but its value is dropped.
 */
package compose.screens;

import androidx.compose.runtime.Composer;

import androidx.compose.ui.Modifier;

import androidx.compose.foundation.interaction.MutableInteractionSource;

import androidx.compose.foundation.text.KeyboardOptions;

import app.ui3.ComposeHelpers;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ComposeWrapper implements Function2 {
    public final Modifier $modifier;
    public final String $label;
    public final boolean $enabled;
    public final boolean $focusable;
    public final boolean $focusRequester;
    public final boolean $visible;
    public final boolean $enabled$1;
    public final int $singleLine;
    public final int $flags;
    public final long $flags$1;
    public final long $flags$2;
    public final KeyboardOptions $style;
    public final String $placeholder;
    public final Function1 $onValueChange;
    public final MutableInteractionSource $keyboardActions;
    public final int $alignment;
    public final int $contentPadding;

    public ComposeWrapper(Modifier modifier, String label, boolean z, boolean z2, boolean z3, boolean z4, boolean z5, int i, long j, long j2, KeyboardOptions style, String str, Function1 function1, MutableInteractionSource keyboardActions, int i2, int i3, int i4) {
        this.$modifier = modifier;
        this.$label = label;
        this.$enabled = z;
        this.$focusable = z2;
        this.$focusRequester = z3;
        this.$visible = z4;
        this.$enabled$1 = z5;
        this.$singleLine = i;
        this.$flags$1 = j;
        this.$flags$2 = j2;
        this.$style = style;
        this.$placeholder = str;
        this.$onValueChange = function1;
        this.$keyboardActions = keyboardActions;
        // The last three constructor ints go to $flags, $alignment and $contentPadding, which
        // invoke uses only as call flags, not as layout values.
        this.$flags = i2;
        this.$alignment = i3;
        this.$contentPadding = i4;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        ((Number) obj2).intValue();
        // $flags gets its lowest bit set before updateChangedFlags, which under Compose's flag
        // convention forces the call rather than letting it skip; for example, 6 becomes 7.
        // $alignment is converted without that bit, and $contentPadding is passed as is.
        ComposeHelpers.OutlinedTextInput(this.$modifier, this.$label, this.$enabled, this.$focusable, this.$focusRequester, this.$visible, this.$enabled$1, this.$singleLine, this.$flags$1, this.$flags$2, this.$style, this.$placeholder, this.$onValueChange, this.$keyboardActions, (Composer) obj, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.$flags | 1), androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.$alignment), this.$contentPadding);
        return Unit.INSTANCE;
    }
}
