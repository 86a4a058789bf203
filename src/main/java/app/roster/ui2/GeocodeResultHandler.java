/*
 * Callback for forward-geocoding results that writes what it receives into two shared Compose
 * states, with the kind tag choosing how. Kind 0 copies the first result's coordinates. Kind 1
 * stores the whole result list and sets a done flag. Any other kind passes the first result to a
 * SetCoordinatesFromResult coroutine on the IO dispatcher. No branch reads the status argument.
 */
package app.roster.ui2;

import androidx.compose.runtime.MutableState;

import app.quararix.ui.SetCoordinatesFromResult;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.Dispatchers;

import kotlinx.coroutines.CoroutineScopeKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import io.radar.sdk.model.RadarAddress;

import kotlinx.coroutines.CoroutineDispatcher;

import kotlin.collections.ArraysKt;

public final class GeocodeResultHandler implements Function2 {
   public final int kind;
   public final MutableState secondState;
   public final MutableState firstState;

   /**
    * Parameters arrive as (second, first, kind). For kind 0 and the default kind, secondState
    * receives latitude and firstState longitude.
    */
   public GeocodeResultHandler(MutableState secondState, MutableState firstState, int kind) {
      this.kind = kind;
      this.secondState = secondState;
      this.firstState = firstState;
   }

   public final Object invoke(Object status, Object results) {
      switch (this.kind) {
         case 0: {
            MutableState latitudeState = this.secondState;
            MutableState longitudeState = this.firstState;
            RadarAddress[] found = (RadarAddress[])results;
            // A null or empty array leaves both states untouched, so earlier coordinates survive a
            // lookup that finds nothing.
            if (found != null && found.length != 0) {
               latitudeState.setValue(ArraysKt.first(found).getCoordinate().getLatitude());
               longitudeState.setValue(ArraysKt.first(found).getCoordinate().getLongitude());
            }

            return Unit.INSTANCE;
         }
         case 1: {
            MutableState listState = this.secondState;
            MutableState doneState = this.firstState;
            RadarAddress[] found = (RadarAddress[])results;
            // A non-null but empty array still stores an empty list and sets done to true. Only a
            // null array leaves both states unchanged.
            if (found != null) {
               listState.setValue(ArraysKt.toList(found));
               doneState.setValue(Boolean.TRUE);
            }

            return Unit.INSTANCE;
         }
         default: {
            MutableState latitudeState = this.secondState;
            MutableState longitudeState = this.firstState;
            RadarAddress[] found = (RadarAddress[])results;
            if (found != null) {
               RadarAddress first = ArraysKt.firstOrNull(found);
               if (first != null) {
                  CoroutineDispatcher defaultDispatcher = Dispatchers.getDefault();
                  // Launched on a new scope built from the IO dispatcher rather than on a caller's
                  // scope, and the coroutine receives both states so it can write the coordinates
                  // itself.
                  BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getIO()), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new SetCoordinatesFromResult(first, latitudeState, longitudeState, null));
               }
            }

            return Unit.INSTANCE;
         }
      }
   }
}
