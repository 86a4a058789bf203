/*
 * Pair of final doubles; the constructor takes state first and kind second.
 */
package location;

public final class LatLng2 {
   public final double kind;
   public final double state;

   public LatLng2(double state, double kind) {
      this.state = state;
      this.kind = kind;
   }
}
