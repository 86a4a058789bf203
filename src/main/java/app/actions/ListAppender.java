/*
 * Implements a coroutine body that appends the updatedList object to the list held in a
 * MutableState, once for each element of the flag list. Each append copies the current list into a
 * new ArrayList, adds to the copy and stores the copy. As a result, the state receives a new list
 * instance each time instead of having the old one changed in place. invoke runs a copy made by
 * create, and the body never suspends.
 */
package app.actions;

import androidx.compose.runtime.MutableState;

import kotlinx.coroutines.CoroutineScope;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.ResultKt;


public final class ListAppender extends SuspendLambda implements Function2<Object, Object, Object> {
    public final List $flag;
    public final List $updatedList;
    public final MutableState $state$delegate;

    public ListAppender(List flag, List updatedList, MutableState mutableState, Continuation continuation) {
        super(2, continuation);
        this.$flag = flag;
        this.$updatedList = updatedList;
        this.$state$delegate = mutableState;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object p1, Object p2) {
        // p1 must be a CoroutineScope and p2 a Continuation, or the casts throw.
        return ((ListAppender) create((CoroutineScope) p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        List labels = this.$updatedList;
        MutableState mutableState = this.$state$delegate;
        ListAppender appender = new ListAppender(this.$flag, labels, mutableState, completion);
        return appender;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // If the result is a failure, it is rethrown before the state is touched.
        ResultKt.throwOnFailure(result);
        // If the flag list is empty, the loop does not run and the state is left unchanged.
        Iterator iter = this.$flag.iterator();
        while (iter.hasNext()) {
            Map map = (Map) iter.next();
            MutableState mutableState = this.$state$delegate;
            // The state is read again on every pass, so each copy includes the previous append.
            // For example, three flag elements and a state of [a] end as [a, L, L, L], where L is
            // the whole updatedList added as a single element.
            List current = (List) mutableState.getValue();
            // current must not be null, because constructing an ArrayList from null throws
            // NullPointerException.
            ArrayList mutableList = new ArrayList((Collection) current);
            mutableList.add(this.$updatedList);
            mutableState.setValue(mutableList);
        }
        return Unit.INSTANCE;
    }
}
