/*
 * Stores the full argument list of a ComposeHelpers.TextFieldContent call, so that call can be
 * repeated from a Function2 that takes only a composer and an int. invoke unboxes those two
 * arguments, runs content and returns Unit. content passes the stored values through unchanged and
 * in constructor order, adding the composer. All fields are final and set only in the constructor,
 * so each repeat uses the captured values. A changed argument needs a new instance.
 */
package app.ui.content;

import text.TextStyle;

import androidx.compose.runtime.Composer;

import androidx.compose.ui.Modifier;

import app.compose.helpers.ComposeHelpers;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import widgets.LeaveFormViewModel;

public final class ComposableCallLambda implements Function2 {
    public final Modifier $modifier;
    public final long $containerColor;
    public final long $contentColor;
    public final String $title;
    public final boolean $enabled;
    public final String $subtitle;
    public final boolean $checked;
    public final boolean $selected;
    public final boolean $trailingIcon;
    public final TextStyle $startTextStyle;
    public final TextStyle $endTextStyle;
    public final TextStyle $titleTextStyle;
    public final TextStyle $subtitleTextStyle;
    public final float $padding;
    public final LeaveFormViewModel $viewModel;
    public final float $spacing;
    public final Function2 $leadingContent;
    public final Function2 $trailingContent;
    public final Function0 $onClick;
    /**
     * Change masks. content passes both through updateChangedFlags and ORs 1 into the first one
     * beforehand.
     */
    public final int $$changed;
    public final int $$changed1;
    /**
     * The default mask is forwarded unchanged.
     */
    public final int $$default;

    /**
     * Assigns each argument as given, with no checks. Null references are stored and forwarded as
     * they are.
     */
    public ComposableCallLambda(Modifier modifier, long containerColor, long contentColor, String title, boolean enabled, String subtitle, boolean checked, boolean selected, boolean trailingIcon, TextStyle startTextStyle, TextStyle endTextStyle, TextStyle titleTextStyle, TextStyle subtitleTextStyle, float padding, LeaveFormViewModel viewModel, float spacing, Function2 leadingContent, Function2 trailingContent, Function0 onClick, int changed, int changed1, int defaultFlags) {
        this.$modifier = modifier;
        this.$containerColor = containerColor;
        this.$contentColor = contentColor;
        this.$title = title;
        this.$enabled = enabled;
        this.$subtitle = subtitle;
        this.$checked = checked;
        this.$selected = selected;
        this.$trailingIcon = trailingIcon;
        this.$startTextStyle = startTextStyle;
        this.$endTextStyle = endTextStyle;
        this.$titleTextStyle = titleTextStyle;
        this.$subtitleTextStyle = subtitleTextStyle;
        this.$padding = padding;
        this.$viewModel = viewModel;
        this.$spacing = spacing;
        this.$leadingContent = leadingContent;
        this.$trailingContent = trailingContent;
        this.$onClick = onClick;
        this.$$changed = changed;
        this.$$changed1 = changed1;
        this.$$default = defaultFlags;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composer, Object flags) {
        // The second argument must be a Number. Any other type throws ClassCastException before
        // content runs.
        content((Composer) composer, ((Number) flags).intValue());
        return Unit.INSTANCE;
    }

    public final void content(Composer composer, int i) {
        // The order here must match TextFieldContent's parameter list. The two longs, the two
        // floats and the four TextStyles could each be swapped without a compile error.
        ComposeHelpers.TextFieldContent(this.$modifier, this.$containerColor, this.$contentColor, this.$title, this.$enabled, this.$subtitle, this.$checked, this.$selected, this.$trailingIcon, this.$startTextStyle, this.$endTextStyle, this.$titleTextStyle, this.$subtitleTextStyle, this.$padding, this.$viewModel, this.$spacing, this.$leadingContent, this.$trailingContent, this.$onClick, composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1), androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.$$changed1), this.$$default);
    }
}
