package location;

/**
 * The shape of a region: a circle (RegionEvent) or a polygon (PolygonRegionEvent).
 */
public abstract class GeofenceGeometry {
}
