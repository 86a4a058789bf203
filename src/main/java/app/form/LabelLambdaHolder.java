package app.form;

public abstract class LabelLambdaHolder {
    public static final R0.p_2 lambda;

    static {
        // Created once at class load, around the AnimatedVisibilityLabel singleton.
        lambda = new R0.p_2(748605908, AnimatedVisibilityLabel.INSTANCE, false);
    }
}
