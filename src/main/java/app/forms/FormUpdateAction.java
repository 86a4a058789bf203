/*
 * Implements a Function2 that calls ClaimsUiKt.ExpandableSection again with seventeen captured
 * values, using the Composer it receives. The generic invoke unboxes its second argument and hands
 * both arguments to the typed invoke. The typed invoke overwrites that int with flags derived from
 * the stored changed value. Several fields hold a type that differs from their names: viewModel
 * holds a PaddingValues and alignment holds a Shape. All fields are passed by position.
 */
package app.forms;

import androidx.compose.ui.text.TextStyle;

import androidx.compose.runtime.Composer;

import app.ui.recompose.ComposableLambda;

import androidx.compose.ui.Modifier;

import androidx.compose.ui.graphics.Shape;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import androidx.compose.foundation.layout.PaddingValues;

import v5.ClaimsUiKt;

public final class FormUpdateAction implements Function2 {
    public final Modifier modifier;
    public final String text;
    public final String secondaryText;
    public final boolean flag;
    public final boolean secondaryFlag;
    public final PaddingValues viewModel;
    public final long color;
    public final long secondaryColor;
    public final TextStyle textStyle;
    public final TextStyle secondaryTextStyle;
    public final long tertiaryColor;
    public final Shape alignment;
    public final Function0 onClick;
    public final ComposableLambda content;
    public final int changed;
    public final int changed1;
    public final int defaults;

    /**
     * The parameters map one-to-one onto the fields, in declaration order.
     */
    public FormUpdateAction(Modifier modifier, String text, String secondaryText, boolean flag, boolean secondaryFlag, PaddingValues viewModel, long color, long secondaryColor, TextStyle textStyle, TextStyle secondaryTextStyle, long tertiaryColor, Shape alignment, Function0 onClick, ComposableLambda content, int changed, int changed1, int defaults) {
        this.modifier = modifier;
        this.text = text;
        this.secondaryText = secondaryText;
        this.flag = flag;
        this.secondaryFlag = secondaryFlag;
        this.viewModel = viewModel;
        this.color = color;
        this.secondaryColor = secondaryColor;
        this.textStyle = textStyle;
        this.secondaryTextStyle = secondaryTextStyle;
        this.tertiaryColor = tertiaryColor;
        this.alignment = alignment;
        this.onClick = onClick;
        this.content = content;
        this.changed = changed;
        this.changed1 = changed1;
        this.defaults = defaults;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object p0, Object p1) {
        // p1 must be a Number. Its value does not reach ExpandableSection, because the typed
        // invoke replaces it.
        invoke((Composer) p0, ((Number) p1).intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(Composer composer, int i) {
        int flags = this.changed;
        // Only the first flag word has its lowest bit set. For example, a stored changed of 4
        // becomes 5 before updateChangedFlags runs, while changed1 is passed to updateChangedFlags
        // unchanged.
        i = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(flags | 1);
        flags = this.changed1;
        flags = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(flags);
        // The argument order must match ExpandableSection's parameters. color, secondaryColor and
        // tertiaryColor are all long values, so reordering them would still compile but pass the
        // wrong colors.
        ClaimsUiKt.ExpandableSection(this.modifier, this.text, this.secondaryText, this.flag, this.secondaryFlag, this.viewModel, this.color, this.secondaryColor, this.textStyle, this.secondaryTextStyle, this.tertiaryColor, this.alignment, this.onClick, this.content, composer, i, flags, this.defaults);
    }
}
