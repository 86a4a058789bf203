package app.dialog2;

public abstract class ComposeLambdaHolder {
    public static final R0.p_2 composable;

    static {
        // Built once when the class loads and shared by every reader, around the TextButtonContent
        // singleton.
        composable = new R0.p_2(-841834850, TextButtonContent.INSTANCE, false);
    }
}
