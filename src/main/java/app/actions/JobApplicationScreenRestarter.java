/*
 * Re-runs the job application screen when Compose restarts its recompose scope. The constructor
 * stores the arguments of the first call, and each invoke passes them back to the screen with the
 * composer that Compose supplies.
 */
package app.actions;

import android.content.Context;

import androidx.compose.material.ScaffoldState;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import app.candidate.ui.JobApplicationScreenKt;

import com.lordazo.features.candidatemyapplications.domain.model.JobApplication;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

import navigation.ApplicationViewModelHolder;

import state.ApplyUiState;

/**
 * Restart block of {@link JobApplicationScreenKt#JobApplicationScreen}: it keeps the call's arguments
 * (and the context and scope the call took) and runs the screen again with them.
 */
public final class JobApplicationScreenRestarter implements Function2 {
    public final String screenTitle;
    public final String templateId;
    public final JobApplication application;
    public final Context context;
    public final ScaffoldState scaffoldState;
    public final CoroutineScope scope;
    public final ApplyUiState uiState;
    public final ApplicationViewModelHolder viewModel;
    /**
     * These are the changed flags of the first call. Invoke sets their lowest bit, which Compose
     * reads as forcing the restarted call to recompose, and passes them through
     * updateChangedFlags.
     */
    public final int changed;

    public JobApplicationScreenRestarter(String screenTitle, String templateId, JobApplication application, Context context, ScaffoldState scaffoldState, CoroutineScope scope, ApplyUiState uiState, ApplicationViewModelHolder viewModel, int changed) {
        this.screenTitle = screenTitle;
        this.templateId = templateId;
        this.application = application;
        this.context = context;
        this.scaffoldState = scaffoldState;
        this.scope = scope;
        this.uiState = uiState;
        this.viewModel = viewModel;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composer, Object changedArg) {
        ((Number) changedArg).intValue();
        // The screen gets the stored title, id, application, scaffold state, UI state and view
        // model, but not the stored context or scope.
        JobApplicationScreenKt.JobApplicationScreen(this.screenTitle, this.templateId, this.application, this.scaffoldState, this.uiState, this.viewModel, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
        return Unit.INSTANCE;
    }
}
