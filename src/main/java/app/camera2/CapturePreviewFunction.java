/*
 * Captures every argument of CameraScreens.CameraPreviewDialog so that calling invoke with a
 * Composer composes the dialog again with the same inputs. invoke reads nothing from the incoming
 * changed value. It replays the stored flag words instead: flagsA with its lowest bit set and
 * flagsB both pass through updateChangedFlags, while flagsC is forwarded as is. It returns Unit
 * because Function2 must produce a result.
 */
package app.camera2;

import util.TimesheetViewModel;

import app.ui4.CameraScreens;

import androidx.compose.runtime.Composer;

import widgets.CategoryRenderer;

import android.content.Context;
import android.graphics.Bitmap;

import androidx.lifecycle.y_2;

import com.google.common.util.concurrent.ListenableFuture;

import java.util.concurrent.Executor;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import candidates.CandidateUseCaseFactory;


public final class CapturePreviewFunction implements Function2 {

    public final Context context;
    public final y_2 lifecycleOwner;
    public final ListenableFuture future;
    public final CandidateUseCaseFactory provider;
    public final Executor executor;
    public final CategoryRenderer surface;
    public final TimesheetViewModel config;
    public final int rotation;
    public final Bitmap overlayBitmap;
    public final boolean mirror;
    public final String outputPath;
    public final String title;
    public final String label;
    public final boolean enabled;
    public final boolean active;
    public final boolean showFlash;
    public final Function1 onResult;
    public final Function0 onStart;
    public final Function0 onStop;
    public final Function0 onCancel;
    public final Function0 onError;
    public final int flagsA;
    public final int flagsB;
    public final int flagsC;

    /**
     * All references are stored as given, with no null checks, so each invoke passes the same
     * objects to the dialog.
     */
    public CapturePreviewFunction(Context context, y_2 lifecycleOwner, ListenableFuture listenableFuture, CandidateUseCaseFactory provider, Executor executor, CategoryRenderer surface, TimesheetViewModel timesheetViewModel, int rotation, Bitmap bitmap, boolean mirror, String outputPath, String title, String label, boolean enabled, boolean active, boolean showFlash, Function1 onResult, Function0 onStart, Function0 onStop, Function0 onCancel, Function0 onError, int flagsA, int flagsB, int flagsC) {
        this.context = context;
        this.lifecycleOwner = lifecycleOwner;
        this.future = listenableFuture;
        this.provider = provider;
        this.executor = executor;
        this.surface = surface;
        this.config = timesheetViewModel;
        this.rotation = rotation;
        this.overlayBitmap = bitmap;
        this.mirror = mirror;
        this.outputPath = outputPath;
        this.title = title;
        this.label = label;
        this.enabled = enabled;
        this.active = active;
        this.showFlash = showFlash;
        this.onResult = onResult;
        this.onStart = onStart;
        this.onStop = onStop;
        this.onCancel = onCancel;
        this.onError = onError;
        this.flagsA = flagsA;
        this.flagsB = flagsB;
        this.flagsC = flagsC;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        // composerArg must be a Composer and changedArg a non-null Integer, or the casts throw;
        // the Integer's value is never used.
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).getClass();
        // Setting bit 0 before conversion means the first flag word always has its lowest bit on,
        // e.g. flagsA 6 becomes 7 before updateChangedFlags.
        int changed = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.flagsA | 1);
        int changed2 = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.flagsB);

        // Argument order must match CameraPreviewDialog exactly: four Function0 callbacks, three
        // Strings and four booleans sit side by side, so a swap would compile and quietly
        // misroute.
        CameraScreens.CameraPreviewDialog(this.context, this.lifecycleOwner, this.future, this.provider, this.executor, this.surface, this.config, this.rotation, this.overlayBitmap, this.mirror, this.outputPath, this.title, this.label, this.enabled, this.active, this.showFlash, this.onResult, this.onStart, this.onStop, this.onCancel, this.onError, composer, changed, changed2, this.flagsC);
        return Unit.INSTANCE;
    }
}
