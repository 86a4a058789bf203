package app.appraisal.load;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaImpl;

public abstract class ContentLambdas {
    /**
     * A static field, so every caller shares one instance built from
     * ListSelectionContent.INSTANCE.
     */
    public static final ComposableLambda contentLambda = new ComposableLambdaImpl(1642216927, false, ListSelectionContent.INSTANCE);
}
