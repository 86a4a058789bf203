/*
 * Turns the loading flag and Leave result of a leave update or submit into UI effects: dismissing
 * through messageSink, showing a formatted message through the ClickActionHandler, resetting the
 * matching state on StaffLeaveViewModel and finally running the NavigateAction2. The int viewModel
 * field picks the branch, so one class serves both flows. Beyond the dismiss, nothing happens
 * until a non-null Leave arrives, and every call returns Unit.INSTANCE.
 */
package app.leave.ui4;

import com.lordazo.features.core.domain.model.Leave;
import com.lordazo.features.core.domain.model.UIState;

import app.leave.ui3.StaffLeaveViewModel;
import app.navigation3.NavigateAction2;
import app.ui.callbacks.ClickActionHandler;
import app.util2.CommonHelpers;
import dialogs.ErrorDialogs;
import forms.FormNavigator;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;

import java.util.Arrays;

import kotlin.Unit;
import kotlin.jvm.functions.Function4;

public final class LeaveResultHandler implements Function4 {
   public final NavigateAction2 kind;
   public final StaffLeaveViewModel loadingController;
   public final FormNavigator messageSink;
   public final ClickActionHandler state;
   /**
    * Branch selector: 0 runs the update path, and every other value runs the submit path.
    */
   public final int viewModel;

   public LeaveResultHandler(FormNavigator messageSink, ClickActionHandler state, StaffLeaveViewModel loadingController, NavigateAction2 kind, int viewModel) {
      this.viewModel = viewModel;
      this.messageSink = messageSink;
      this.state = state;
      this.loadingController = loadingController;
      this.kind = kind;
   }

   @Override
   public final Object invoke(Object loadingArg, Object leaveArg, Object composerArg, Object changedArg) {
      // The first argument must be a non-null Boolean, since the cast and unboxing throw
      // otherwise; the second may be null.
      boolean loading = ((Boolean)loadingArg).booleanValue();
      Leave leave = (Leave)leaveArg;
      Composer composer = (Composer)composerArg;
      ((Number)changedArg).intValue();
      NavigateAction2 navigate;
      switch(this.viewModel) {
      case 0:
         // Dismissal depends only on the loading flag, so it runs even when no Leave has arrived
         // yet.
         if (loading) {
            this.messageSink.dismiss();
         }

         // A null Leave means no result yet, so this call shows no message and does no reset or
         // navigation.
         if (leave != null) {
            ClickActionHandler showMessage = this.state;
            String format = CommonHelpers.getStringResource(composer, 2131953148);
            Object[] formatArgs = new Object[]{
               CommonHelpers.getStringResource(composer, 2131952963)
            };
            // The format string gets exactly one argument, the looked-up label, copied into a
            // fresh array.
            showMessage.invoke(String.format(format, Arrays.copyOf(formatArgs, formatArgs.length)));
            // The message is shown, then the update's state is reset, and only then is navigate invoked.
            this.loadingController.resetUpdateLeaveState();
            navigate = this.kind;
            navigate.invoke();
         }

         return Unit.INSTANCE;
      default:
         if (loading) {
            this.messageSink.dismiss();
         }

         if (leave != null) {
            String format = CommonHelpers.getStringResource(composer, 2131953148);
            String label;
            // Draft leaves use a different label in the message
            if (leave.isDraft()) {
               // This path needs the composer to be a ComposerImpl, or the cast throws.
               ComposerImpl composerImpl = (ComposerImpl)composer;
               label = ErrorDialogs.getComposedString(composerImpl, -1487811160, 2131952963, composerImpl, false);
            } else {
               ComposerImpl composerImpl = (ComposerImpl)composer;
               label = ErrorDialogs.getComposedString(composerImpl, -1487809689, 2131952034, composerImpl, false);
            }

            state.invoke(String.format(format, Arrays.copyOf(new Object[]{label}, 1)));
            StaffLeaveViewModel leaveViewModel = this.loadingController;
            // This replaces the whole submit state with a new UIState, as branch 0 does for the
            // update's.
            leaveViewModel.submitState.setValue(new UIState<>(false, false, false, null, 0, null));
            navigate = this.kind;
            navigate.invoke();
         }

         return Unit.INSTANCE;
      }
   }
}
