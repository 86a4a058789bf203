package app.ui.cache;

import R0.p_2;

public abstract class ComposeCache {
    /**
     * Built once at class load, so every use shares this wrapper around DrawerLambda.INSTANCE.
     */
    public static final p_2 CACHED_LAMBDA = new p_2(
            -567115630, DrawerLambda.INSTANCE, false);
}
