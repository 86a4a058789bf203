package app.quararix.ui;

public abstract class PlaceholderComposables {
    /**
     * Shared holder that wraps PlaceholderContent, so every caller uses one instance.
     */
    public static final R0.p_2 content = new R0.p_2(1301665010, PlaceholderContent.INSTANCE, false);
}
