/*
 * Zero-argument click handler whose behaviour depends on switchKey. target is cast to the type
 * each branch needs, and enabled serves either as a guard or as data.
 */
package app.dropdown;

import com.lordazo.features.core.domain.model.UIState;

import app.leave.ui3.StaffLeaveViewModel;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class ClickAction implements Function0 {
    public final boolean enabled;
    public final Object target;
    public final int switchKey;

    /**
     * General form; the two shorter constructors fix switchKey to 0 and 1.
     */
    public ClickAction(int i, Object target, boolean z) {
        this.switchKey = i;
        this.target = target;
        this.enabled = z;
    }

    @Override
    public final Object invoke() {
        switch (this.switchKey) {
            case 0:
                MutableState mutableState = (MutableState) this.target;
                if (this.enabled) {
                    boolean expanded = ((Boolean) mutableState.getValue()).booleanValue();
                    // Inverts the state only while enabled; for example, true becomes false.
                    mutableState.setValue(expanded ^ true);
                }
                break;
            case 1:
                Function0 function0 = (Function0) this.target;
                if (this.enabled) {
                    // A click while disabled is dropped, not queued.
                    function0.invoke();
                }
                break;
            case 2:
                Function1 onExpandedChange = (Function1) this.target;
                // Passes the inverse of enabled, so an enabled value of true reports false.
                onExpandedChange.invoke(Boolean.valueOf(!this.enabled));
                break;
            default:
                StaffLeaveViewModel viewModel = (StaffLeaveViewModel) this.target;
                // Reloads when maternity data is present or leave configuration data is absent;
                // with maternity data absent and configuration data present it does nothing.
                if (((UIState) viewModel.getMaternityState().getValue()).getData() != null || ((UIState) viewModel.getLeaveConfigurationState()).getData() == null) {
                    viewModel.loadLeaveConfiguration(this.enabled);
                }
                break;
        }
        return Unit.INSTANCE;
    }

    public ClickAction(MutableState target, boolean enabled) {
        this.switchKey = 0;
        this.enabled = enabled;
        this.target = target;
    }

    public ClickAction(boolean enabled, Function0 target, MutableState mutableState) {
        this.switchKey = 1;
        this.enabled = enabled;
        this.target = target;
    }
}
