/*
 * Toggles one dashboard setting on the DashboardViewModel it holds, or resets the assignments
 * state, depending on the variant. Each toggle branch gets the new value by negating the current
 * MutableState, stores it first and only then updates the state. The UI therefore shows a value
 * that has already been handed to storage.
 */
package app.dashboard.viewmodel;

import android.content.SharedPreferences;

import androidx.compose.runtime.MutableState;

import com.lordazo.features.core.domain.model.UIState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class SettingsToggle implements Function0 {
    // selects which of the merged lambda bodies runs
    public final int variant;
    public final DashboardViewModel viewModel;

    public SettingsToggle(DashboardViewModel dashboardViewModel, int variant) {
        this.variant = variant;
        this.viewModel = dashboardViewModel;
    }

    @Override
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                DashboardViewModel vm = this.viewModel;
                MutableState inAppState = vm.inAppNotificationsState;
                boolean enabled = !((Boolean) inAppState.getValue()).booleanValue();
                // apply() updates the in-memory preferences at once and writes to disk
                // asynchronously, without reporting failure.
                SharedPreferences.Editor editor = vm.sharedPrefs.getPrefs().edit();
                editor.putBoolean("isInAppNotificationsEnabled", enabled);
                editor.apply();
                inAppState.setValue(Boolean.valueOf(enabled));
                return Unit.INSTANCE;
            case 1:
                DashboardViewModel vm2 = this.viewModel;
                MutableState biometricState = vm2.biometricEnabledState;
                boolean biometricEnabled = !((Boolean) biometricState.getValue()).booleanValue();
                // Biometric storage goes through setBiometricEnabled instead of a raw preference
                // key.
                vm2.sharedPrefs.setBiometricEnabled(biometricEnabled);
                biometricState.setValue(Boolean.valueOf(biometricEnabled));
                return Unit.INSTANCE;
            case 2:
                DashboardViewModel vm3 = this.viewModel;
                MutableState settingsFlagState = vm3.settingsFlagState;
                boolean use12Hours = !((Boolean) settingsFlagState.getValue()).booleanValue();
                SharedPreferences.Editor editor2 = vm3.sharedPrefs.getPrefs().edit();
                editor2.putBoolean("timeDisplayAs12Hours", use12Hours);
                editor2.apply();
                settingsFlagState.setValue(Boolean.valueOf(use12Hours));
                return Unit.INSTANCE;
            default:
                // Any variant other than 0 to 2 replaces the assignments state with a new UIState
                // built from false flags, null values and zero, discarding what it held.
                this.viewModel.assignmentsUiState.setValue(new UIState<>(false, false, false, null, 0, null));
                return Unit.INSTANCE;
        }
    }
}
