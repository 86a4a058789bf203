/*
 * Defers one of three screen compositions until Compose invokes it with a Composer and changed
 * flags. Each constructor fixes the variant (0, 1 or 2) and puts its arguments into eight shared
 * slots. invoke casts those slots back in the order that constructor stored them: variant 0 draws
 * ButtonGroup, variant 1 the announcement screen and variant 2 the appraisal screen. Slot names do
 * not describe their contents in every variant, so a constructor and its matching branch must be
 * changed together.
 */
package app.home;

import app.announcement.ComposeHelpers;

import app.appraisal.load.AppraisalScreenKt;
import app.appraisal.load.ListCallback;

import app.attachment.SessionStore;

import app.attachment2.AttachmentViewModel;

import app.buttons.ButtonGroup;

import app.clockin.actions.StaffViewModel;


import app.navigation.routes.NavEventHandler;

import app.navigation3.NavAction;

import app.payslip.PayslipActionContent;


import android.content.Context;

import androidx.compose.runtime.Composer;
import androidx.lifecycle.y_2;

import com.lordazo.features.core.domain.model.UIState;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import androidx.compose.material.ScaffoldState;

public final class ScreenContentInvoker implements Function2 {
    public final int variant;
    /**
     * Holds the SessionStore in variants 0 and 2 and the Context in variant 1.
     */
    public final Object $form;
    public final Object $modifier;
    public final Object $state;
    public final Object $viewModel;
    /**
     * Holds a String label only in variant 1; variants 0 and 2 keep a Function0 here.
     */
    public final Object $deptLabel;
    /**
     * Holds a NavAction in variant 1, the first PayslipActionContent in variant 0 and the first
     * ListCallback in variant 2.
     */
    public final kotlin.Function $leaveNav;
    /**
     * Holds a Function0 in variants 0 and 1 and a Function1 in variant 2.
     */
    public final kotlin.Function $effects;
    public final kotlin.Function $meetingNav;

    public ScreenContentInvoker(Context context, ScaffoldState screenContext, StaffViewModel staffViewModel, AttachmentViewModel attachmentViewModel, String deptLabel, NavAction leaveNav, Function0 composeState, NavAction meetingNav, int i) {
        this.variant = 1;
        this.$form = context;
        this.$modifier = screenContext;
        this.$state = staffViewModel;
        this.$viewModel = attachmentViewModel;
        this.$deptLabel = deptLabel;
        this.$leaveNav = leaveNav;
        this.$effects = composeState;
        this.$meetingNav = meetingNav;
    }

    /**
     * Puts the view model in $state and the navigation handler in $viewModel; case 0 reads them
     * back from those slots, so reordering here without changing invoke makes the casts fail.
     */
    public ScreenContentInvoker(SessionStore sessionStore, ScaffoldState screenContext, y_2 owner, HomeViewModel homeViewModel, NavEventHandler navEventHandler, Function0 sessionLauncher, PayslipActionContent content, PayslipActionContent content2, Function0 composeState, int i) {
        this.variant = 0;
        this.$form = sessionStore;
        this.$modifier = screenContext;
        this.$state = homeViewModel;
        this.$viewModel = navEventHandler;
        this.$deptLabel = sessionLauncher;
        // The two payslip contents go to $leaveNav and $meetingNav. If they were swapped,
        // ButtonGroup would still get both but in the other order, with no cast failure to show
        // it.
        this.$leaveNav = content;
        this.$meetingNav = content2;
        this.$effects = composeState;
    }

    /**
     * Stores the list in $state and the second UIState in $viewModel, matching the default branch.
     */
    public ScreenContentInvoker(SessionStore sessionStore, UIState uIState, List list, UIState uIState2, Function0 function0, ListCallback listCallback, ListCallback listCallback2, Function1 function1, int i) {
        this.variant = 2;
        this.$form = sessionStore;
        this.$modifier = uIState;
        this.$state = list;
        this.$viewModel = uIState2;
        this.$deptLabel = function0;
        this.$leaveNav = listCallback;
        this.$meetingNav = listCallback2;
        this.$effects = function1;
    }

    @Override
    public final Object invoke(Object $composer, Object p1) {
        switch (variant) {
            case 0:
                {
                    SessionStore sessionStore = (SessionStore) this.$form;
                    ScaffoldState screenContext = (ScaffoldState) this.$modifier;
                    HomeViewModel homeViewModel = (HomeViewModel) this.$state;
                    NavEventHandler navEventHandler = (NavEventHandler) this.$viewModel;
                    Function0 sessionLauncher = (Function0) this.$deptLabel;
                    PayslipActionContent content = (PayslipActionContent) this.$leaveNav;
                    PayslipActionContent content2 = (PayslipActionContent) this.$meetingNav;
                    Function0 composeState = (Function0) this.$effects;
                    Composer composer = (Composer) $composer;
                    ((Number) p1).intValue();
                    // The changed flags come from a fixed constant passed through
                    // updateChangedFlags, not from p1; each branch uses its own constant.
                    ButtonGroup.render(sessionStore, screenContext, homeViewModel, navEventHandler, sessionLauncher, content, content2, composeState, composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(4105));
                    return Unit.INSTANCE;
                }
            case 1:
                {
                    Context context = (Context) this.$form;
                    ScaffoldState screenContext = (ScaffoldState) this.$modifier;
                    StaffViewModel staffViewModel = (StaffViewModel) this.$state;
                    AttachmentViewModel attachmentViewModel = (AttachmentViewModel) this.$viewModel;
                    String deptLabel = (String) this.$deptLabel;
                    NavAction leaveNav = (NavAction) this.$leaveNav;
                    Function0 composeState = (Function0) this.$effects;
                    NavAction meetingNav = (NavAction) this.$meetingNav;
                    Composer composer = (Composer) $composer;
                    ((Number) p1).intValue();
                    ComposeHelpers.RenderAnnouncementScreen(context, screenContext, staffViewModel, attachmentViewModel, deptLabel, leaveNav, composeState, meetingNav, composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(4617));
                    return Unit.INSTANCE;
                }
            // Only variant 2 reaches here, because the constructors set the variant to 0, 1 or 2
            // and the field is final.
            default:
                {
                    SessionStore sessionStore = (SessionStore) this.$form;
                    UIState uIState = (UIState) this.$modifier;
                    List list = (List) this.$state;
                    UIState uIState2 = (UIState) this.$viewModel;
                    Function0 function0 = (Function0) this.$deptLabel;
                    ListCallback listCallback = (ListCallback) this.$leaveNav;
                    ListCallback listCallback2 = (ListCallback) this.$meetingNav;
                    Function1 function1 = (Function1) this.$effects;
                    Composer composer = (Composer) $composer;
                    ((Number) p1).intValue();
                    // Passes the two ListCallbacks in the order stored: $leaveNav first and
                    // $meetingNav second.
                    AppraisalScreenKt.AppraisalScreen(sessionStore, uIState, list, uIState2, function0, listCallback, listCallback2, function1, composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(12612169));
                    return Unit.INSTANCE;
                }
        }
    }
}
