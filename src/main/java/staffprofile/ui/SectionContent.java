/*
 * Holds the arguments for one of two composable calls and replays that call when it is invoked
 * with a Composer. The constructor used fixes variant: the one taking a ComposeState sets 0 and
 * leads to ScreenHelpers.ProfileFormContent, and the one taking a Context sets 1 and leads to
 * AppUtils.showPayslipPasswordDialog. Both constructors store their values in the same fields, so
 * what a field holds depends on the variant rather than on its name. invoke casts each field back
 * to the type that constructor stored and passes the fields in constructor order, plus a fixed
 * changed-flags value.
 */
package staffprofile.ui;

import app.navigation.PasswordChangeValidator;
import app.navigation.SettingsActionHandler;
import app.navigation.NavigationClickAction;
import app.navigation3.NavigationActions;
import app.roster.ui5.AppUtils;
import app.types.ProfileField;
import app.ui.callbacks.DispatchAction;
import app.ui.callbacks.LambdaAction;
import app.ui.util.ScreenHelpers;

import android.content.Context;

import com.lordazo.features.core.domain.model.UIState;
import com.lordazo.features.staffcore.domain.model.Assignment;
import com.lordazo.features.staffprofile.domain.model.StaffProfile;

import forms.FormNavigator;
import functionbase.Function;
import material.ScreenContext;
import androidx.compose.runtime.Composer;
import state.ComposeState;

import java.util.List;
import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class SectionContent implements Function2 {
    /**
     * Only the two constructors write it, to 0 or to 1, so the default branch of invoke always
     * means the dialog constructor was used.
     */
    public final int variant;
    /**
     * Typed Object because the two constructors store different types here; for example, $onCancel
     * holds a String in variant 0 and a FormNavigator in variant 1.
     */
    public final Object $editingSection;
    public final Object $onCancel;
    public final Object $showPayPeriodInfoDialog;
    public final boolean $isSectionSaving;
    public final Object $onEdit;
    public final Object $onSave;
    public final Object $tempProfile;
    public final Object $profile;
    public final Object $onDismiss;
    public final Function0 $onConfirm;
    public final Function $selectedField;
    /**
     * In variant 1 this field and the next two hold SettingsActionHandler values, which must
     * therefore be Function1 instances for that constructor to compile.
     */
    public final Function1 $onRetry;
    public final Function1 $showFileSourceDialog;
    public final Function1 $showCamera;
    public final Function0 $showLogoutDialog;
    public final Function $showAppPasswordChangeSheet;

    /**
     * Sets variant 1, and each later argument goes into the next field in the order that invoke
     * reads them back for showPayslipPasswordDialog. For example, the boolean goes into
     * $isSectionSaving and the last Function0 into $showAppPasswordChangeSheet.
     */
    public SectionContent(Context context, ScreenContext context2, FormNavigator formNavigator, UIState uIState, boolean z, Assignment assignment, Function0 function0, UIState uIState2, Function0 function02, UIState uIState3, Function0 function03, PasswordChangeValidator passwordChangeValidator, SettingsActionHandler settingsActionHandler, SettingsActionHandler settingsActionHandler2, SettingsActionHandler settingsActionHandler3, NavigationClickAction navigationClickAction, Function0 function04, int i) {
        this.variant = 1;
        this.$editingSection = context2;
        this.$onCancel = formNavigator;
        this.$showPayPeriodInfoDialog = uIState;
        this.$isSectionSaving = z;
        this.$onEdit = assignment;
        this.$onSave = function0;
        this.$tempProfile = uIState2;
        this.$profile = function02;
        this.$onDismiss = uIState3;
        this.$onConfirm = function03;
        this.$selectedField = passwordChangeValidator;
        this.$onRetry = settingsActionHandler;
        this.$showFileSourceDialog = settingsActionHandler2;
        this.$showCamera = settingsActionHandler3;
        this.$showLogoutDialog = navigationClickAction;
        this.$showAppPasswordChangeSheet = function04;
    }

    /**
     * Sets variant 0. Here str2 lands in $showPayPeriodInfoDialog, and the navigation actions land
     * in the Function0 field $showLogoutDialog, so NavigationActions must be a Function0.
     */
    public SectionContent(ComposeState composeState, boolean z, String str, List list, List list2, StaffProfile staffProfile, Map map, ProfileField profileField, DispatchAction dispatchAction, Function2 function2, Function1 function1, String str2, NavigationActions navigationActions, Function1 function12, Function1 function13, LambdaAction lambdaAction, int i) {
        this.variant = 0;
        this.$editingSection = composeState;
        this.$isSectionSaving = z;
        this.$onCancel = str;
        this.$onEdit = list;
        this.$onSave = list2;
        this.$tempProfile = staffProfile;
        this.$profile = map;
        this.$onDismiss = profileField;
        this.$onConfirm = dispatchAction;
        this.$selectedField = function2;
        this.$onRetry = function1;
        this.$showPayPeriodInfoDialog = str2;
        this.$showLogoutDialog = navigationActions;
        this.$showFileSourceDialog = function12;
        this.$showCamera = function13;
        this.$showAppPasswordChangeSheet = lambdaAction;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // Only the Composer in obj is read; any variant other than 0 takes the dialog branch.
        switch (this.variant) {
            case 0:
                // The last argument is a fixed constant passed through updateChangedFlags, so
                // every replay reports the same flags whatever the caller sent.
                ScreenHelpers.ProfileFormContent((ComposeState) this.$editingSection, this.$isSectionSaving, (String) this.$onCancel, (List) this.$onEdit, (List) this.$onSave, (StaffProfile) this.$tempProfile, (Map) this.$profile, (ProfileField) this.$onDismiss, (DispatchAction) this.$onConfirm, (Function2) this.$selectedField, this.$onRetry, (String) this.$showPayPeriodInfoDialog, (NavigationActions) this.$showLogoutDialog, this.$showFileSourceDialog, this.$showCamera, (LambdaAction) this.$showAppPasswordChangeSheet, (Composer) obj, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(807702529));
                return Unit.INSTANCE;
            default:
                // Same pattern for the dialog, with its own fixed constant; the boolean is passed
                // through as the fourth argument.
                AppUtils.showPayslipPasswordDialog((ScreenContext) this.$editingSection, (FormNavigator) this.$onCancel, (UIState) this.$showPayPeriodInfoDialog, this.$isSectionSaving, (Assignment) this.$onEdit, (Function0) this.$onSave, (UIState) this.$tempProfile, (Function0) this.$profile, (UIState) this.$onDismiss, this.$onConfirm, (PasswordChangeValidator) this.$selectedField, (SettingsActionHandler) this.$onRetry, (SettingsActionHandler) this.$showFileSourceDialog, (SettingsActionHandler) this.$showCamera, (NavigationClickAction) this.$showLogoutDialog, (Function0) this.$showAppPasswordChangeSheet, (Composer) obj, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(262657));
                return Unit.INSTANCE;
        }
    }
}
