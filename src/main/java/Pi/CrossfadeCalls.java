/*
 * Hands the target state, modifier, animation spec, label, content and the caller's changed and
 * defaults masks straight on to Crossfade.
 */
package Pi;

import androidx.compose.animation.CrossfadeKt;
import androidx.compose.animation.core.FiniteAnimationSpec;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;

/** Compose animation's Crossfade, called with the composer and the masks as the compiled callers do. */
@SuppressWarnings("unchecked")
public final class CrossfadeCalls {
    private CrossfadeCalls() {
    }

    public static void crossfade(Object targetState, Modifier modifier, FiniteAnimationSpec<Float> animationSpec, String label, Function3 content, Composer composer, int changed, int defaults) {
        // The unchecked cast only fixes the generic type. Content must take the state, composer
        // and change bits, or it fails when Crossfade calls it.
        CrossfadeKt.Crossfade(targetState, modifier, animationSpec, label, (Function3<Object, ? super Composer, ? super Integer, Unit>) content, composer, changed, defaults);
    }
}
