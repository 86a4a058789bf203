/*
 * Keeps one ComposableLambda around JobListKey.attachmentContent, built once when the class
 * initializes.
 */
package app.leave.ui3;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaImpl;

public abstract class AttachmentHolder
{

    public static final ComposableLambda lambda = new ComposableLambdaImpl(-1188424693, false, JobListKey.attachmentContent);
}
