/*
 * Composable body for the apply screen. On any composition where the UI state asks for a welcome,
 * it sets the dialog to WELCOME_DIALOG with the loaded welcome message, calls onWelcomeShown and
 * then the holder's applyNavigator.onDone. It then lays out a modal bottom sheet whose sheet
 * content is an AttachmentSourceSheet and whose main content is a JobApplicationContent. Every
 * collaborator arrives through the constructor and is passed on unchanged, so the class keeps no
 * state of its own between calls.
 */
package app.candidate.ui;

import android.content.Context;

import app.leave.ui.AttachmentSourceSheet;
import app.ui.callbacks.FieldChangeHandler;

import com.lordazo.features.candidateapplyjob.domain.model.CandidateApplicationManagement;
import com.lordazo.features.candidatemyapplications.domain.model.JobApplication;
import com.lordazo.features.core.domain.model.UIState;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import navigation.ApplicationViewModelHolder;

import state.ApplyUiState;
import androidx.compose.material.ModalBottomSheetState;

public final class JobApplyScreenContent implements Function2 {
    public final ApplyUiState uiState;
    public final Function0 onWelcomeShown;
    public final ApplicationViewModelHolder viewModelHolder;
    public final ModalBottomSheetState sheetState;
    public final androidx.compose.runtime.MutableState dialogState;
    public final androidx.compose.runtime.MutableState welcomeMessageState;
    public final FieldChangeHandler actions;
    public final androidx.compose.foundation.pager.PagerState listState;
    /**
     * Passed straight to JobApplicationContent without being read here.
     */
    public final int stepIndex;
    public final JobApplication application;
    /**
     * Holds the screen's coroutine scope, which JobApplicationContent receives as its fifth
     * argument.
     */
    public final kotlinx.coroutines.CoroutineScope viewModel;
    public final List sections;
    public final androidx.compose.runtime.MutableState selectedState;
    public final String screenTitle;
    public final Context context;

    public JobApplyScreenContent(ApplyUiState applyUiState, Function0 function0, ApplicationViewModelHolder applicationViewModelHolder, ModalBottomSheetState coordinateState, androidx.compose.runtime.MutableState mutableState, androidx.compose.runtime.MutableState mutableState2, FieldChangeHandler fieldChangeHandler, androidx.compose.foundation.pager.PagerState formState, int i, JobApplication jobApplication, kotlinx.coroutines.CoroutineScope coroutineScopeHolder, List list, androidx.compose.runtime.MutableState mutableState3, String str, Context context) {
        this.uiState = applyUiState;
        this.onWelcomeShown = function0;
        this.viewModelHolder = applicationViewModelHolder;
        this.sheetState = coordinateState;
        this.dialogState = mutableState;
        this.welcomeMessageState = mutableState2;
        this.actions = fieldChangeHandler;
        this.listState = formState;
        this.stepIndex = i;
        this.application = jobApplication;
        this.viewModel = coroutineScopeHolder;
        this.sections = list;
        this.selectedState = mutableState3;
        this.screenTitle = str;
        this.context = context;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // obj is the composer and obj2 the change flags as a Number; both casts fail if Compose
        // passes anything else.
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
        // If the flags masked with 11 equal 2 and composerImpl.getSkipping() is true, only composerImpl.skipToGroupEnd()
        // runs. The welcome handling and the content below are both skipped on that path.
        if ((((Number) obj2).intValue() & 11) == 2) {
            androidx.compose.runtime.ComposerImpl composerImpl = (androidx.compose.runtime.ComposerImpl) composer;
            if (composerImpl.getSkipping()) {
                composerImpl.skipToGroupEnd();
                return Unit.INSTANCE;
            }
        }
        ApplyUiState uiState = this.uiState;
        // This runs during composition whenever showWelcome is true, so the writes and both
        // callbacks repeat on each recomposition until the flag changes.
        if (uiState.showWelcome) {
            this.dialogState.setValue(ApplyDialogType.WELCOME_DIALOG);
            CandidateApplicationManagement candidateApplicationManagement = (CandidateApplicationManagement) ((UIState) uiState.applicationState).getData();
            // With no loaded data or no message the text falls back to the empty string, so the
            // message state never receives null.
            String welcomeMessage = candidateApplicationManagement != null ? candidateApplicationManagement.getWelcomeMessage() : null;
            if (welcomeMessage == null) {
                welcomeMessage = "";
            }
            // The type is written before the message, and both before onWelcomeShown, so the
            // dialog opens with both already set.
            this.welcomeMessageState.setValue(welcomeMessage);
            this.onWelcomeShown.invoke();
            ApplicationViewModelHolder applicationViewModelHolder = this.viewModelHolder;
            // onDone is called last, once the dialog has been prepared.
            applicationViewModelHolder.applyNavigator.onDone.invoke();
        }
        // The same sheetState goes to the wrapper and into JobApplicationContent, so both work on
        // one instance. The content lambdas are keyed by fixed ints. JobApplicationContent takes
        // the dialog type before the message, as its checks write them.
        app.ui.support.ModalSheetsKt.ModalBottomSheetLayout((kotlin.jvm.functions.Function3) R0.ComposableLambdaCalls.rememberComposableLambda(1229291090, new AttachmentSourceSheet(this.actions), composer), null, this.sheetState, false, null, 0.0f, 0L, 0L, 0L, (Function2) R0.ComposableLambdaCalls.rememberComposableLambda(-46963143, new JobApplicationContent(this.listState, this.uiState, this.stepIndex, this.application, this.viewModel, this.sections, this.viewModelHolder, this.selectedState, this.sheetState, this.screenTitle, this.context, this.onWelcomeShown, this.dialogState, this.welcomeMessageState), composer), 506, composer, 0, 0);
        return Unit.INSTANCE;
    }
}
