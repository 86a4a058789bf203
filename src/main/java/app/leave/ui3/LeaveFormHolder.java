/*
 * Keeps one ComposableLambda around JobListKey.formContent, built once when the class initializes.
 */
package app.leave.ui3;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaImpl;

public abstract class LeaveFormHolder {
    public static final ComposableLambda lambda = new ComposableLambdaImpl(829301812, false, JobListKey.formContent);
}
