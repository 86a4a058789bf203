package app.dashboard.viewmodel;

import app.util.AppComposablesKt;

import androidx.compose.runtime.Composer;

import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.internal.ComposableLambda;

/**
 * One Function2 serving two bodies. Variant 0 renders ContentCard and expects content to be a p_2.
 * Any other variant passes content as a String to SharedComposables.LoadingMessage. If content's type does not match the
 * variant, the cast throws ClassCastException.
 */
public final class ContentLambda implements Function2 {
    // selects which of the merged lambda bodies runs
    public final int variant;
    public final Modifier modifier;
    public final float dimension;
    public final Object content;
    public final int changed;
    public final int defaults;

    public ContentLambda(Modifier composableLambda, float dimension, Object content, int changed, int defaults, int variant) {
        this.variant = variant;
        this.modifier = composableLambda;
        this.dimension = dimension;
        this.content = content;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        switch (this.variant) {
            case 0:
                ComposableLambda composableLambda = (ComposableLambda) this.content;
                Composer composer = (Composer) composerArg;
                ((Number) changedArg).intValue();
                // Bit 0 is always set on the stored value before passing it on, e.g. changed 6
                // becomes 7.
                int updatedChanged = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                AppComposablesKt.ContentCard(this.modifier, this.dimension, composableLambda, composer, updatedChanged, this.defaults);
                return Unit.INSTANCE;
            default:
                String str = (String) this.content;
                Composer composer2 = (Composer) composerArg;
                ((Number) changedArg).intValue();
                int updatedChanged2 = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                android.support.v4.media.session.SharedComposables.LoadingMessage(this.modifier, this.dimension, str, composer2, updatedChanged2, this.defaults);
                return Unit.INSTANCE;
        }
    }
}
