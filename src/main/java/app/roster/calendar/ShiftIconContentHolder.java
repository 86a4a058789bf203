package app.roster.calendar;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaImpl;

/**
 * The lambda is created once at class load and shared by every use.
 */
public abstract class ShiftIconContentHolder {
    // Composable lambda wrapping ShiftIconContent under a fixed key.
    public static final ComposableLambda shiftIconContent = new ComposableLambdaImpl(1002210285, false, ShiftIconContent.INSTANCE);
}
