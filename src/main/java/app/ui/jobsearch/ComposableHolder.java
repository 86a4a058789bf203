/*
 * Creates, once at class load, a composable lambda that runs EmptyStateLambda.instance.
 */
package app.ui.jobsearch;

import androidx.compose.runtime.internal.ComposableLambdaImpl;

public abstract class ComposableHolder {
    public static final ComposableLambdaImpl composableLambda = new ComposableLambdaImpl(-520953355, false, EmptyStateLambda.instance);
}
