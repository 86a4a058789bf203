/*
 * Holds one shared ComposableLambda, created once at class load with key 1014250641 and tracking
 * off, that wraps StaffScreenContent.instance.
 */
package app.compose;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaImpl;

public abstract class ComposableStubs {

    public static final ComposableLambda composableLambda =
            new ComposableLambdaImpl(1014250641, false, StaffScreenContent.instance);
}
