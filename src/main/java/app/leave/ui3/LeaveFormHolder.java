package app.leave.ui3;

/**
 * A single wrapper around JobListKey.formContent, created once at class load.
 */
public abstract class LeaveFormHolder {
    public static final R0.p_2 lambda = new R0.p_2(829301812, JobListKey.formContent, false);
}
