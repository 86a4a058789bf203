/*
 * Coroutine body that reports the first item through onSelect, together with the key, tag and
 * index it was built with, but only while the query is empty and the item list has entries. A
 * non-empty query or an empty list leaves it doing nothing. create makes a fresh instance with the
 * same captured values for each run, and invoke runs that instance straight to invokeSuspend with
 * Unit, so the body never suspends.
 */
package app.candidate.ui;

import app.navigation.routes.SearchOrAnswerAction;

import java.util.Collection;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class InitialSelectionEffect extends kotlin.coroutines.jvm.internal.SuspendLambda implements Function2<Object, Object, Object> {
    public final String query;
    public final List items;
    public final SearchOrAnswerAction onSelect;
    public final String key;
    public final String tag;
    public final Integer index;

    public InitialSelectionEffect(String str, List list, SearchOrAnswerAction searchOrAnswerAction, String str2, String str3, Integer num, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.query = str;
        this.items = list;
        this.onSelect = searchOrAnswerAction;
        this.key = str2;
        this.tag = str3;
        this.index = num;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation) {
        return new InitialSelectionEffect(this.query, this.items, this.onSelect, this.key, this.tag, this.index, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((InitialSelectionEffect) create((kotlinx.coroutines.CoroutineScope) obj, (kotlin.coroutines.Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed resume value is rethrown before the query is checked.
        kotlin.ResultKt.throwOnFailure(obj);
        // Preselect the first item while nothing has been entered yet
        if (this.query.length() == 0) {
            List listSingletonList = this.items;
            // Checking isEmpty first keeps get(0) from throwing IndexOutOfBoundsException when the
            // list has no items.
            if (!((Collection) listSingletonList).isEmpty()) {
                Object objString = listSingletonList.get(0);
                // The first item goes out as a plain Object; index may be null and is passed on as
                // it is.
                this.onSelect.invoke(this.key, objString, this.tag, this.index);
            }
        }
        return Unit.INSTANCE;
    }
}
