/*
 * Composable entry for the job application screen. It remembers the screen's state holders across
 * recompositions (saved values, dialog type and message, the bottom sheet, the attachment choice,
 * the pager), registers two activity-result launchers for attachments and starts
 * SubmitApplicationAction once on entry. Everything is then handed to AppScaffold, whose body is
 * an ErrorAndDialogContent built from those holders and which also receives an ExitDialogAction.
 * The page count is the number of loaded sections plus two. When the restart group ends, a
 * JobApplicationScreenRestarter is registered so Compose can call the screen again with the same
 * arguments.
 */
package app.candidate.ui;

import android.content.Context;

import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

import app.dispatch.DefaultValueProvider;
import app.actions.JobApplicationScreenRestarter;
import app.auth.signup.DispatchingLambda;
import app.dashboard.viewmodel.BooleanToggle;
import app.dispatch.ActionDispatcher;
import app.radar.QuickMenuScaffoldKt;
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

import state.ApplyUiState;
import androidx.activity.compose.ActivityResultRegistryKt;
import androidx.activity.compose.ManagedActivityResultLauncher;
import androidx.compose.foundation.pager.PagerState;
import androidx.compose.material.ModalBottomSheetKt;
import androidx.compose.material.ModalBottomSheetState;
import androidx.compose.material.ModalBottomSheetValue;
import androidx.compose.material.ScaffoldState;

public abstract class JobApplicationScreenKt {
    /**
     * Must run inside composition with the composer it is given; i carries the caller's change
     * flags and is handed unchanged to the restarter at the end.
     */
    public static final void JobApplicationScreen(final String screenTitle, final String str2, final JobApplication application, final ScaffoldState scopeContext, final ApplyUiState uiState, final ApplicationViewModelHolder viewModel, androidx.compose.runtime.Composer composer, final int i) {
        androidx.compose.runtime.SnapshotMutationPolicy policy = androidx.compose.runtime.SnapshotStateKt.structuralEqualityPolicy();
        androidx.compose.runtime.ComposerImpl $composer = (androidx.compose.runtime.ComposerImpl) composer;
        // Every remembered value below sits inside this restart group, and endRestartGroup at the
        // bottom must close it.
        $composer.startRestartGroup(-1705387493);
        Context context = $composer.consume(AndroidCompositionLocals_androidKt.getLocalContext());
        Object slotTable1 = $composer.rememberedValue();
        Object empty = androidx.compose.runtime.Composer.Companion.getEmpty();
        // The scope is created only while its slot is empty, so every recomposition reuses the
        // same scope for the launchers and handlers below.
        kotlinx.coroutines.CoroutineScope coroutineScope = ((androidx.compose.runtime.CompositionScopedCoroutineScopeCanceller) (slotTable1 == empty ? androidx.lifecycle.ComposeNodeHelpers.rememberScopeCanceller(androidx.compose.runtime.EffectsKt.createCompositionCoroutineScope(kotlin.coroutines.EmptyCoroutineContext.INSTANCE, $composer), $composer) : slotTable1)).getCoroutineScope();
        Object[] objArr = new Object[0];
        $composer.startReplaceGroup(1170533271);
        Object slotTable2 = $composer.rememberedValue();
        if (slotTable2 == empty) {
            slotTable2 = new DefaultValueProvider(19);
            $composer.updateRememberedValue(slotTable2);
        }
        Function0 queryInitializer = (Function0) slotTable2;
        $composer.endReplaceGroup();
        // query comes from K6.ScreenHelpers.rememberSaved with an empty key array and the provider
        // remembered just above; its only reader here is SubmitApplicationAction.
        final androidx.compose.runtime.MutableState query = (androidx.compose.runtime.MutableState) K6.ScreenHelpers.rememberSaved(objArr, null, queryInitializer, $composer, 3080, 6);
        $composer.startReplaceGroup(1170535166);
        Object slotTable3 = $composer.rememberedValue();
        if (slotTable3 == empty) {
            // The selected attachment type starts as an empty string and is shared by
            // NavGraphLambda, the second launcher's dispatcher and ErrorAndDialogContent.
            slotTable3 = androidx.compose.runtime.SnapshotStateKt.mutableStateOf("", policy);
            $composer.updateRememberedValue(slotTable3);
        }
        androidx.compose.runtime.MutableState selectedAttachmentType = (androidx.compose.runtime.MutableState) slotTable3;
        $composer.endReplaceGroup();
        Object[] objArr2 = new Object[0];
        $composer.startReplaceGroup(1170538552);
        Object slotTable4 = $composer.rememberedValue();
        if (slotTable4 == empty) {
            slotTable4 = new DefaultValueProvider(20);
            $composer.updateRememberedValue(slotTable4);
        }
        Function0 sheetInitializer = (Function0) slotTable4;
        $composer.endReplaceGroup();
        final androidx.compose.runtime.MutableState showAttachmentSheetState = (androidx.compose.runtime.MutableState) K6.ScreenHelpers.rememberSaved(objArr2, null, sheetInitializer, $composer, 3080, 6);
        $composer.startReplaceGroup(1170540531);
        // The toggle is rebuilt whenever the state object it wraps changes, so it always flips the
        // current state; query3 is the action ExitDialogAction later calls to show its dialog.
        boolean z = $composer.changed(showAttachmentSheetState);
        Object slotTable5 = $composer.rememberedValue();
        if (z || slotTable5 == empty) {
            slotTable5 = new BooleanToggle(showAttachmentSheetState, 25);
            $composer.updateRememberedValue(slotTable5);
        }
        Function0 query3 = (Function0) slotTable5;
        Object slotTable6 = n.ComposerSteps.nextGroupRemembered($composer, false, 1170543390);
        if (slotTable6 == empty) {
            slotTable6 = androidx.compose.runtime.SnapshotStateKt.mutableStateOf("", policy);
            $composer.updateRememberedValue(slotTable6);
        }
        // errorMessage and dialogType start as the empty string and ERROR; NavGraphLambda,
        // ExitDialogAction and ErrorAndDialogContent all receive them, and ExitDialogAction writes
        // EXIT_CONFIRM and a message into them.
        final androidx.compose.runtime.MutableState errorMessage = (androidx.compose.runtime.MutableState) slotTable6;
        Object slotTable7 = n.ComposerSteps.nextGroupRemembered($composer, false, 1170545528);
        if (slotTable7 == empty) {
            slotTable7 = androidx.compose.runtime.SnapshotStateKt.mutableStateOf(ApplyDialogType.ERROR, policy);
            $composer.updateRememberedValue(slotTable7);
        }
        final androidx.compose.runtime.MutableState dialogType = (androidx.compose.runtime.MutableState) slotTable7;
        Object slotTable8 = n.ComposerSteps.nextGroupRemembered($composer, false, 1170548641);
        if (slotTable8 == empty) {
            slotTable8 = androidx.compose.runtime.SnapshotStateKt.mutableStateOf(Boolean.FALSE, policy);
            $composer.updateRememberedValue(slotTable8);
        }
        // A Boolean state starting at false; the toggle built next wraps it and goes to
        // FieldChangeHandler and ErrorAndDialogContent.
        androidx.compose.runtime.MutableState errorMessageContent = (androidx.compose.runtime.MutableState) slotTable8;
        Object slotTable9 = n.ComposerSteps.nextGroupRemembered($composer, false, 1170551081);
        if (slotTable9 == empty) {
            slotTable9 = new BooleanToggle(errorMessageContent, 26);
            $composer.updateRememberedValue(slotTable9);
        }
        final Function0 attachmentOptionsState = (Function0) slotTable9;
        $composer.endReplaceGroup();
        // The sheet starts hidden, and this one state object is shared by FieldChangeHandler and
        // ErrorAndDialogContent.
        final ModalBottomSheetState state = ModalBottomSheetKt.rememberModalBottomSheetState(ModalBottomSheetValue.Hidden, null, null, false, $composer, 6, 14);
        Object[] objArr3 = new Object[0];
        $composer.startReplaceGroup(1170563381);
        Object slotTable10 = $composer.rememberedValue();
        if (slotTable10 == empty) {
            slotTable10 = new DefaultValueProvider(21);
            $composer.updateRememberedValue(slotTable10);
        }
        Function0 stepInitializer = (Function0) slotTable10;
        $composer.endReplaceGroup();
        final androidx.compose.runtime.MutableState currentStepState = (androidx.compose.runtime.MutableState) K6.ScreenHelpers.rememberSaved(objArr3, null, stepInitializer, $composer, 3080, 6);
        $composer.startReplaceGroup(1170565146);
        Object slotTable11 = $composer.rememberedValue();
        if (slotTable11 == empty) {
            // Holds an attachment source value, seeded with CAMERA's; FieldChangeHandler and
            // ErrorAndDialogContent receive it.
            slotTable11 = androidx.compose.runtime.SnapshotStateKt.mutableStateOf(AttachmentSource.CAMERA.getValue(), policy);
            $composer.updateRememberedValue(slotTable11);
        }
        final androidx.compose.runtime.MutableState showExitDialog = (androidx.compose.runtime.MutableState) slotTable11;
        $composer.endReplaceGroup();
        // One handler serves both launchers: the camera callback wraps it, and the second
        // launcher's dispatcher receives it directly.
        NavGraphLambda handleSelectedAttachmentRaw = new NavGraphLambda(coroutineScope, uiState, context, viewModel, query3, selectedAttachmentType, dialogType, errorMessage, 2);
        crop.ActivityContract cameraLauncher = new crop.ActivityContract(0);
        $composer.startReplaceGroup(1170626009);
        boolean z2 = $composer.changed(handleSelectedAttachmentRaw);
        Object slotTable12 = $composer.rememberedValue();
        if (z2 || slotTable12 == empty) {
            slotTable12 = new DispatchingLambda(14, handleSelectedAttachmentRaw);
            $composer.updateRememberedValue(slotTable12);
        }
        Function1 onCameraResult = (Function1) slotTable12;
        $composer.endReplaceGroup();
        // This launcher must exist before the second one, because the second launcher's dispatcher
        // takes it as an argument.
        final ManagedActivityResultLauncher androidUtils2Class = ActivityResultRegistryKt.rememberLauncherForActivityResult(cameraLauncher, onCameraResult, $composer, 8);
        // The second launcher's callback also gets the current step and the selected type states
        // along with the camera launcher.
        ManagedActivityResultLauncher appUtils2File = ActivityResultRegistryKt.rememberLauncherForActivityResult(new crop.ActivityContract(6), (Function1) new ActionDispatcher(coroutineScope, context, androidUtils2Class, handleSelectedAttachmentRaw, currentStepState, selectedAttachmentType, 7), $composer, 8);
        FieldChangeHandler fieldChangeHandler = new FieldChangeHandler(attachmentOptionsState, coroutineScope, showExitDialog, state, 3);
        // applicationState is read as a UIState; while its data is null, getSections is not called
        // and the list below falls back to empty.
        CandidateApplicationManagement management = (CandidateApplicationManagement) ((UIState) uiState.applicationState).getData();
        List<CandidateApplicationManagement.Section> listSections = management != null ? management.getSections() : null;
        // Falling back to an empty list keeps size() from seeing null: 3 sections give totalPages
        // 5, and no loaded data gives 2.
        List sections = listSections == null ? kotlin.collections.EmptyList.INSTANCE : listSections;
        // Two extra pages besides the sections
        int totalPages = sections.size() + 2;
        $composer.startReplaceGroup(1170692224);
        Object slotTable13 = $composer.rememberedValue();
        if (slotTable13 == empty) {
            slotTable13 = androidx.compose.runtime.SnapshotIntStateKt.mutableIntStateOf(0);
            $composer.updateRememberedValue(slotTable13);
        }
        androidx.compose.runtime.MutableIntState currentPage = (androidx.compose.runtime.MutableIntState) slotTable13;
        $composer.endReplaceGroup();
        int stepIndex = currentPage.getIntValue();
        $composer.startReplaceGroup(1170694960);
        // The page-count lambda is rebuilt only when totalPages changes, so the pager picks up a
        // new count once sections load.
        boolean z3 = $composer.changed(totalPages);
        Object slotTable14 = $composer.rememberedValue();
        if (z3 || slotTable14 == empty) {
            slotTable14 = (Function0<Integer>) () -> totalPages;
            $composer.updateRememberedValue(slotTable14);
        }
        Function0 attachmentSheetContent = (Function0) slotTable14;
        $composer.endReplaceGroup();
        // The pager starts at the remembered page index and asks the lambda for its page count.
        PagerState attachmentLauncher = app.compose.helpers.PagerStates.rememberPager(stepIndex, attachmentSheetContent, $composer, 0, 2);
        // With the constant key TRUE the submit effect starts once when the screen enters
        // composition and is not restarted by recomposition; it gets the application, the holder,
        // str2 and the query state.
        androidx.compose.runtime.EffectsKt.LaunchedEffect(Boolean.TRUE, new SubmitApplicationAction(application, viewModel, str2, query, null), $composer, 0);
        // The body lambda is remembered under a fixed key, so recompositions update the same slot;
        // ExitDialogAction is built in mode 0 with query3 as its show-dialog action.
        QuickMenuScaffoldKt.AppScaffold(scopeContext, null, Ng.ScreenCalls.stringResource($composer, 2131952402), false, false, false, false, false, null, null, null, null, null, null, null, new ExitDialogAction(application, context, query3, viewModel, dialogType, errorMessage, 0), null, null, true, false, false, null, false, false, 0, 0.0f, null, null, (kotlin.jvm.functions.Function3) R0.ComposableLambdaCalls.rememberComposableLambda(1024384267, new ErrorAndDialogContent(uiState, context, appUtils2File, currentStepState, attachmentOptionsState, query3, application, viewModel, dialogType, errorMessage, str2, state, fieldChangeHandler, attachmentLauncher, totalPages, coroutineScope, sections, selectedAttachmentType, screenTitle, errorMessageContent, showExitDialog, showAttachmentSheetState), $composer), $composer, 0, 100663296, 100663296, 268140538);
        // endRestartGroup returns null when no restart scope is needed; otherwise the restarter
        // captures the arguments and i so Compose can run the screen again.
        androidx.compose.runtime.ScopeUpdateScope endRestartGroup = $composer.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.updateScope(new JobApplicationScreenRestarter(screenTitle, str2, application, context, scopeContext, coroutineScope, uiState, viewModel, i));
        }
    }
}
