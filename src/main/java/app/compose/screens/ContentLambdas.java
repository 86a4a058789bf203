/*
 * Holds five shared ComposableLambda wrappers, one for each ComposableContent singleton. Each is
 * built with its own fixed integer key and false as its third argument, so callers reuse these
 * instances instead of constructing new wrappers.
 */
package app.compose.screens;

import app.ui.recompose.ComposableLambda;

public abstract class ContentLambdas {
    /**
     * The keys differ across all five wrappers, so no two wrappers share a key.
     */
    public static final ComposableLambda claimLambda = new ComposableLambda(625564844, ComposableContent.claimConfContent, false);
    public static final ComposableLambda currencyLambda = new ComposableLambda(-589867544, ComposableContent.currencyConversionContent, false);
    public static final ComposableLambda listLambda = new ComposableLambda(-1034711502, ComposableContent.listContent, false);
    public static final ComposableLambda listLambdaAlt = new ComposableLambda(-1433424269, ComposableContent.listContentAlt, false);
    public static final ComposableLambda distanceLambda = new ComposableLambda(-692048971, ComposableContent.distanceContent, false);
}
