package app.quararix.ui;

public abstract class ErrorComposables {
    /**
     * Shared holder that wraps TextButtonContent.instance, reused by all callers.
     */
    public static final R0.p_2 content = new R0.p_2(-561155665, TextButtonContent.instance, false);
}
