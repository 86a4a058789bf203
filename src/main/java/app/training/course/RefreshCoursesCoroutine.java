/*
 * A coroutine body that runs the captured ActionInvoker once when launched. create makes a fresh
 * instance holding the same invoker; invoke builds that instance and runs invokeSuspend with Unit.
 * The body has no suspension point, so it finishes in one step.
 */
package app.training.course;

import app.candidate.ui2.ActionInvoker;
import kotlin.ResultKt;

import kotlinx.coroutines.CoroutineScope;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class RefreshCoursesCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final ActionInvoker $viewModel;

    public RefreshCoursesCoroutine(ActionInvoker actionInvoker, Continuation continuation) {
        super(2, continuation);
        this.$viewModel = actionInvoker;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Continuation create(Object obj, Continuation continuation) {
        return new RefreshCoursesCoroutine(this.$viewModel, continuation);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        return ((RefreshCoursesCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed resume result is rethrown here, before the invoker is called.
        ResultKt.throwOnFailure(obj);
        // Runs synchronously inside the coroutine's single step, and its result is discarded in
        // favour of Unit.
        this.$viewModel.invoke();
        return Unit.INSTANCE;
    }
}
