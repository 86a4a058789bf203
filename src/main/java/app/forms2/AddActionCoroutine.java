/*
 * Runs once per launch as a coroutine body. It asks the view model to load submissions for
 * fieldKey, passing whether actionLabel names the add mode. For sessions whose SessionStore does
 * not report a staff role, it then replaces updateFormState with a UIState whose first constructor
 * flag is true. After that it starts a separate peer-loading coroutine in the view model's scope
 * and returns without waiting for it. The body never suspends, so one pass through invokeSuspend
 * finishes the work.
 */
package app.forms2;

import androidx.lifecycle.ViewModelKt;

import com.lordazo.features.core.domain.model.UIState;

import app.attachment.SessionStore;
import app.form.LoadPeersCoroutineKt;
import app.form.RerouteViewModel;
import app.types.FormMode;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.Dispatchers;


import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class AddActionCoroutine extends kotlin.coroutines.jvm.internal.SuspendLambda implements Function2<Object, Object, Object> {
    public final String actionLabel;
    public final String fieldKey;
    public final RerouteViewModel viewModel;
    public final SessionStore validator;

    /**
     * Captures the four values the body reads; the continuation goes to SuspendLambda with arity
     * 2, matching the Function2 contract of invoke.
     */
    public AddActionCoroutine(RerouteViewModel rerouteViewModel, String str, String str2, SessionStore sessionStore, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.viewModel = rerouteViewModel;
        this.fieldKey = str;
        this.actionLabel = str2;
        this.validator = sessionStore;
    }

    /**
     * Builds a fresh instance with the same captured values and the new continuation, so each
     * invoke runs on its own object rather than reusing this one.
     */
    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation) {
        return new AddActionCoroutine(this.viewModel, this.fieldKey, this.actionLabel, this.validator, continuation);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // The first argument is cast to CoroutineScope and the second to Continuation; the body
        // then starts with Unit as its resume value.
        return ((AddActionCoroutine) create((CoroutineScope) obj, (kotlin.coroutines.Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the value this body was resumed with is a failed Result, before any view
        // model call is made.
        ResultKt.throwOnFailure(obj);
        // The flag is true only on an exact, case-sensitive match with FormMode.ADD's value; a
        // null actionLabel would throw here.
        this.viewModel.loadSubmissions(this.fieldKey, this.actionLabel.equals(FormMode.ADD.getValue()));
        // Staff sessions stop after the submission load; only the remaining sessions get the state
        // reset and the peer load.
        if (!this.validator.isStaffRole()) {
            this.viewModel.updateFormState.setValue(new UIState(true, false, false, null, 0, null));
            CoroutineScope viewModelScope = ViewModelKt.getViewModelScope(this.viewModel);
            CoroutineDispatcher defaultDispatcher = Dispatchers.getDefault();
            // The launch runs on the main dispatcher inside viewModelScope, so it ends with the
            // view model's scope and is not awaited by this body.
            kotlinx.coroutines.BuildersKt.launch(viewModelScope, Dispatchers.getMain(), kotlinx.coroutines.CoroutineStart.DEFAULT, (scope, continuation) -> LoadPeersCoroutineKt.LoadPeersCoroutine(this.viewModel, (kotlin.coroutines.Continuation) continuation));
        }
        return Unit.INSTANCE;
    }
}
