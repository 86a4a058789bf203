/*
 * A coroutine body that saves the first value of a description list through
 * DescriptionUpdatesKt.updateDescriptionByLabel, then clears a pending flag. The save happens only
 * when that flag is true and the screen is not read-only. create copies the captured values into a
 * fresh instance bound to the new continuation. invoke builds such an instance and runs
 * invokeSuspend with Unit, and invokeSuspend does all the work without suspending.
 */
package app.compose.screens;

import androidx.compose.runtime.MutableState;

import app.jaldelio.viewmodel.JaldeLioViewModel;
import kotlin.ResultKt;

import com.lordazo.features.staffcore.domain.model.Description;

import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

public final class DescriptionSaveContinuation extends SuspendLambda implements Function2<Object, Object, Object> {
    public final boolean isReadOnly;
    public final List descriptions;
    public final MutableState pendingState;
    public final JaldeLioViewModel repository;
    public final Description description;

    public DescriptionSaveContinuation(boolean isReadOnly, List descriptions, MutableState pendingState, JaldeLioViewModel repository, Description description, Continuation continuation) {
        super(2, continuation);
        this.isReadOnly = isReadOnly;
        this.descriptions = descriptions;
        this.pendingState = pendingState;
        this.repository = repository;
        this.description = description;
    }

    @Override
    public final Continuation create(Object scope, Continuation continuation) {
        final JaldeLioViewModel repository = this.repository;
        final Description description = this.description;
        return new DescriptionSaveContinuation(isReadOnly, descriptions, pendingState, repository, description, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        // Each invoke runs on a newly created instance, so separate runs never share this object's
        // continuation.
        DescriptionSaveContinuation lambda = (DescriptionSaveContinuation) create((CoroutineScope) scope, (Continuation) continuation);
        Unit unit = Unit.INSTANCE;
        return lambda.invokeSuspend(unit);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A resume value that carries a failure is rethrown here, before the pending state is read
        // or changed.
        ResultKt.throwOnFailure(result);

        MutableState pending = pendingState;

        // Saving needs both a true pending flag and a writable screen. If either condition fails,
        // nothing changes and the flag keeps its value.
        if (((Boolean) pending.getValue()).booleanValue() && !isReadOnly) {
            List items = descriptions;
            // An empty list leaves pending true, so a later run that has items can still save. For
            // example, pending true, isReadOnly false and descriptions ["a","b"] saves "a" and
            // sets pending to false.
            if (!items.isEmpty()) {
                String latestValue = (String) items.get(0);
                DescriptionUpdatesKt.updateDescriptionByLabel(repository, description, latestValue);
                // Clearing the flag after the update stops a repeated run from saving the same
                // value again.
                pending.setValue(Boolean.FALSE);
            }
        }

        return Unit.INSTANCE;
    }
}
