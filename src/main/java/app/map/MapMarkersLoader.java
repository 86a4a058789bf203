/*
 * Builds the map scene as a coroutine body. It fixes the zoom, draws either one marker per
 * supplied MapMarker or a single marker at the given coordinates, traces each geofence as a
 * circular polygon, then redraws and animates to the coordinates. Markers are built against
 * overlayMap but added to mapView's overlay list. invoke and create follow the suspend-lambda
 * pattern, copying every captured field into a new instance bound to the caller's continuation
 * before running invokeSuspend.
 */
package app.map;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.Drawable;

import androidx.core.content.res.ResourcesCompat;

import app.ui.calendar.WalletUiHelpers;

import com.lordazo.features.core.domain.model.GeofencingRadius;
import com.lordazo.features.staffcore.domain.model.MapMarker;

import kotlinx.coroutines.CoroutineScope;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.collections.IntIterator;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.ranges.IntProgression;
import kotlin.ranges.IntRange;

import org.osmdroid.views.MapView;

import kotlin.collections.CollectionsKt;

import org.osmdroid.api.IMapController;
import org.osmdroid.util.GeoPoint;
import org.osmdroid.views.overlay.Marker;
import org.osmdroid.views.overlay.Polygon;

public final class MapMarkersLoader extends SuspendLambda implements Function2<Object, Object, Object> {
    public final double latitude;
    public final double longitude;
    public final MapView mapView;
    public final List markers;
    public final MapView overlayMap;
    public final Context context;
    public final List geofences;

    public MapMarkersLoader(double d, double d2, MapView mapView, List list, MapView mapView2, Context context, List list2, Continuation continuation) {
        super(2, continuation);
        this.latitude = d;
        this.longitude = d2;
        this.mapView = mapView;
        this.markers = list;
        this.overlayMap = mapView2;
        this.context = context;
        this.geofences = list2;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        WalletUiHelpers.throwIfFailure(obj);
        double d = this.latitude;
        double d2 = this.longitude;
        GeoPoint latLng = new GeoPoint(d, d2);
        // The minimum zoom is set to the same 18 used just below, so the user cannot zoom out past
        // this level.
        this.mapView.setMinZoomLevel(new Double(18.0d));
        IMapController mapController = this.mapView.getController();
        mapController.setZoom(18.0d);
        // With a marker list, its markers are appended to the existing overlays; only the null
        // branch clears the overlay list first.
        if (this.markers != null) {
            int i = 0;
            for (Object obj2 : this.markers) {
                int i2 = i + 1;
                // i only goes negative after the counter wraps past Integer.MAX_VALUE, so this
                // check guards index overflow rather than a normal case.
                if (i < 0) {
                    CollectionsKt.throwIndexOverflow();
                    throw null;
                }
                MapMarker mapMarker = (MapMarker) obj2;
                Marker markerOverlay = new Marker(this.overlayMap);
                markerOverlay.setTitle(mapMarker.getTitle());
                double markerLatitude = mapMarker.getLatLng().latitude;
                double markerLongitude = mapMarker.getLatLng().longitude;
                GeoPoint latLng2 = new GeoPoint(markerLatitude, markerLongitude, 0.0d);
                markerOverlay.setPosition(latLng2);
                Resources resources = this.context.getResources();
                int pinDrawable = mapMarker.getPinDrawable();
                Drawable drawable = ResourcesCompat.getDrawable(resources, pinDrawable, null);
                // ResourcesCompat.getDrawable can return null for an unresolved resource; the
                // marker then falls back to the osmdroid default icon.
                if (drawable != null) {
                    markerOverlay.setIcon(drawable);
                } else {
                    markerOverlay.setDefaultIcon();
                }
                // Only the first marker in the list is anchored at its centre; later markers keep
                // the anchor Marker sets by default.
                if (i == 0) {
                    markerOverlay.setAnchor(0.5f, 0.5f);
                }
                this.mapView.getOverlays().add(markerOverlay);
                i = i2;
            }
        } else {
            // With no marker list, all overlays are removed and one marker is placed at the input
            // coordinates with a fixed title string and pin drawable.
            this.mapView.getOverlays().clear();
            Marker markerOverlay2 = new Marker(this.overlayMap);
            markerOverlay2.setTitle(this.context.getString(2131951953));
            markerOverlay2.setPosition(latLng);
            Resources resources2 = this.context.getResources();
            Drawable drawable2 = ResourcesCompat.getDrawable(resources2, 2131231405, null);
            if (drawable2 != null) {
                markerOverlay2.setIcon(drawable2);
            } else {
                markerOverlay2.setDefaultIcon();
            }
            markerOverlay2.setAnchor(0.5f, 0.5f);
            this.mapView.getOverlays().add(markerOverlay2);
        }
        if (this.geofences != null) {
            for (GeofencingRadius geofencingRadius : (List<GeofencingRadius>) this.geofences) {
                Polygon circleOverlay = new Polygon();
                // IntRange(0, 360) is inclusive and yields 361 points; the 360° point lands on the
                // 0° point and closes the ring.
                IntProgression angles = new IntRange(0, 360);
                ArrayList arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(angles, 10));
                IntIterator iterator = angles.iterator();
                // One outline point per degree: destination point at that bearing and angular distance on a sphere
                while (iterator.hasNext()) {
                    int angle = iterator.nextInt();
                    double latitude = geofencingRadius.getLatitude();
                    double longitude = geofencingRadius.getLongitude();
                    // getRadius() is divided by the earth radius 6378137 to give the
                    // central angle. For example, radius 200 gives 200 / 6378137 ≈ 3.14e-5 rad.
                    double angularDistance = (double) geofencingRadius.getRadius() / 6.378137E06;
                    // 0.017453292519943295 is π/180, turning degrees into radians; dividing by it
                    // below turns the results back into degrees.
                    double bearing = angle * 0.017453292519943295;
                    double latRad = latitude * 0.017453292519943295;
                    double sinLat = Math.sin(latRad);
                    double cosDistSinLat = Math.cos(angularDistance) * sinLat;
                    double cosLat = Math.cos(latRad);
                    double sinDistCosLat = Math.sin(angularDistance) * cosLat;
                    // Spherical destination latitude, asin(sin lat·cos d + cos lat·sin d·cos
                    // bearing). At angle 0, cos bearing is 1 and this reduces to latRad + d, a
                    // point due north of the centre.
                    double pointLat = Math.asin(Math.cos(bearing) * sinDistCosLat + cosDistSinLat);
                    double sinBearing = Math.sin(bearing);
                    double sinDistSinBearing = Math.sin(angularDistance) * sinBearing;
                    double eastComponent = Math.cos(latRad) * sinDistSinBearing;
                    double cosDistance = Math.cos(angularDistance);
                    double sinLat2 = Math.sin(latRad);
                    // Longitude offset atan2(sin bearing·sin d·cos lat, cos d − sin lat·sin
                    // pointLat), added to the centre longitude. At angle 0 the east component is
                    // 0, so the offset is 0 and the north point keeps the centre's longitude.
                    double pointLon = Math.atan2(eastComponent, cosDistance - Math.sin(pointLat) * sinLat2) + longitude * 0.017453292519943295;
                    arrayList.add(new GeoPoint(pointLat / 0.017453292519943295, pointLon / 0.017453292519943295));
                }
                circleOverlay.setPoints(arrayList);
                circleOverlay.getFillPaint().setColor(Color.parseColor("#305CB8B2"));
                circleOverlay.getOutlinePaint().setColor(Color.parseColor("#5CB8B2"));
                // Each geofence becomes its own polygon overlay, appended after the markers in the
                // overlay list.
                this.mapView.getOverlays().add(circleOverlay);
            }
        }
        // invalidate asks the view to redraw with the new overlays; the camera then animates to
        // the input coordinates, not to any marker.
        this.mapView.invalidate();
        mapController.animateTo(latLng);
        return Unit.INSTANCE;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // A fresh instance is created for this scope and continuation and run with Unit as its
        // starting result.
        return ((MapMarkersLoader) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Continuation create(Object obj, Continuation continuation) {
        Context context = this.context;
        List list = this.geofences;
        return new MapMarkersLoader(this.latitude, this.longitude, this.mapView, this.markers, this.overlayMap, context, list, continuation);
    }
}
