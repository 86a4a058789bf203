package app.compose.screens;

import app.ui.recompose.RecomposableLambda;

/**
 * One wrapper per ComposableContent instance, each with its own fixed key and false as the third
 * argument. They are built once when the class loads and shared by every caller.
 */
public abstract class ContentLambdas {
    public static final RecomposableLambda claimLambda = new RecomposableLambda(625564844, ComposableContent.claimConfContent, false);
    public static final RecomposableLambda currencyLambda = new RecomposableLambda(-589867544, ComposableContent.currencyConversionContent, false);
    public static final RecomposableLambda listLambda = new RecomposableLambda(-1034711502, ComposableContent.listContent, false);
    public static final RecomposableLambda listLambdaAlt = new RecomposableLambda(-1433424269, ComposableContent.listContentAlt, false);
    public static final RecomposableLambda distanceLambda = new RecomposableLambda(-692048971, ComposableContent.distanceContent, false);
}
