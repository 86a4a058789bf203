package app.quararix.ui;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaImpl;

public abstract class ErrorComposables {
    /**
     * Shared holder that wraps TextButtonContentKt.getTextButtonContent(), reused by all callers.
     */
    public static final ComposableLambda content = new ComposableLambdaImpl(-561155665, false, TextButtonContentKt.getTextButtonContent());
}
