package app.candidate.coroutines;

public abstract class FeedComposables {
    /**
     * Built once at class load; every use shares this instance and FeedContentLambda.INSTANCE.
     */
    public static final R0.p_2 contentLambda;

    static {
        contentLambda = new R0.p_2(-1080716678, FeedContentLambda.INSTANCE, false);
    }
}
