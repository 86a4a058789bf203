/*
 * GeofenceGeometry with a final LatLng2 state and a final double kind, both set at construction.
 */
package location;

public final class PolygonRegionEvent extends GeofenceGeometry {
   public final double kind;
   public final LatLng2 state;

   public PolygonRegionEvent(LatLng2[] points, LatLng2 state, double kind) {
      this.state = state;
      this.kind = kind;
   }
}
