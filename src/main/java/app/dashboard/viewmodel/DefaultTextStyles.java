/*
 * Holds six ComposableLambda singletons created once when the class is initialized, so every read
 * of a field reuses the same instance instead of building a new lambda on each composition. Each
 * one wraps a JobListKey constant as its body under its own fixed integer key, with the tracked
 * flag set to false.
 */
package app.dashboard.viewmodel;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaImpl;

public abstract class DefaultTextStyles {

    public static final ComposableLambda body;

    public static final ComposableLambda caption;

    public static final ComposableLambda headline;

    public static final ComposableLambda label;

    public static final ComposableLambda overline;

    public static final ComposableLambda title;

    static {
        // Fields are assigned in the order below, headline first. They are final and set only
        // here, so they are non-null once the class has loaded.
        JobListKey jobListKey = JobListKey.headlineContent;
        ComposableLambda composableLambda = new ComposableLambdaImpl(-1809078249, false, jobListKey);
        headline = composableLambda;
        JobListKey jobListKey2 = JobListKey.titleContent;
        ComposableLambda composableLambda2 = new ComposableLambdaImpl(570305343, false, jobListKey2);
        title = composableLambda2;
        JobListKey jobListKey3 = JobListKey.bodyContent;
        ComposableLambda composableLambda3 = new ComposableLambdaImpl(606975806, false, jobListKey3);
        body = composableLambda3;
        JobListKey jobListKey4 = JobListKey.labelContent;
        ComposableLambda composableLambda4 = new ComposableLambdaImpl(1930843257, false, jobListKey4);
        label = composableLambda4;
        JobListKey jobListKey5 = JobListKey.captionContent;
        ComposableLambda composableLambda5 = new ComposableLambdaImpl(1339151261, false, jobListKey5);
        caption = composableLambda5;
        JobListKey jobListKey6 = JobListKey.overlineContent;
        ComposableLambda composableLambda6 = new ComposableLambdaImpl(-1631948584, false, jobListKey6);
        overline = composableLambda6;
    }
}
