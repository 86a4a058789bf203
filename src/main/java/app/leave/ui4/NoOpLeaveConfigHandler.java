/*
 * A four-argument composable callback that ignores its boolean, leave configuration, composer and
 * flags, and returns Unit; its shared instance is the content of FormComposables.dialogSlot.
 */
package app.leave.ui4;

import androidx.compose.runtime.Composer;

import com.lordazo.features.staffleave.domain.model.LeaveConfiguration;

import kotlin.Unit;
import kotlin.jvm.functions.Function4;

public final class NoOpLeaveConfigHandler implements Function4<Boolean, LeaveConfiguration, Composer, Integer, Object> {
    public static final NoOpLeaveConfigHandler INSTANCE = new NoOpLeaveConfigHandler();

    public NoOpLeaveConfigHandler() {
    }

    @Override
    public Object invoke(Boolean bool, LeaveConfiguration leaveConfiguration, Composer composer, Integer num) {
        // Both values are unboxed before delegating, so a null Boolean or Integer throws
        // NullPointerException even though the result ignores them.
        return invoke(bool.booleanValue(), leaveConfiguration, composer, num.intValue());
    }

    // Intentionally does nothing.
    public final Object invoke(boolean z, LeaveConfiguration leaveConfiguration, Composer composer, int i) {
        return Unit.INSTANCE;
    }
}
