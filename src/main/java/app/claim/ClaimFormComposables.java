/*
 * Holds one shared composable lambda, built once when the class loads, that wraps the loading
 * placeholder item under a fixed group key.
 */
package app.claim;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaImpl;

public abstract class ClaimFormComposables {
    public static final ComposableLambda claimFormComposable = new ComposableLambdaImpl(-716523316, false, LoadingPlaceholderItemKt.getLoadingPlaceholderItem());
}
