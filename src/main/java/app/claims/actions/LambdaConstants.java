package app.claims.actions;

/**
 * Holds only a static constant, so every access reuses the same instance.
 */
public abstract class LambdaConstants {
    // Cached lambda wrapper around the TextButtonLabel singleton.
    public static final R0.p_2 CACHED_LAMBDA =
            new R0.p_2(338899668, TextButtonLabel.INSTANCE, false);
}
