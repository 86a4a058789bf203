package app.roster.ui2;

import androidx.compose.runtime.MutableState;

import android.content.Context;

import app.roster.ui5.AppUtils;
import app.roster.calendar.StaffRosterViewModel;
import app.ui.callbacks.UiActionLambda;


import com.lordazo.features.staffroster.domain.model.FendaZaAvailable;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Zero-argument action, the swap-shift outcome (kind 0; the reverse-geocode launch, kind 1, is
 * ReverseGeocodeRunner, and the chat room outcome chat.viewmodel.GroupExitAction).
 */
public final class ShiftActionRunner implements Function0<Unit> {
   public final int kind;
   public final Context context;
   public final boolean flag;
   public final Object available;
   public final MutableState busy;
   public final MutableState result;
   public final Object callback;
   public final Object dependency;
   public final MutableState loading;
   public final MutableState message;

   /**
    * Kind 0: dependency holds the view model and available the FendaZaAvailable.
    */
   public ShiftActionRunner(boolean flag, Context context, Function0 callback, MutableState loading, MutableState busy, MutableState message, StaffRosterViewModel viewModel, FendaZaAvailable available, MutableState result) {
      this.kind = 0;
      this.flag = flag;
      this.context = context;
      this.callback = callback;
      this.loading = loading;
      this.busy = busy;
      this.message = message;
      this.dependency = viewModel;
      this.available = available;
      this.result = result;
   }

   public final Unit invoke() {
      switch (this.kind) {
         default: {
            Function0 onDone = (Function0)this.callback;
            StaffRosterViewModel viewModel = (StaffRosterViewModel)this.dependency;
            FendaZaAvailable fendaZa = (FendaZaAvailable)this.available;
            // When flag is true, only loading is set. busy, message and result stay unchanged, and
            // onDone is not called.
            if (this.flag) {
               Boolean enabled = Boolean.TRUE;
               this.loading.setValue(enabled);
            } else {
               // Order: busy is cleared, then message is set, then the follow-up action is stored
               // in result, and onDone runs last, so it sees all three updated.
               AppUtils.setBooleanState(this.busy, false);
               String text = this.context.getString(2131952824);
               this.message.setValue(text);
               UiActionLambda action = new UiActionLambda(viewModel, fendaZa, onDone, 17);
               this.result.setValue(action);
               onDone.invoke();
            }

            return Unit.INSTANCE;
         }
      }
   }
}
