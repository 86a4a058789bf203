/*
 * Draws AppComposablesKt.RoundedBox with a modifier and spacing captured at construction, exposed
 * as a two-argument Compose lambda.
 */
package app.jobs.ui;

import app.util.AppComposablesKt;

import androidx.compose.runtime.Composer;

import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class PanelContentLambda implements Function2 {
    public final Modifier $modifier;
    public final float $panelSpacing;

    public PanelContentLambda(Modifier modifier, float panelSpacing, int changed) {
        this.$modifier = modifier;
        this.$panelSpacing = panelSpacing;
    }

    public final void invoke(Composer composer, int changed) {
        // The mask passed on is updateChangedFlags(1), the same for every call.
        AppComposablesKt.RoundedBox(this.$modifier, this.$panelSpacing, composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(1));
    }

    @Override // kotlin.jvm.functions.Function2
    public Object invoke(Object p1, Object p2) {
        invoke((Composer) p1, ((Integer) p2).intValue());
        return Unit.INSTANCE;
    }
}
