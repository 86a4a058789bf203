package app.roster.ui3;

import R0.p_2;

public abstract class StaffTrainingComposables {
    /**
     * Built once at class load and shared by every caller.
     */
    public static final p_2 emptyStateLambda = new p_2(55867214, ListItemContent.instance, false);
    public static final p_2 loadingLambda = new p_2(1201198453, LoadingIndicatorComposable.INSTANCE, false);
}
