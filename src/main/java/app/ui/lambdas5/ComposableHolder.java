package app.ui.lambdas5;

/**
 * Both wrappers are built once at class load around the shared INSTANCE singletons.
 */
public abstract class ComposableHolder {
    public static final R0.p_2 headerLambda = new R0.p_2(-265859183, ListItemContent.INSTANCE, false);
    public static final R0.p_2 iconLambda = new R0.p_2(2070335764, IconContent.INSTANCE, false);
}
