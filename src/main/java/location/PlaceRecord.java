/*
 * Keeps one final kind string, taken from the constructor's first argument.
 */
package location;

public final class PlaceRecord {
   public final String kind;

   public PlaceRecord(String kind, String name, String[] values, LatLng2 point) {
      this.kind = kind;
   }
}
