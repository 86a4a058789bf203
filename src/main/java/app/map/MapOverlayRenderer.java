/*
 * Recomposition callback that re-invokes one of two map composables with the arguments captured at
 * construction. The constructor chosen sets branch: the MapHolder form gives 0 and calls
 * AppHelpers.openClaimDetail, the MapView form gives 1 and calls AppComposablesKt.MapContent. Both
 * calls receive modifier, container, item list, coordinates and overlay list in the same order.
 */
package app.map;

import android.content.Context;
import android.view.ViewGroup;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import app.logging.AppHelpers;
import app.map.view.MapHolder;
import app.util.AppComposablesKt;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import org.osmdroid.views.MapView;

public final class MapOverlayRenderer implements Function2 {
    public final int branch;
    public final Modifier state;
    /**
     * Declared as ViewGroup so both constructors can store their view here; invoke casts it back
     * to MapHolder or MapView, which holds only because each constructor sets branch and container
     * together.
     */
    public final ViewGroup container;
    public final List items;
    public final double latitude;
    public final double longitude;
    public final List overlays;
    public final int changedFlags;
    public final int defaultFlags;

    public MapOverlayRenderer(Modifier modifier, MapHolder mapHolder, List list, double d, double d2, List list2, int i, int i2) {
        this.branch = 0;
        this.state = modifier;
        this.container = mapHolder;
        this.items = list;
        this.latitude = d;
        this.longitude = d2;
        this.overlays = list2;
        this.changedFlags = i;
        this.defaultFlags = i2;
    }

    /**
     * The Context argument is not stored; only the MapView is kept as the container.
     */
    public MapOverlayRenderer(Modifier modifier, Context context, MapView mapView, List list, double d, double d2, List list2, int i, int i2) {
        this.branch = 1;
        this.state = modifier;
        this.container = mapView;
        this.items = list;
        this.latitude = d;
        this.longitude = d2;
        this.overlays = list2;
        this.changedFlags = i;
        this.defaultFlags = i2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int intValue = ((Integer) obj2).intValue();
        switch (this.branch) {
            case 0:
                Modifier modifier2 = this.state;
                ViewGroup viewGroup = this.container;
                List list = this.items;
                double d = this.latitude;
                double d2 = this.longitude;
                List list2 = this.overlays;
                // The stored changed flags get their lowest bit set before going through
                // updateChangedFlags, while defaultFlags are forwarded unchanged; the Integer
                // argument from the composer does not reach either call.
                AppHelpers.openClaimDetail(modifier2, (MapHolder) viewGroup, list, d, d2, list2, composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1), this.defaultFlags);
                return Unit.INSTANCE;
            default:
                Modifier modifier22 = this.state;
                MapView mapView = (MapView) this.container;
                List list3 = this.items;
                double d3 = this.latitude;
                double d4 = this.longitude;
                List list4 = this.overlays;
                AppComposablesKt.MapContent(modifier22, mapView, list3, d3, d4, list4, composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1), this.defaultFlags);
                return Unit.INSTANCE;
        }
    }
}
