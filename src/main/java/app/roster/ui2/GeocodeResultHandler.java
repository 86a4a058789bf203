package app.roster.ui2;

import androidx.compose.runtime.MutableState;

import app.quararix.ui.SetCoordinatesFromResult;

import coroutines.CoroutineLauncher;
import kotlinx.coroutines.Dispatchers;

import coroutines.internal.IoDispatcher;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import location.GeocodeResult;

import coroutines.scheduling.DefaultDispatcher;

import collections.ArrayUtils;

/**
 * Callback that receives a geocode status and a result array. Kind chooses how the results land in
 * the two states.
 */
public final class GeocodeResultHandler implements Function2 {
   public final int kind;
   public final MutableState secondState;
   public final MutableState firstState;

   public GeocodeResultHandler(MutableState secondState, MutableState firstState, int kind) {
      this.kind = kind;
      this.secondState = secondState;
      this.firstState = firstState;
   }

   public final Object invoke(Object status, Object results) {
      switch (this.kind) {
         // Kind 0 copies the first result's latitude and longitude. A null or empty array leaves
         // both states untouched.
         case 0: {
            MutableState latitudeState = this.secondState;
            MutableState longitudeState = this.firstState;
            GeocodeResult[] found = (GeocodeResult[])results;
            if (found != null && found.length != 0) {
               latitudeState.setValue(((GeocodeResult)ArrayUtils.first(found)).point.latitude);
               longitudeState.setValue(((GeocodeResult)ArrayUtils.first(found)).point.longitude);
            }

            return Unit.INSTANCE;
         }
         // Kind 1 stores the array as a list and marks done even when the array is empty. Only
         // null skips both writes.
         case 1: {
            MutableState listState = this.secondState;
            MutableState doneState = this.firstState;
            GeocodeResult[] found = (GeocodeResult[])results;
            if (found != null) {
               listState.setValue(ArrayUtils.toList(found));
               doneState.setValue(Boolean.TRUE);
            }

            return Unit.INSTANCE;
         }
         // Other kinds pass the first result to SetCoordinatesFromResult on a new IoDispatcher
         // scope, so the state writes happen later, not within this call.
         default: {
            MutableState latitudeState = this.secondState;
            MutableState longitudeState = this.firstState;
            GeocodeResult[] found = (GeocodeResult[])results;
            if (found != null) {
               GeocodeResult first = (GeocodeResult)ArrayUtils.firstOrNull(found);
               if (first != null) {
                  DefaultDispatcher defaultDispatcher = Dispatchers.a;
                  CoroutineLauncher.launch(CoroutineLauncher.createScope(IoDispatcher.dispatcher), null, null, new SetCoordinatesFromResult(first, latitudeState, longitudeState, null), 3);
               }
            }

            return Unit.INSTANCE;
         }
      }
   }
}
