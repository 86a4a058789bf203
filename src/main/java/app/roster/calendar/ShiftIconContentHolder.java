package app.roster.calendar;

/**
 * The lambda is created once at class load and shared by every use.
 */
public abstract class ShiftIconContentHolder {
    // Composable lambda wrapping ShiftIconContent under a fixed key.
    public static final R0.p_2 shiftIconContent = new R0.p_2(1002210285, ShiftIconContent.INSTANCE, false);
}
