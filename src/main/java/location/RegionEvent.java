package location;

import app.ui.support.AppHelpers;

/**
 * A point in state plus a double in kind. The constructor stores both without checks.
 */
public final class RegionEvent extends AppHelpers {
   public final double kind;
   public final LatLng2 state;

   public RegionEvent(LatLng2 state, double kind) {
      this.state = state;
      this.kind = kind;
   }
}
