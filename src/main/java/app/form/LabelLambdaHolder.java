/*
 * At class load, creates one shared, untracked composable lambda under a fixed key that wraps the
 * stateless AnimatedVisibilityLabel singleton.
 */
package app.form;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaImpl;

public abstract class LabelLambdaHolder {
    public static final ComposableLambda lambda;

    static {
        lambda = new ComposableLambdaImpl(748605908, false, AnimatedVisibilityLabel.INSTANCE);
    }
}
