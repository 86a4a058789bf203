/*
 * Seven trip states, from UNKNOWN at ordinal 0 through CANCELED at 6.
 */
package location;

public enum TripStatus {
   UNKNOWN,
   STARTED,
   APPROACHING,
   ARRIVED,
   EXPIRED,
   COMPLETED,
   CANCELED
}
