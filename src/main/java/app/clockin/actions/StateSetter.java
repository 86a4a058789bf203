/*
 * Single-argument callback that writes its argument into one of the target's state holders, chosen
 * by kind. Kinds 0, 1 and 4 pass an Integer to k on three int states, 2 and 3 set two Bitmap
 * states, and 5 sets the CostCenter state. Any other kind writes nothing and reports an Error
 * through ErrorHandler together with timesheetConfigState.
 */
package app.clockin.actions;

import android.graphics.Bitmap;

import com.lordazo.features.staffcore.domain.model.CostCenter;

import errors.ErrorHandler;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class StateSetter implements Function1 {
    public final int kind;
    public final StaffViewModel target;

    public StateSetter(StaffViewModel target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke(Object param) {
        // The casts are unchecked, so a param of the wrong type for the kind throws
        // ClassCastException; for example, a Bitmap passed with kind 0.
        switch (this.kind) {
            case 0:
                this.target.primaryIntState.k((Integer) param);
                // Each branch returns Unit because Function1.invoke must return an Object.
                return Unit.INSTANCE;
            case 1:
                this.target.secondaryIntState.k((Integer) param);
                return Unit.INSTANCE;
            case 2:
                this.target.primaryBitmapState.setValue((Bitmap) param);
                return Unit.INSTANCE;
            case 3:
                this.target.secondaryBitmapState.setValue((Bitmap) param);
                return Unit.INSTANCE;
            case 4:
                this.target.tertiaryIntState.k((Integer) param);
                return Unit.INSTANCE;
            case 5:
                this.target.costCenterState.setValue((CostCenter) param);
                return Unit.INSTANCE;
            default:
                ErrorHandler.handleError(new Error("Unknown error"), this.target.timesheetConfigState);
                return Unit.INSTANCE;
        }
    }
}
