/*
 * Callbacks that reset one StaffSettingsViewModel state to a new UIState built from the same
 * default arguments. Id 0 resets the payslip decryption state, 1 the assignment settings state,
 * and any other id the reset state.
 */
package app.settings.password;

import com.lordazo.features.core.domain.model.UIState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class UIStateReset implements Function0 {
   public final int id;
   public final StaffSettingsViewModel viewModel;

   public UIStateReset(StaffSettingsViewModel viewModel, int id) {
      this.id = id;
      this.viewModel = viewModel;
   }

   @Override
   public Object invoke() {
      switch(this.id) {
      case 0:
         // A new UIState object is assigned on each call, not a shared instance.
         this.viewModel.decryptPayslipState.setValue(new UIState<>(false, false, false, null, 0, null));
         break;
      case 1:
         this.viewModel.assignmentSettingsState.setValue(new UIState<>(false, false, false, null, 0, null));
         break;
      default:
         this.viewModel.resetState.setValue(new UIState<>(false, false, false, null, 0, null));
      }

      return Unit.INSTANCE;
   }
}
