package app.candidate.ui;

import androidx.compose.runtime.MutableState;

import kotlin.ResultKt;

import com.lordazo.features.candidateapplyjob.domain.model.CandidateApplicationManagement;
import com.lordazo.features.candidatemyapplications.domain.model.JobApplication;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

import navigation.ApplicationViewModelHolder;

/**
 * Coroutine body that acts only while loadingState is true. With an application, it pushes that
 * application's sections and answers to the view model. Without one, it loads the form of the
 * template id that message holds. Either way it then sets loadingState to false.
 */
public final class SubmitApplicationAction extends SuspendLambda implements Function2<Object, Object, Object> {
    public final JobApplication application;
    public final ApplicationViewModelHolder holder;
    public final String message;
    public final MutableState loadingState;

    public SubmitApplicationAction(JobApplication application, ApplicationViewModelHolder holder, String str, MutableState mutableState, Continuation continuation) {
        super(2, continuation);
        this.application = application;
        this.holder = holder;
        this.message = str;
        this.loadingState = mutableState;
    }

    public final Continuation create(Object obj, Continuation continuation) {
        ApplicationViewModelHolder holder = this.holder;
        String str = this.message;
        MutableState loadingState = this.loadingState;
        // Builds a fresh instance with the same four references. The scope argument is not kept.
        return new SubmitApplicationAction(application, holder, str, loadingState, continuation);
    }

    public final Object invoke(Object obj, Object obj2) {
        return ((SubmitApplicationAction) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    public final Object invokeSuspend(Object obj) {
        Object obj2 = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        MutableState loadingState = this.loadingState;
        // When loadingState is already false the whole block is skipped, so running this again
        // after it finished changes nothing.
        if (((Boolean) loadingState.getValue()).booleanValue()) {
            ApplicationViewModelHolder holder = this.holder;
            JobApplication application = this.application;
            if (application != null) {
                // Only sections and answers come from the application; the first two arguments are
                // always empty strings here.
                CandidateApplicationManagement applicationManagement = new CandidateApplicationManagement("", "", application.getSections(), application.getAnswers());
                ((CandidateApplyViewModel) holder.viewModel).getUpdateSearchPermanentJob().invoke(applicationManagement);
            } else {
                String str = this.message;
                if (str == null) {
                    // A null template id is passed on as an empty one, never as null.
                    str = "";
                }
                holder.loadForm(str);
            }
            // Reached on both branches, so loading ends after either the update or the error.
            loadingState.setValue(Boolean.FALSE);
        }
        return Unit.INSTANCE;
    }
}
