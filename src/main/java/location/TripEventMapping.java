/*
 * Builds, once at class load, a lookup from Radar SDK event types to small case numbers, so a
 * switch can branch on them.
 */
package location;

import io.radar.sdk.model.RadarEvent;

// Maps RadarEventType ordinals to the case indices used by switch statements.
public abstract class TripEventMapping {
   /**
    * Indexed by RadarEventType ordinal and read as the switch key; for example USER_STARTED_TRIP
    * gives 17.
    */
   public static final int[] $SwitchMap$location$EventType;

   static {
      // Sized from the SDK's values() at load time, so every ordinal is a valid index even if the
      // enum gains constants.
      int[] mapping = new int[RadarEvent.RadarEventType.values().length];
      // The 21 listed types get 1 through 21 in this order, and any type not listed keeps Java's
      // default int 0.
      mapping[RadarEvent.RadarEventType.USER_ENTERED_GEOFENCE.ordinal()] = 1;
      mapping[RadarEvent.RadarEventType.USER_EXITED_GEOFENCE.ordinal()] = 2;
      mapping[RadarEvent.RadarEventType.USER_DWELLED_IN_GEOFENCE.ordinal()] = 3;
      mapping[RadarEvent.RadarEventType.USER_ENTERED_PLACE.ordinal()] = 4;
      mapping[RadarEvent.RadarEventType.USER_EXITED_PLACE.ordinal()] = 5;
      mapping[RadarEvent.RadarEventType.USER_ENTERED_REGION_COUNTRY.ordinal()] = 6;
      mapping[RadarEvent.RadarEventType.USER_EXITED_REGION_COUNTRY.ordinal()] = 7;
      mapping[RadarEvent.RadarEventType.USER_ENTERED_REGION_DMA.ordinal()] = 8;
      mapping[RadarEvent.RadarEventType.USER_EXITED_REGION_DMA.ordinal()] = 9;
      mapping[RadarEvent.RadarEventType.USER_ENTERED_REGION_STATE.ordinal()] = 10;
      mapping[RadarEvent.RadarEventType.USER_EXITED_REGION_STATE.ordinal()] = 11;
      mapping[RadarEvent.RadarEventType.USER_ENTERED_REGION_POSTAL_CODE.ordinal()] = 12;
      mapping[RadarEvent.RadarEventType.USER_EXITED_REGION_POSTAL_CODE.ordinal()] = 13;
      mapping[RadarEvent.RadarEventType.USER_NEARBY_PLACE_CHAIN.ordinal()] = 14;
      mapping[RadarEvent.RadarEventType.USER_ENTERED_BEACON.ordinal()] = 15;
      mapping[RadarEvent.RadarEventType.USER_EXITED_BEACON.ordinal()] = 16;
      mapping[RadarEvent.RadarEventType.USER_STARTED_TRIP.ordinal()] = 17;
      mapping[RadarEvent.RadarEventType.USER_UPDATED_TRIP.ordinal()] = 18;
      mapping[RadarEvent.RadarEventType.USER_STOPPED_TRIP.ordinal()] = 19;
      mapping[RadarEvent.RadarEventType.USER_APPROACHING_TRIP_DESTINATION.ordinal()] = 20;
      mapping[RadarEvent.RadarEventType.USER_ARRIVED_AT_TRIP_DESTINATION.ordinal()] = 21;
      // Published only after all entries are written, since static initialization finishes before
      // other code can read the field.
      $SwitchMap$location$EventType = mapping;
   }
}
