package app.candidate.ui;

import android.content.Context;

import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

import app.dispatch.DefaultValueProvider;
import app.actions.JobApplicationScreenRestarter;
import app.auth.signup.DispatchingLambda;
import app.dashboard.viewmodel.BooleanToggle;
import app.dispatch.ActionDispatcher;
import app.radar.RadarCore;
import app.types.AttachmentSource;
import app.ui.callbacks.FieldChangeHandler;
import app.ui.callbacks.NavGraphLambda;

import com.lordazo.features.candidateapplyjob.domain.model.CandidateApplicationManagement;
import com.lordazo.features.candidatemyapplications.domain.model.JobApplication;
import com.lordazo.features.core.domain.model.UIState;

import java.util.List;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import navigation.ApplicationViewModelHolder;

import uistate.ApplyUiState;
import androidx.compose.material.ModalBottomSheetState;
import androidx.compose.material.ModalBottomSheetValue;
import androidx.compose.material.ScaffoldState;

public abstract class JobApplicationScreenKt {
    /**
     * Job application screen. Values are kept in slots across passes, the attachment launchers and
     * dialogs are wired up, and a restarter holding this call's arguments is registered at the
     * end.
     */
    public static final void JobApplicationScreen(final String screenTitle, final String str2, final JobApplication application, final ScaffoldState scopeContext, final ApplyUiState uiState, final ApplicationViewModelHolder viewModel, J0.m_2 composer, final int i) {
        J0.X policy = J0.X.f;
        J0.q_2 $composer = (J0.q_2) composer;
        $composer.Y(-1705387493);
        Context context = (Context) $composer.l(AndroidCompositionLocals_androidKt.b);
        Object slotTable1 = $composer.M();
        J0.X empty = J0.l_2.a;
        // The coroutine scope holder is built only when the slot reads back as empty. Later passes
        // reuse the stored one, so every lambda below shares one scope.
        ki.e_2 coroutineScope = ((J0.y_2) (slotTable1 == empty ? androidx.lifecycle.f_2.k(J0.d_2.z($composer), $composer) : slotTable1)).a;
        Object[] objArr = new Object[0];
        $composer.W(1170533271);
        Object slotTable2 = $composer.M();
        // Same pattern for each slot below: a value is built only when the read-back value is the
        // empty marker, and any other value is reused as is.
        if (slotTable2 == empty) {
            slotTable2 = new DefaultValueProvider(19);
            $composer.g0(slotTable2);
        }
        Function0 queryInitializer = (Function0) slotTable2;
        $composer.q(false);
        final J0.d0_2 query = (J0.d0_2) K6.a_2.q0(objArr, null, queryInitializer, $composer, 3080, 6);
        $composer.W(1170535166);
        Object slotTable3 = $composer.M();
        if (slotTable3 == empty) {
            slotTable3 = J0.d_2.O("", policy);
            $composer.g0(slotTable3);
        }
        J0.d0_2 selectedAttachmentType = (J0.d0_2) slotTable3;
        $composer.q(false);
        Object[] objArr2 = new Object[0];
        $composer.W(1170538552);
        Object slotTable4 = $composer.M();
        if (slotTable4 == empty) {
            slotTable4 = new DefaultValueProvider(20);
            $composer.g0(slotTable4);
        }
        Function0 sheetInitializer = (Function0) slotTable4;
        $composer.q(false);
        final J0.d0_2 showAttachmentSheetState = (J0.d0_2) K6.a_2.q0(objArr2, null, sheetInitializer, $composer, 3080, 6);
        $composer.W(1170540531);
        boolean z = $composer.g(showAttachmentSheetState);
        Object slotTable5 = $composer.M();
        // Unlike the neighbouring slots, this toggle is also rebuilt whenever
        // g(showAttachmentSheetState) returns true, not only on the first pass.
        if (z || slotTable5 == empty) {
            slotTable5 = new BooleanToggle(showAttachmentSheetState, 25);
            $composer.g0(slotTable5);
        }
        Function0 query3 = (Function0) slotTable5;
        Object slotTable6 = n.d_2.x($composer, false, 1170543390);
        if (slotTable6 == empty) {
            slotTable6 = J0.d_2.O("", policy);
            $composer.g0(slotTable6);
        }
        final J0.d0_2 errorMessage = (J0.d0_2) slotTable6;
        Object slotTable7 = n.d_2.x($composer, false, 1170545528);
        if (slotTable7 == empty) {
            // The dialog type starts at ERROR. ExitDialogAction sets EXIT_CONFIRM before it calls
            // its show callback.
            slotTable7 = J0.d_2.O(ApplyDialogType.ERROR, policy);
            $composer.g0(slotTable7);
        }
        final J0.d0_2 dialogType = (J0.d0_2) slotTable7;
        Object slotTable8 = n.d_2.x($composer, false, 1170548641);
        if (slotTable8 == empty) {
            slotTable8 = J0.d_2.O(Boolean.FALSE, policy);
            $composer.g0(slotTable8);
        }
        J0.d0_2 errorMessageContent = (J0.d0_2) slotTable8;
        Object slotTable9 = n.d_2.x($composer, false, 1170551081);
        if (slotTable9 == empty) {
            slotTable9 = new BooleanToggle(errorMessageContent, 26);
            $composer.g0(slotTable9);
        }
        final Function0 attachmentOptionsState = (Function0) slotTable9;
        $composer.q(false);
        final ModalBottomSheetState state = androidx.compose.material.a_2.c(ModalBottomSheetValue.Hidden, $composer, 6, 14);
        Object[] objArr3 = new Object[0];
        $composer.W(1170563381);
        Object slotTable10 = $composer.M();
        if (slotTable10 == empty) {
            slotTable10 = new DefaultValueProvider(21);
            $composer.g0(slotTable10);
        }
        Function0 stepInitializer = (Function0) slotTable10;
        $composer.q(false);
        final J0.d0_2 currentStepState = (J0.d0_2) K6.a_2.q0(objArr3, null, stepInitializer, $composer, 3080, 6);
        $composer.W(1170565146);
        Object slotTable11 = $composer.M();
        if (slotTable11 == empty) {
            // Holds an AttachmentSource value, starting at CAMERA, and is handed to
            // FieldChangeHandler and ErrorAndDialogContent.
            slotTable11 = J0.d_2.O(AttachmentSource.CAMERA.getValue(), policy);
            $composer.g0(slotTable11);
        }
        final J0.d0_2 showExitDialog = (J0.d0_2) slotTable11;
        $composer.q(false);
        // A new NavGraphLambda is made on every pass. The wrapper below is rebuilt when g returns
        // true for it or the slot is empty.
        NavGraphLambda handleSelectedAttachmentRaw = new NavGraphLambda(coroutineScope, uiState, context, viewModel, query3, selectedAttachmentType, dialogType, errorMessage, 2);
        C4.w_2 cameraLauncher = new C4.w_2(0);
        $composer.W(1170626009);
        boolean z2 = $composer.g(handleSelectedAttachmentRaw);
        Object slotTable12 = $composer.M();
        if (z2 || slotTable12 == empty) {
            slotTable12 = new DispatchingLambda(14, handleSelectedAttachmentRaw);
            $composer.g0(slotTable12);
        }
        Function1 onCameraResult = (Function1) slotTable12;
        $composer.q(false);
        // The camera launcher has to exist before the next line, because the second launcher's
        // ActionDispatcher is given it.
        final d.h_2 androidUtils2Class = lk.u_2.J(cameraLauncher, onCameraResult, $composer, 8);
        d.h_2 appUtils2File = lk.u_2.J(new C4.w_2(6), new ActionDispatcher(coroutineScope, context, androidUtils2Class, handleSelectedAttachmentRaw, currentStepState, selectedAttachmentType, 7), $composer, 8);
        FieldChangeHandler fieldChangeHandler = new FieldChangeHandler(attachmentOptionsState, coroutineScope, showExitDialog, state, 3);
        // Missing management data or missing sections fall back to zg.y_2.a, so sections is never
        // null.
        CandidateApplicationManagement management = (CandidateApplicationManagement) ((UIState) uiState.applicationUiState).getData();
        List<CandidateApplicationManagement.Section> listSections = management != null ? management.getSections() : null;
        // With 3 sections totalPages below is 5; with none it is 2.
        List sections = listSections == null ? zg.y_2.a : listSections;
        // Two extra pages besides the sections
        int totalPages = sections.size() + 2;
        $composer.W(1170692224);
        Object slotTable13 = $composer.M();
        if (slotTable13 == empty) {
            // The current page starts at 0 and is stored once. stepIndex reads it again on each
            // pass.
            slotTable13 = J0.d_2.M(0);
            $composer.g0(slotTable13);
        }
        J0.i0_2 currentPage = (J0.i0_2) slotTable13;
        $composer.q(false);
        int stepIndex = currentPage.j();
        $composer.W(1170694960);
        // The lambda captures totalPages by value. It is rebuilt when e(totalPages) is true; a
        // kept instance would go on returning the count it was built with.
        boolean z3 = $composer.e(totalPages);
        Object slotTable14 = $composer.M();
        if (z3 || slotTable14 == empty) {
            slotTable14 = (Function0<Integer>) () -> totalPages;
            $composer.g0(slotTable14);
        }
        Function0 attachmentSheetContent = (Function0) slotTable14;
        $composer.q(false);
        p0.d_2 attachmentLauncher = app.compose.helpers.K_2.b(stepIndex, attachmentSheetContent, $composer, 0, 2);
        J0.d_2.f($composer, Boolean.TRUE, new SubmitApplicationAction(application, viewModel, str2, query, null));
        // The exit handler is ExitDialogAction in mode 0: a new application shows the confirm
        // dialog, and an existing one navigates directly.
        RadarCore.AppScaffold(scopeContext, null, Ng.a_2.W($composer, 2131952402), false, false, false, false, false, null, null, null, null, null, null, null, new ExitDialogAction(application, context, query3, viewModel, dialogType, errorMessage, 0), null, null, true, false, false, null, false, false, 0, 0.0f, null, null, R0.q_2.e(1024384267, new ErrorAndDialogContent(uiState, context, appUtils2File, currentStepState, attachmentOptionsState, query3, application, viewModel, dialogType, errorMessage, str2, state, fieldChangeHandler, attachmentLauncher, totalPages, coroutineScope, sections, selectedAttachmentType, screenTitle, errorMessageContent, showExitDialog, showAttachmentSheetState), $composer), $composer, 0, 100663296, 100663296, 268140538);
        // A non-null result gets a JobApplicationScreenRestarter holding this call's arguments
        // plus the context and scope taken above. A null result stores nothing.
        J0.u0_2 endRestartGroup = $composer.u();
        if (endRestartGroup != null) {
            endRestartGroup.d = new JobApplicationScreenRestarter(screenTitle, str2, application, context, scopeContext, coroutineScope, uiState, viewModel, i);
        }
    }
}
