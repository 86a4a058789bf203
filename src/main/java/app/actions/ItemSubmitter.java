/*
 * Implements a coroutine body that makes one call to a FieldValueUpdater, passing the first
 * element of a list along with three captured values. invoke builds a copy through create, bound
 * to the given continuation, and runs invokeSuspend on it once. The body never suspends.
 */
package app.actions;

import kotlinx.coroutines.CoroutineScope;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.ResultKt;

public final class ItemSubmitter extends SuspendLambda implements Function2<Object, Object, Object> {
    public final FieldValueUpdater $key;
    public final String $textToShow;
    public final List $updatedList;
    public final String $valueType;
    public final Integer $trailingTextToShow;

    public ItemSubmitter(FieldValueUpdater key, String textToShow, List updatedList, String valueType, Integer trailingTextToShow, Continuation continuation) {
        super(2, continuation);
        this.$key = key;
        this.$textToShow = textToShow;
        this.$updatedList = updatedList;
        this.$valueType = valueType;
        this.$trailingTextToShow = trailingTextToShow;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object p1, Object p2) {
        // p1 must be a CoroutineScope and p2 a Continuation, or the casts throw.
        return ((ItemSubmitter) create((CoroutineScope) p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        String valueType = this.$valueType;
        Integer trailingTextToShow = this.$trailingTextToShow;
        // The copy gets every captured value; only the continuation is new.
        return new ItemSubmitter(this.$key, this.$textToShow, this.$updatedList, valueType, trailingTextToShow, completion);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // If the result is a failure, it is rethrown before the list is read.
        ResultKt.throwOnFailure(result);
        // Only index 0 is used. An empty list throws IndexOutOfBoundsException and the updater is
        // not called; elements after the first are ignored.
        Object firstItem = this.$updatedList.get(0);
        // The arguments are passed in this order: text, first item, value type, trailing text.
        this.$key.invoke(this.$textToShow, firstItem, this.$valueType, this.$trailingTextToShow);
        return Unit.INSTANCE;
    }
}
