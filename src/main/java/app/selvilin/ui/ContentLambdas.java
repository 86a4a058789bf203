package app.selvilin.ui;

import R0.p_2;

/**
 * The two content bodies are wrapped once at class load, so every caller shares the same
 * instances.
 */
public abstract class ContentLambdas {
    public static final p_2 iconLambda;
    public static final p_2 textLambda;

    static {
        ComposableContent composableContent = ComposableContent.contentIcon;
        iconLambda = new p_2(980530215, composableContent, false);
        ComposableContent composableContent2 = ComposableContent.contentText;
        textLambda = new p_2(242458465, composableContent2, false);
    }
}
