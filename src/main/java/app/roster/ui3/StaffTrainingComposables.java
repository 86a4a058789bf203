/*
 * Holds two prebuilt, untracked composable lambdas as static constants, each with a fixed integer
 * key; loadingLambda wraps the LoadingIndicatorComposable singleton.
 */
package app.roster.ui3;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaImpl;

public abstract class StaffTrainingComposables {
    public static final ComposableLambda emptyStateLambda = new ComposableLambdaImpl(55867214, false, ListItemContent.instance);
    public static final ComposableLambda loadingLambda = new ComposableLambdaImpl(1201198453, false, LoadingIndicatorComposable.INSTANCE);
}
