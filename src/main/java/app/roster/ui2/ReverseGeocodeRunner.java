package app.roster.ui2;

import androidx.compose.runtime.MutableState;

import android.content.Context;
import android.location.Geocoder;

import app.tagged.AddressFormatter;
import app.location2.ReverseGeocodeCoroutine;

import coroutines.CoroutineLauncher;
import kotlinx.coroutines.Dispatchers;

import coroutines.internal.CoroutineScopeHolder;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * The reverse-geocode launch, moved here out of ShiftActionRunner (its kind 1), whose swap-shift
 * outcome joins without it: it launches ReverseGeocodeCoroutine as a suspend block, which the
 * build's ReverseGeocodeCoroutine (a plain eight-argument call) isn't.
 */
public final class ReverseGeocodeRunner implements Function0 {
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
    * Kind 1: callback holds the coroutine scope, dependency the Geocoder and available the
    * AddressFormatter.
    */
   public ReverseGeocodeRunner(CoroutineScopeHolder scope, Context context, boolean flag, Geocoder geocoder, AddressFormatter formatter, MutableState loading, MutableState busy, MutableState message, MutableState result) {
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

   public final Object invoke() {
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
         // Only exceptions thrown while launching are caught here. Failures inside the
         // coroutine do not reach this catch.
         CoroutineLauncher.launch(scope, Dispatchers.c, null, new ReverseGeocodeCoroutine(flag, geocoder, context, formatter, loadingState, busyState, messageState, resultState, null), 2);
      } catch (Exception e) {
         String text = context.getString(2131953272);
         messageState.setValue(text);
         // After a launch failure, result is reset to an empty string alongside the error
         // message.
         resultState.setValue("");
      }

      return Unit.INSTANCE;
   }
}
