/*
 * A four-argument callback for a timesheet screen that takes a flag, an optional timesheet, the
 * composer and a change mask. It shows the form host when the flag is true. Once a timesheet is
 * present, it posts a formatted message, resets one of the view model's UI states and runs onDone.
 * kind selects which state and which message argument: 0 selects the report state, and any other
 * value selects the delete state.
 */
package app.schedule.ui;

import androidx.compose.runtime.Composer;

import app.staff.ui.StaffTimesheetEditViewModel;

import app.navigation3.NavigationActions;

import app.ui.callbacks.ClickActionHandler;

import app.util2.CommonHelpers;

import com.lordazo.features.core.domain.model.Timesheet;
import com.lordazo.features.core.domain.model.UIState;

import java.util.Arrays;

import kotlin.Unit;
import kotlin.jvm.functions.Function4;

public final class TimesheetResultHandler implements Function4 {
  public final int kind;
  public final forms.FormNavigator host;
  public final ClickActionHandler notifier;
  public final StaffTimesheetEditViewModel viewModel;
  public final NavigationActions onDone;

  public TimesheetResultHandler(forms.FormNavigator navbarHost, ClickActionHandler notifier, StaffTimesheetEditViewModel viewModel, NavigationActions action, int kind) {
    this.kind = kind;
    this.host = navbarHost;
    this.notifier = notifier;
    this.viewModel = viewModel;
    this.onDone = action;
  }

  @Override
  public final Object invoke(Object unitMain, Object timesheet, Object composer, Object $changed) {
    switch (kind) {
      case 0:
        {
          boolean booleanValue = (Boolean) unitMain;
          Timesheet tm = (Timesheet) timesheet;
          Composer currentComposer = (Composer) composer;
          ((Number) $changed).intValue();
          // The first argument must be a non-null Boolean; null throws on unboxing.
          if (booleanValue) {
              this.host.show();
          }
          // A null timesheet means nothing is posted and nothing is reset.
          if (tm != null) {
              // One string resource is the format and a second resource fills its single
              // placeholder, both resolved through the current composer.
              this.notifier.invoke(String.format(CommonHelpers.getStringResource(currentComposer, 2131953148),
                      Arrays.copyOf(new Object[]{CommonHelpers.getStringResource(currentComposer, 2131951991)}, 1)));
              // A fresh empty UIState replaces the report state before onDone runs.
              this.viewModel.get_reportUiState().setValue(new UIState<>());
              this.onDone.invoke();
          }
          return Unit.INSTANCE;
        }
      // Covers every kind except 0. It differs from case 0 only in the placeholder resource and in
      // resetting the delete state.
      default:
        {
          boolean booleanValue = (Boolean) unitMain;
          Timesheet tm = (Timesheet) timesheet;
          Composer currentComposer = (Composer) composer;
          ((Number) $changed).intValue();
          if (booleanValue) {
              this.host.show();
          }
          if (tm != null) {
              this.notifier.invoke(String.format(CommonHelpers.getStringResource(currentComposer, 2131953148),
                      Arrays.copyOf(new Object[]{CommonHelpers.getStringResource(currentComposer, 2131952035)}, 1)));
              this.viewModel.get_deleteUiState().setValue(new UIState<>());
              this.onDone.invoke();
          }
          return Unit.INSTANCE;
        }
    }
  }
}
