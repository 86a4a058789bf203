package androidx.compose.animation;

import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;

/**
 * AnimatedVisibility in a column (inColumn) and in a row (inRow, whose callers pass no scope: the changed mask
 * counts the scope, so it isn't passed on), called with the composer and the masks as the compiled
 * callers do.
 */
@SuppressWarnings("unchecked")
public final class AnimatedVisibilityCalls {
    private AnimatedVisibilityCalls() {
    }

    public static void inColumn(ColumnScope scope, boolean visible, Modifier modifier, EnterTransition enter, ExitTransition exit, String label, Function3 content, Composer composer, int changed, int defaults) {
        AnimatedVisibilityKt.AnimatedVisibility(scope, visible, modifier, enter, exit, label, (Function3<? super AnimatedVisibilityScope, ? super Composer, ? super Integer, Unit>) content, composer, changed, defaults);
    }

    public static void inRow(boolean visible, Modifier modifier, EnterTransition enter, ExitTransition exit, String label, Function3 content, Composer composer, int changed, int defaults) {
        AnimatedVisibilityKt.AnimatedVisibility(visible, modifier, enter, exit, label, (Function3<? super AnimatedVisibilityScope, ? super Composer, ? super Integer, Unit>) content, composer, 0, defaults);
    }
}
