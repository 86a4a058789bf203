/*
 * Looks up the shift's site address once and writes the resulting latitude and longitude into two
 * shared Compose states. Nothing is looked up when the shift is null or its address is null or
 * empty. On the platform path the lookup finishes inside this call and both states are written
 * here. On the other path the states are written later by a kind-0 GeocodeResultHandler when the
 * geocoding callback fires.
 */
package app.roster.ui2;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;

import androidx.compose.runtime.MutableState;

import android.content.Context;
import android.location.Address;
import android.location.Geocoder;

import app.radar.ForwardGeocodeKt;

import com.lordazo.features.staffroster.domain.model.ViewShift;

import kotlinx.coroutines.CoroutineScope;

import java.util.List;
import java.util.Locale;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import kotlin.collections.CollectionsKt;

/**
 * Suspend lambda that turns the shift's site address into coordinates. It uses either the platform
 * Geocoder or forwardGeocode, chosen by useGeocoder.
 */
public final class GeocodeAddressCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
   public final Context context;
   public final MutableState latitude;
   public final MutableState longitude;
   public final ViewShift shift;
   public final boolean useGeocoder;

   /**
    * Arity 2 matches the (CoroutineScope, Continuation) shape of a Kotlin coroutine body.
    */
   public GeocodeAddressCoroutine(
      ViewShift shift, boolean useGeocoder, Context context, MutableState latitude, MutableState longitude, Continuation continuation
   ) {
      super(2, continuation);
      this.shift = shift;
      this.useGeocoder = useGeocoder;
      this.context = context;
      this.latitude = latitude;
      this.longitude = longitude;
   }

   /**
    * The first argument is ignored. Each run gets a fresh copy that shares the same context, shift
    * and states but is bound to the given continuation.
    */
   public final Continuation create(Object value, Continuation continuation) {
      return new GeocodeAddressCoroutine(this.shift, this.useGeocoder, this.context, this.latitude, this.longitude, continuation);
   }

   public final Object invoke(Object scope, Object continuation) {
      return ((GeocodeAddressCoroutine)this.create((CoroutineScope)scope, (Continuation)continuation)).invokeSuspend(Unit.INSTANCE);
   }

   public final Object invokeSuspend(Object result) {
      CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
      // Rethrows if the resumed result carries a failure. On a normal first run the result is Unit
      // and this passes.
      kotlin.ResultKt.throwOnFailure(result);
      Address address = null;
      ViewShift currentShift = this.shift;
      String siteAddress;
      if (currentShift != null) {
         siteAddress = currentShift.getSiteAddress();
      } else {
         siteAddress = null;
      }

      // An empty string is skipped as well as null, so neither lookup path receives a blank query.
      if (siteAddress != null && currentShift.getSiteAddress().length() > 0) {
         MutableState latitudeState = this.latitude;
         MutableState longitudeState = this.longitude;
         if (this.useGeocoder) {
            // Any exception from the Geocoder lookup, such as an I/O failure, is swallowed. When
            // the lookup itself throws, both states keep their previous values.
            try {
               // Asks for at most one match. This Geocoder call blocks, so the thread running the
               // coroutine waits for it.
               List<Address> found = new Geocoder(this.context, Locale.getDefault()).getFromLocationName(currentShift.getSiteAddress(), 1);
               if (found != null && !found.isEmpty()) {
                  address = CollectionsKt.first(found);
               }

               // With no match both coordinates are written as 0.0, so a lookup that finds nothing
               // replaces earlier coordinates rather than keeping them.
               double lat;
               if (address != null) {
                  lat = address.getLatitude();
               } else {
                  lat = 0.0;
               }

               latitudeState.setValue(lat);
               double lon = 0.0;
               if (address != null) {
                  lon = address.getLongitude();
               }

               longitudeState.setValue(lon);
            } catch (Exception ignored) {
            }
         } else {
            // The latitude state goes first and the longitude state second, which the kind-0
            // branch of the handler reads as latitude and longitude.
            ForwardGeocodeKt.forwardGeocode(currentShift.getSiteAddress(), new GeocodeResultHandler(latitudeState, longitudeState, 0));
         }
      }

      return Unit.INSTANCE;
   }
}
