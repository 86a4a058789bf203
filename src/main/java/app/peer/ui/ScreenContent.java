/*
 * Recomposition callback that redraws one of three screens from arguments captured at
 * construction. Each constructor sets kind and spreads its arguments over shared Object and
 * Function fields: 0 feeds AppScreens.ClaimsList, 1 TimesheetScreenKt.TimesheetScreen and 2
 * ComposeHelpers.ProfileHeader. invoke casts each field back to the type its kind stored, so kind
 * and field contents must stay in step, and a mismatch ends in a ClassCastException.
 */
package app.peer.ui;

import android.graphics.Bitmap;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import app.actions.CapturedAction;
import app.attachment.SessionStore;
import app.clockin.actions.ToggleAction;
import app.exec.AppScreens;
import app.schedule.ui.DeferredAction;
import app.schedule.ui.TimesheetScreenKt;
import app.staff.ui.StaffTimesheetEditViewModel;
import app.ui.screens.OrgChartCallback;
import app.ui.screens.ToggleFlagAction;
import app.ui3.ComposeHelpers;

import com.lordazo.features.core.domain.model.UIState;
import com.lordazo.features.staffprofile.domain.model.StaffProfile;

import java.util.List;

import kotlin.Function;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ScreenContent implements Function2 {
    public final int kind;
    /**
     * Holds the first List for kind 0, the StaffTimesheetEditViewModel for kind 1 and the Bitmap
     * for kind 2.
     */
    public final Object primary;
    public final boolean loading;
    public final boolean refreshing;
    public final boolean expanded;
    /**
     * Holds the second List for kind 0, a UIState for kind 1 and the SessionStore for kind 2.
     */
    public final Object secondary;
    /**
     * Holds an OrgChartCallback for kind 0, the second UIState for kind 1 and the StaffProfile for
     * kind 2.
     */
    public final Object tertiary;
    /**
     * Holds a String for kinds 0 and 2 but the DeferredAction for kind 1, so its cast in invoke
     * differs by kind.
     */
    public final Object title;
    public final Function action;
    public final Function0 option;
    /**
     * Kind 0 stores an OrgChartCallback here, kind 1 a Function1 and kind 2 a CapturedAction; the
     * Function type admits all three.
     */
    public final Function callback;

    /**
     * The trailing int argument of each constructor is not stored; invoke passes a fixed value
     * through updateChangedFlags instead.
     */
    public ScreenContent(Bitmap bitmap, String str, SessionStore sessionStore, StaffProfile staffProfile, boolean z, boolean z2, Function1 function1, ToggleAction toggleAction, boolean z3, CapturedAction capturedAction, int i) {
        this.kind = 2;
        this.primary = bitmap;
        this.title = str;
        this.secondary = sessionStore;
        this.tertiary = staffProfile;
        this.loading = z;
        this.refreshing = z2;
        this.action = function1;
        this.option = toggleAction;
        this.expanded = z3;
        this.callback = capturedAction;
    }

    public ScreenContent(List list, List list2, boolean z, boolean z2, OrgChartCallback orgChartCallback, String str, OrgChartCallback orgChartCallback2, boolean z3, ToggleFlagAction toggleFlagAction, OrgChartCallback orgChartCallback3, int i) {
        this.kind = 0;
        this.primary = list;
        this.secondary = list2;
        this.loading = z;
        this.refreshing = z2;
        this.tertiary = orgChartCallback;
        this.title = str;
        this.action = orgChartCallback2;
        this.expanded = z3;
        this.option = toggleFlagAction;
        this.callback = orgChartCallback3;
    }

    public ScreenContent(StaffTimesheetEditViewModel staffTimesheetEditViewModel, boolean z, boolean z2, boolean z3, UIState uIState, UIState uIState2, DeferredAction deferredAction, Function0 function0, Function0 function02, Function1 function1, int i) {
        this.kind = 1;
        this.primary = staffTimesheetEditViewModel;
        this.loading = z;
        this.refreshing = z2;
        this.expanded = z3;
        this.secondary = uIState;
        this.tertiary = uIState2;
        this.title = deferredAction;
        this.action = function0;
        this.option = function02;
        this.callback = function1;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        switch (this.kind) {
            case 0:
                // Each branch passes its own fixed constant through updateChangedFlags rather than
                // any stored flag.
                AppScreens.ClaimsList((List) this.primary, (List) this.secondary, this.loading, this.refreshing, (OrgChartCallback) this.tertiary, (String) this.title, (OrgChartCallback) this.action, this.expanded, (ToggleFlagAction) this.option, (OrgChartCallback) this.callback, composer, RecomposeScopeImplKt.updateChangedFlags(73));
                return Unit.INSTANCE;
            case 1:
                // option goes in without a cast because the field is already declared Function0,
                // which this call accepts as is.
                TimesheetScreenKt.TimesheetScreen((StaffTimesheetEditViewModel) this.primary, this.loading, this.refreshing, this.expanded, (UIState) this.secondary, (UIState) this.tertiary, (DeferredAction) this.title, (Function0) this.action, this.option, (Function1) this.callback, composer, RecomposeScopeImplKt.updateChangedFlags(294921));
                return Unit.INSTANCE;
            default:
                ComposeHelpers.ProfileHeader((Bitmap) this.primary, (String) this.title, (SessionStore) this.secondary, (StaffProfile) this.tertiary, this.loading, this.refreshing, (Function1) this.action, (ToggleAction) this.option, this.expanded, (CapturedAction) this.callback, composer, RecomposeScopeImplKt.updateChangedFlags(12619841));
                return Unit.INSTANCE;
        }
    }
}
