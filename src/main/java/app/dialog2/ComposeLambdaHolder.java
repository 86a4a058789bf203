/*
 * At class load, creates one shared, untracked composable lambda under a fixed key that wraps
 * TextButtonContentKt.getTextButtonContent().
 */
package app.dialog2;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaImpl;

public abstract class ComposeLambdaHolder {
    public static final ComposableLambda composable;

    static {
        composable = new ComposableLambdaImpl(-841834850, false, TextButtonContentKt.getTextButtonContent());
    }
}
