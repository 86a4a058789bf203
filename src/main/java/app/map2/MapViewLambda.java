/*
 * Stores the full argument list of a UiUtils.MapLocationPicker call, so the same call can be made
 * again from a Function2 that receives only a composer and an int. invoke unboxes those two
 * arguments, runs content and returns Unit. content passes every stored value on unchanged and in
 * constructor order, adding the composer. All fields are final and set only by the constructor, so
 * each run repeats exactly the captured arguments. Changing any of them needs a new instance.
 */
package app.map2;

import androidx.compose.runtime.Composer;

import android.content.Context;
import android.graphics.Bitmap;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import maps.MapHolder;

import org.osmdroid.views.MapView;

import app.support2.UiUtils;

public final class MapViewLambda implements Function2 {
    public final Context $context;
    public final MapHolder $mapState;
    public final MapView $mapView;
    public final MapProvider $provider;
    public final double $latitude;
    public final double $longitude;
    public final String $title;
    public final List $points;
    public final Bitmap $markerIcon;
    public final float $zoom;
    public final boolean $isLoading;
    public final int $selectedIndex;
    public final String $address;
    public final String $note;
    public final Function1 $onChange;
    public final Function0 $onLoad;
    public final Function0 $onCancel;
    public final Function0 $onDismiss;
    public final Function1 $onSelect;
    public final Function0 $onConfirm;
    /**
     * Two change masks. content runs each one through updateChangedFlags before passing it on, and
     * ORs 1 into the first one before doing so.
     */
    public final int $$changed;
    public final int $$changed1;
    /**
     * The default mask is forwarded exactly as stored.
     */
    public final int $$default;

    public MapViewLambda(Context context, MapHolder mapState, MapView mapView, MapProvider provider, double latitude, double longitude, String title, List points, Bitmap markerIcon, float zoom, boolean isLoading,
                  int selectedIndex, String address, String note, Function1 onChange, Function0 onLoad, Function0 onCancel, Function0 onDismiss,
                  Function1 onSelect, Function0 onConfirm, int changed, int changed1, int defaultFlags) {
        this.$context = context;
        this.$mapState = mapState;
        this.$mapView = mapView;
        this.$provider = provider;
        this.$latitude = latitude;
        this.$longitude = longitude;
        this.$title = title;
        this.$points = points;
        this.$markerIcon = markerIcon;
        this.$zoom = zoom;
        this.$isLoading = isLoading;
        this.$selectedIndex = selectedIndex;
        this.$address = address;
        this.$note = note;
        this.$onChange = onChange;
        this.$onLoad = onLoad;
        this.$onCancel = onCancel;
        this.$onDismiss = onDismiss;
        this.$onSelect = onSelect;
        this.$onConfirm = onConfirm;
        this.$$changed = changed;
        this.$$changed1 = changed1;
        this.$$default = defaultFlags;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composer, Object flags) {
        // The second argument must be a Number. Any other type throws ClassCastException before
        // content runs.
        content((Composer) composer, ((Number) flags).intValue());
        return Unit.INSTANCE;
    }

    /**
     * The argument order here must match MapLocationPicker's parameter list exactly. Swapping the
     * two doubles or the two Function0 groups would still compile but would pass the wrong values.
     */
    public final void content(Composer composer, int i) {
        UiUtils.MapLocationPicker(this.$context, this.$mapState, this.$mapView, this.$provider, this.$latitude, this.$longitude, this.$title, this.$points, this.$markerIcon, this.$zoom, this.$isLoading, this.$selectedIndex, this.$address, this.$note, this.$onChange, this.$onLoad, this.$onCancel, this.$onDismiss, this.$onSelect, this.$onConfirm, composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1), androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.$$changed1), this.$$default);
    }
}
