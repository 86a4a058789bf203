package app.ui.appbar;

import app.ui.recompose.ComposableBlock;

/**
 * One shared block per IconSlotLambda instance. Each is built once when the class loads, with its
 * own fixed integer and a false flag.
 */
public abstract class IconLambdaHolder {
    public static final ComposableBlock emptyLambda = new ComposableBlock(-1078001915, IconSlotLambda.emptyContent, false);
    public static final ComposableBlock arrowBackLambda = new ComposableBlock(863005692, IconSlotLambda.arrowBackIcon, false);
    public static final ComposableBlock firstIconLambda = new ComposableBlock(-1799063875, IconSlotLambda.firstIcon, false);
    public static final ComposableBlock secondIconLambda = new ComposableBlock(-1758209757, IconSlotLambda.secondIcon, false);
    public static final ComposableBlock thirdIconLambda = new ComposableBlock(684478026, IconSlotLambda.thirdIcon, false);
}
