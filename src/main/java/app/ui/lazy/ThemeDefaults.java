/*
 * Holds one composable lambda, created once at class initialisation, that draws a lazy list item
 * by forwarding its scope and index to ItemPaddingContent.
 */
package app.ui.lazy;

import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaImpl;

import kotlin.Unit;
import kotlin.jvm.functions.Function4;

public abstract class ThemeDefaults {
    public static final ComposableLambda defaultTextStyle = new ComposableLambdaImpl(-260764597, false, (Function4<LazyItemScope, Integer, Composer, Integer, Unit>) (scope, index, composer, changed) -> {
        // Passes 0 as the changed flags, not the caller's value.
        ItemPaddingContent.INSTANCE.invoke(scope, index, composer, 0);
        return Unit.INSTANCE;
    });
}
