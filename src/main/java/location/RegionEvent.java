/*
 * GeofenceGeometry with a final LatLng2 state and a final double kind.
 */
package location;

public final class RegionEvent extends GeofenceGeometry {
   public final double kind;
   public final LatLng2 state;

   public RegionEvent(LatLng2 state, double kind) {
      this.state = state;
      this.kind = kind;
   }
}
