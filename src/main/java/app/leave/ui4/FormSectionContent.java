/*
 * Captures the arguments of one of two leave screens so that either can be re-run as a composable
 * block. The first constructor takes a ScaffoldState before a SessionStore, plus a coroutine
 * scope; it sets variant 0, which leads to AppHelpers.InternalLeaveDetailScreen. The second
 * constructor takes the SessionStore first, plus a String; it sets variant 1, which leads to
 * PayslipComposables.LeaveScreen. Both variants share the same fields, some of which hold
 * different kinds of value per variant, and invoke casts them back before making the call.
 */
package app.leave.ui4;

import android.content.Context;

import app.attachment.SessionStore;
import app.attachment2.AttachmentViewModel;
import app.leave.ui3.StaffLeaveViewModel;
import app.navigation3.NavigateAction2;
import app.ui.callbacks.DispatchingFunction;
import app.ui.common.AppHelpers;
import app.leave2.PayslipComposables;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import androidx.compose.material.ScaffoldState;

public final class FormSectionContent implements Function2 {
    public final int variant;
    public final Context $context;
    public final Function0 $formData;
    public final SessionStore $formData2;
    public final ScaffoldState $formData3;
    public final forms.FormNavigator $formData4;
    public final StaffLeaveViewModel $formData5;
    public final AttachmentViewModel $formData6;
    public final boolean $formData7;
    public final DispatchingFunction $formData8;
    /**
     * Holds a NavigateAction2 in variant 0 and a String in variant 1. The cast in invoke relies on
     * the variant set by the same constructor that filled this field.
     */
    public final Object $maxLines;
    /**
     * Although these fields are typed Function0, both constructors store a NavigateAction2 in
     * $onApplyChanges, $onRequestExport and $readOnly, and invoke casts them back.
     */
    public final Function0 $onApplyChanges;
    public final Function0 $onRequestExport;
    public final Function0 $readOnly;

    // The variant is fixed by the constructor; the trailing int is not used.
    public FormSectionContent(Context context, ScaffoldState screenContext, SessionStore sessionStore, kotlinx.coroutines.CoroutineScope scope, forms.FormNavigator formNavigator, StaffLeaveViewModel staffLeaveViewModel, AttachmentViewModel attachmentViewModel, boolean z, DispatchingFunction dispatchingFunction, NavigateAction2 navigateAction2, NavigateAction2 navigateAction22, NavigateAction2 navigateAction23, Function0 composeState, NavigateAction2 navigateAction24, int i) {
        // The scope argument is kept in no field. navigateAction2 goes into $maxLines, and the
        // next three actions go into $onApplyChanges, $onRequestExport and $readOnly.
        this.variant = 0;
        this.$context = context;
        this.$formData3 = screenContext;
        this.$formData2 = sessionStore;
        this.$formData4 = formNavigator;
        this.$formData5 = staffLeaveViewModel;
        this.$formData6 = attachmentViewModel;
        this.$formData7 = z;
        this.$formData8 = dispatchingFunction;
        this.$maxLines = navigateAction2;
        this.$onApplyChanges = navigateAction22;
        this.$onRequestExport = navigateAction23;
        this.$formData = composeState;
        this.$readOnly = navigateAction24;
    }

    /**
     * This constructor takes the SessionStore before the ScaffoldState and stores the String in
     * $maxLines. It has one NavigateAction2 fewer, so its three actions fill $onApplyChanges,
     * $onRequestExport and $readOnly, and its trailing int is also dropped.
     */
    public FormSectionContent(Context context, SessionStore sessionStore, ScaffoldState screenContext, forms.FormNavigator formNavigator, StaffLeaveViewModel staffLeaveViewModel, AttachmentViewModel attachmentViewModel, String str, boolean z, DispatchingFunction dispatchingFunction, NavigateAction2 navigateAction2, NavigateAction2 navigateAction22, Function0 composeState, NavigateAction2 navigateAction23, int i) {
        this.variant = 1;
        this.$context = context;
        this.$formData2 = sessionStore;
        this.$formData3 = screenContext;
        this.$formData4 = formNavigator;
        this.$formData5 = staffLeaveViewModel;
        this.$formData6 = attachmentViewModel;
        this.$maxLines = str;
        this.$formData7 = z;
        this.$formData8 = dispatchingFunction;
        this.$onApplyChanges = navigateAction2;
        this.$onRequestExport = navigateAction22;
        this.$formData = composeState;
        this.$readOnly = navigateAction23;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Any variant other than 0 takes the default branch, which only the second constructor
        // produces.
        switch (this.variant) {
            case 0:
                // These casts fix which stored action goes to which argument: $maxLines,
                // $onApplyChanges and $onRequestExport are passed first, then the Function0
                // $formData, then $readOnly.
                NavigateAction2 navigateAction2 = (NavigateAction2) this.$maxLines;
                NavigateAction2 navigateAction22 = (NavigateAction2) this.$onApplyChanges;
                NavigateAction2 navigateAction23 = (NavigateAction2) this.$onRequestExport;
                NavigateAction2 navigateAction24 = (NavigateAction2) this.$readOnly;
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                // This callee takes screenContext before sessionStore. The last argument is a
                // fixed value from J0.ComposeCalls.a0, not the incoming int, and a null incoming Integer
                // still throws on unboxing.
                AppHelpers.InternalLeaveDetailScreen(this.$context, this.$formData3, this.$formData2, this.$formData4, this.$formData5, this.$formData6, this.$formData7, this.$formData8, navigateAction2, navigateAction22, navigateAction23, this.$formData, navigateAction24, composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(2392585));
                return Unit.INSTANCE;
            default:
                // Variant 1 stored a String here, which becomes the seventh argument of
                // LeaveScreen.
                String str = (String) this.$maxLines;
                NavigateAction2 navigateAction25 = (NavigateAction2) this.$onApplyChanges;
                NavigateAction2 navigateAction26 = (NavigateAction2) this.$onRequestExport;
                NavigateAction2 navigateAction27 = (NavigateAction2) this.$readOnly;
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).intValue();
                // Here the SessionStore comes before the ScaffoldState, matching the second
                // constructor. The incoming Integer is only unboxed, so a null throws, and the
                // changed mask is always updateChangedFlags(299081).
                PayslipComposables.LeaveScreen(this.$context, this.$formData2, this.$formData3, this.$formData4, this.$formData5, this.$formData6, str, this.$formData7, this.$formData8, navigateAction25, navigateAction26, this.$formData, navigateAction27, composer2, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(299081));
                return Unit.INSTANCE;
        }
    }
}
