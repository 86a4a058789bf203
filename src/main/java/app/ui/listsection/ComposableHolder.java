/*
 * Holds one composable lambda, built at class load, that wraps JobListKey.INSTANCE under a fixed
 * key.
 */
package app.ui.listsection;

import app.ui.recompose.ComposableLambda;

public abstract class ComposableHolder {
   public static final ComposableLambda content = new ComposableLambda(-1351208458, JobListKey.INSTANCE, false);
}
