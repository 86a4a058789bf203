package app.compose;

import R0.p_2;

public abstract class ComposableStubs {

    /**
     * Created once when the class loads and shared by every caller.
     */
    public static final p_2 composableLambda =
            new p_2(1014250641, StaffScreenContent.instance, false);
}
