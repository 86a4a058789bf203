package location;

// Maps EventType ordinals to the case indices used by switch statements.
public abstract class TripEventMapping {
   public static final int[] $SwitchMap$location$EventType;

   static {
      // The array is sized from values(), so adding an EventType never overflows it. A constant
      // not listed here keeps the value 0, which matches no numbered case.
      int[] mapping = new int[EventType.values().length];
      // Case numbers 1 to 21 follow the order of this list, not EventType's declaration order.
      // Changing a number here changes which branch that event reaches.
      mapping[EventType.USER_ENTERED_GEOFENCE.ordinal()] = 1;
      mapping[EventType.USER_EXITED_GEOFENCE.ordinal()] = 2;
      mapping[EventType.USER_DWELLED_IN_GEOFENCE.ordinal()] = 3;
      mapping[EventType.USER_ENTERED_PLACE.ordinal()] = 4;
      mapping[EventType.USER_EXITED_PLACE.ordinal()] = 5;
      mapping[EventType.USER_ENTERED_REGION_COUNTRY.ordinal()] = 6;
      mapping[EventType.USER_EXITED_REGION_COUNTRY.ordinal()] = 7;
      mapping[EventType.USER_ENTERED_REGION_DMA.ordinal()] = 8;
      mapping[EventType.USER_EXITED_REGION_DMA.ordinal()] = 9;
      mapping[EventType.USER_ENTERED_REGION_STATE.ordinal()] = 10;
      mapping[EventType.USER_EXITED_REGION_STATE.ordinal()] = 11;
      mapping[EventType.USER_ENTERED_REGION_POSTAL_CODE.ordinal()] = 12;
      mapping[EventType.USER_EXITED_REGION_POSTAL_CODE.ordinal()] = 13;
      mapping[EventType.USER_NEARBY_PLACE_CHAIN.ordinal()] = 14;
      mapping[EventType.USER_ENTERED_BEACON.ordinal()] = 15;
      mapping[EventType.USER_EXITED_BEACON.ordinal()] = 16;
      mapping[EventType.USER_STARTED_TRIP.ordinal()] = 17;
      mapping[EventType.USER_UPDATED_TRIP.ordinal()] = 18;
      mapping[EventType.USER_STOPPED_TRIP.ordinal()] = 19;
      mapping[EventType.USER_APPROACHING_TRIP_DESTINATION.ordinal()] = 20;
      mapping[EventType.USER_ARRIVED_AT_TRIP_DESTINATION.ordinal()] = 21;
      $SwitchMap$location$EventType = mapping;
   }
}
