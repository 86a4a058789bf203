/*
 * Composable callback that reacts to a loading flag and a result. While loading it calls show on
 * the navigator. Once a result arrives it calls dismiss, posts a confirmation text, resets one
 * view-model state and calls the done action. Kind 0 takes a Shift and resets the shifts state.
 * Every other kind takes a TakeOpenShift, resets the submit state, and can skip when Compose
 * reports nothing changed.
 */
package app.roster.ui2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;

import app.roster.calendar.StaffRosterViewModel;
import app.ui.callbacks.ClickActionHandler;
import app.navigation3.NavigationActions;
import app.util2.CommonHelpers;

import com.lordazo.features.core.domain.model.Shift;
import com.lordazo.features.core.domain.model.UIState;
import com.lordazo.features.staffroster.domain.model.TakeOpenShift;

import kotlin.Unit;
import kotlin.jvm.functions.Function4;

import forms.FormNavigator;

public final class ShiftResultHandler implements Function4 {
   public final int kind;
   public final ClickActionHandler onMessage;
   public final NavigationActions onDone;
   public final FormNavigator viewModel;
   public final StaffRosterViewModel uiState;

   /**
    * The fields keep the names given here, so viewModel holds the FormNavigator and uiState the
    * StaffRosterViewModel.
    */
   public ShiftResultHandler(FormNavigator viewModel, ClickActionHandler onMessage, StaffRosterViewModel uiState, NavigationActions onDone, int kind) {
      this.kind = kind;
      this.viewModel = viewModel;
      this.onMessage = onMessage;
      this.uiState = uiState;
      this.onDone = onDone;
   }

   public final Object invoke(Object loading, Object shiftResult, Object composer, Object changed) {
      switch (this.kind) {
         case 0: {
            boolean isLoading = (Boolean)loading;
            Shift shift = (Shift)shiftResult;
            Composer composerState = (Composer)composer;
            ((Number)changed).intValue();
            FormNavigator navigator = this.viewModel;
            // When loading is true and a result is present in the same call, show runs and dismiss
            // follows straight after.
            if (isLoading) {
               navigator.show();
            }

            if (shift != null) {
               navigator.dismiss();
               // The message is posted and the state reset before onDone runs, so anything onDone
               // triggers sees the reset state.
               String text = CommonHelpers.getStringResource(composerState, 2131953169);
               this.onMessage.invoke(text);
               this.uiState.getShiftsState().setValue(new UIState<>(false, false, false, null, 0, null));
               this.onDone.invoke();
            }

            return Unit.INSTANCE;
         }
         default: {
            boolean isLoading = (Boolean)loading;
            TakeOpenShift openShift = (TakeOpenShift)shiftResult;
            Composer composerState = (Composer)composer;
            int changedFlags = ((Number)changed).intValue();
            int dirty;
            // When the caller sets no bits under mask 14 for the loading argument, the composer
            // compares it itself, giving 4 if it differs from last time and 2 if not.
            if ((changedFlags & 14) == 0) {
               if (((ComposerImpl)composerState).changed(isLoading)) {
                  dirty = 4;
               } else {
                  dirty = 2;
               }

               dirty |= changedFlags;
            } else {
               dirty = changedFlags;
            }

            // The same check for the result argument under mask 112, giving 32 if it changed and
            // 16 if not.
            if ((changedFlags & 112) == 0) {
               int shiftBits;
               if (((ComposerImpl)composerState).changed(openShift)) {
                  shiftBits = 32;
               } else {
                  shiftBits = 16;
               }

               dirty |= shiftBits;
            }

            ComposerImpl impl;
            // Worked example: with changed 128 and neither argument different, dirty is 2|16|128 =
            // 146, and the group is skipped if the composer allows it. If loading differs, dirty
            // is 4|16|128 = 148, which masks to 144, so the body runs.
            if ((dirty & 731) == 146 && (impl = (ComposerImpl)composerState).getSkipping()) {
               impl.skipToGroupEnd();
            } else {
               FormNavigator navigator = this.viewModel;
               if (isLoading) {
                  navigator.show();
               }

               if (openShift != null) {
                  navigator.dismiss();
                  String text = CommonHelpers.getStringResource(composerState, 2131953197);
                  this.onMessage.invoke(text);
                  // Same sequence as kind 0, but it resets the submit state instead of the shifts
                  // state.
                  this.uiState.getSubmitState().setValue(new UIState<>(false, false, false, null, 0, null));
                  this.onDone.invoke();
               }
            }

            return Unit.INSTANCE;
         }
      }
   }
}
