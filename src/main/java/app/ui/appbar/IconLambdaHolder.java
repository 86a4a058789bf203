/*
 * Holds five shared composable lambdas in static fields, one per IconSlotLambda instance (empty
 * content, back arrow and three icons), each wrapped once under its own fixed key, so every use
 * refers to the same object.
 */
package app.ui.appbar;

import app.ui.recompose.ComposableLambda;

public abstract class IconLambdaHolder {
    public static final ComposableLambda emptyLambda = new ComposableLambda(-1078001915, IconSlotLambda.emptyContent, false);
    public static final ComposableLambda arrowBackLambda = new ComposableLambda(863005692, IconSlotLambda.arrowBackIcon, false);
    public static final ComposableLambda firstIconLambda = new ComposableLambda(-1799063875, IconSlotLambda.firstIcon, false);
    public static final ComposableLambda secondIconLambda = new ComposableLambda(-1758209757, IconSlotLambda.secondIcon, false);
    public static final ComposableLambda thirdIconLambda = new ComposableLambda(684478026, IconSlotLambda.thirdIcon, false);
}
