/*
 * Runs one submit step as a coroutine body. If the shared submitting flag is set, it reloads the
 * appraisal, resets the peer-selection state and starts a follow-up update on the view model's
 * main-thread scope. It then always clears the flag. It never suspends, so each run finishes in a
 * single pass.
 */
package app.appraisal.load;

import androidx.compose.runtime.MutableState;

import app.attachment.SessionStore;

import android.content.Context;

import androidx.lifecycle.ViewModelKt;

import com.lordazo.features.core.domain.model.UIState;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.ResultKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Dispatchers;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class SubmitQuestionnaireCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final AppraisalViewModel $viewModel;
    public final String $summaryId;
    public final Context $context;
    public final SessionStore $answers;
    /**
     * Each run reads this flag and then sets it to false, so a second run after the first sees
     * false and only clears it again.
     */
    public final MutableState<Boolean> $submitting$delegate;

    public SubmitQuestionnaireCoroutine(AppraisalViewModel appraisalViewModel, String str, Context context, SessionStore sessionStore, MutableState<Boolean> mutableState, Continuation continuation) {
        super(2, continuation);
        this.$viewModel = appraisalViewModel;
        this.$summaryId = str;
        this.$context = context;
        this.$answers = sessionStore;
        this.$submitting$delegate = mutableState;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new SubmitQuestionnaireCoroutine(this.$viewModel, this.$summaryId, this.$context, this.$answers, this.$submitting$delegate, continuation);
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        // Each call builds a new instance through create and runs it at once, with Unit as the
        // resumed result.
        return ((SubmitQuestionnaireCoroutine) create(coroutineScope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the value resumed with is a failure result, before any state is touched.
        ResultKt.throwOnFailure(obj);
        if (this.$submitting$delegate.getValue()) {
            AppraisalViewModel appraisalViewModel = this.$viewModel;
            Context context = this.$context;
            String str = this.$summaryId;
            appraisalViewModel.loadAppraisal(context, this.$answers, str);
            appraisalViewModel.peersSelectState.setValue(new UIState<Object>(true, false, false, null, 0, null));
            CoroutineScope viewModelScope = ViewModelKt.getViewModelScope(appraisalViewModel);
            // launch returns right away, and the update runs later on the main dispatcher inside
            // the view model's scope. The update is therefore not finished when the flag is
            // cleared below, and it is tied to that scope's lifetime rather than to this
            // coroutine.
            kotlinx.coroutines.BuildersKt.launch(viewModelScope, kotlinx.coroutines.Dispatchers.getMain(), kotlinx.coroutines.CoroutineStart.DEFAULT, (Function2) (scope, continuation) -> UpdateStateContinuationKt.updateStateContinuation(appraisalViewModel, str, context, (Continuation) continuation));
        }
        this.$submitting$delegate.setValue(Boolean.FALSE);
        return Unit.INSTANCE;
    }
}
