package compose.wrappers;

import R0.p_2;

public abstract class ComposableSingletons {
    /**
     * Created once when the class loads. Every use shares this wrapper and its lambda.
     */
    public static final p_2 composableLambda = new p_2(1741935182, PaddedContentLambda.instance, false);
}
