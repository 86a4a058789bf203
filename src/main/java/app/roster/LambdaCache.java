package app.roster;

import R0.p_2;

public abstract class LambdaCache {
    /**
     * Created once at class load, so all users share this wrapper around EmptyListAction.INSTANCE.
     */
    public static final p_2 CACHED_LAMBDA = new p_2(
            -1371151050, EmptyListAction.INSTANCE, false);
}
