/*
 * Runs one of two UI actions when invoked, sharing Compose states for loading, busy, message and
 * result. In kind 0 a true flag only raises the loading state. A false flag clears busy, shows a
 * message, stores a follow-up UiActionLambda in result and then calls the completion callback.
 * Kind 1 hands all its states to a ReverseGeocodeCoroutine launched on the given scope, and it
 * writes the message and result itself only if launching throws.
 */
package app.roster.ui2;

import androidx.compose.runtime.MutableState;

import android.content.Context;
import android.location.Geocoder;

import app.roster.ui5.AppUtils;
import app.roster.calendar.StaffRosterViewModel;
import app.tagged.AddressFormatter;
import app.location2.ReverseGeocodeCoroutine;
import app.ui.callbacks.UiActionLambda;


import com.lordazo.features.staffroster.domain.model.FendaZaAvailable;

import coroutines.CoroutineLauncher;
import kotlinx.coroutines.Dispatchers;

import coroutines.internal.CoroutineScopeHolder;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Zero-argument action with two shapes chosen by kind: 0 is the swap-shift outcome, 1 the
 * reverse-geocode launch (the chat room outcome is chat.viewmodel.GroupExitAction). What each
 * shared field holds changes with kind.
 */
public final class ShiftActionRunner implements Function0 {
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
    * Kind 1 layout: callback holds the coroutine scope, dependency the Geocoder and available the
    * AddressFormatter.
    */
   public ShiftActionRunner(CoroutineScopeHolder scope, Context context, boolean flag, Geocoder geocoder, AddressFormatter formatter, MutableState loading, MutableState busy, MutableState message, MutableState result) {
      this.kind = 1;
      this.callback = scope;
      this.context = context;
      this.flag = flag;
      this.dependency = geocoder;
      this.available = formatter;
      this.loading = loading;
      this.busy = busy;
      this.message = message;
      this.result = result;
   }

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

   public final Object invoke() {
      switch (this.kind) {
         case 0: {
            Function0 onDone = (Function0)this.callback;
            StaffRosterViewModel viewModel = (StaffRosterViewModel)this.dependency;
            FendaZaAvailable fendaZa = (FendaZaAvailable)this.available;
            // With the flag set nothing else runs, so busy, message and result keep their old
            // values and onDone is not called.
            if (this.flag) {
               Boolean enabled = Boolean.TRUE;
               this.loading.setValue(enabled);
            } else {
               AppUtils.setBooleanState(this.busy, false);
               String text = this.context.getString(2131952824);
               this.message.setValue(text);
               // Captures the view model, the FendaZaAvailable and onDone for later. In kind 0 the
               // result state holds this action rather than a string.
               UiActionLambda action = new UiActionLambda(viewModel, fendaZa, onDone, 17);
               this.result.setValue(action);
               // Called last, after all three states are written, so anything onDone triggers sees
               // the new message and the stored action.
               onDone.invoke();
            }

            return Unit.INSTANCE;
         }
         default: {
            CoroutineScopeHolder scope = (CoroutineScopeHolder)this.callback;
            Context context = this.context;
            boolean flag = this.flag;
            Geocoder geocoder = (Geocoder)this.dependency;
            AddressFormatter formatter = (AddressFormatter)this.available;
            MutableState loadingState = this.loading;
            MutableState busyState = this.busy;
            MutableState messageState = this.message;
            MutableState resultState = this.result;

            try {
               // The coroutine receives every state, so after a successful launch this method
               // writes none of them itself.
               CoroutineLauncher.launch(scope, Dispatchers.c, null, new ReverseGeocodeCoroutine(flag, geocoder, context, formatter, loadingState, busyState, messageState, resultState, null), 2);
            } catch (Exception e) {
               String text = context.getString(2131953272);
               messageState.setValue(text);
               // Empties the result so that a failed launch leaves no earlier result next to the
               // error text.
               resultState.setValue("");
            }

            return Unit.INSTANCE;
         }
      }
   }
}
