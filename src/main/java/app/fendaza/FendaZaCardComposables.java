/*
 * Holds one shared composable lambda, created when the class loads, that renders
 * SwapRequestListItem under a fixed group key.
 */
package app.fendaza;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaImpl;

public abstract class FendaZaCardComposables {
    public static final ComposableLambda fendaZaCardComposable = new ComposableLambdaImpl(175072020, false, SwapRequestListItem.INSTANCE);
}
