/*
 * Holds two shared ComposableLambda singletons, built once at class load. They wrap
 * FaqItemContent.instance and EmptyFaqItem.instance under fixed keys, with tracking off.
 */
package app.jobdetail.ui;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaImpl;

public abstract class ComposableLambdaHolder {
    public static final ComposableLambda primaryLambda = new ComposableLambdaImpl(-476227728, false, FaqItemContent.instance);
    public static final ComposableLambda secondaryLambda = new ComposableLambdaImpl(846228290, false, EmptyFaqItem.instance);
}
