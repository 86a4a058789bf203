/*
 * Coroutine body that refreshes pages from a map's keys. It runs to completion on its first resume
 * without suspending, passing HomeCallbacks.refreshPages a list copied from the keys.
 */
package app.candidate.coroutines;

import app.callbacks.HomeCallbacks;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlinx.coroutines.CoroutineScope;

import java.util.List;
import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class PagesSyncCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Object $pages;
    public final HomeCallbacks this$0;

    public PagesSyncCoroutine(HomeCallbacks callbacks, Map map, Continuation continuation) {
        super(2, continuation);
        this.this$0 = callbacks;
        this.$pages = map;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // Each start gets a fresh instance bound to the new continuation, carrying over the
        // callbacks and the map; the scope argument is not kept.
        return new PagesSyncCoroutine(this.this$0, (Map) this.$pages, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Starts the body directly, with Unit as the resume value.
        return ((PagesSyncCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows the exception if the value it resumed with is a failure, before any refresh is
        // attempted.
        kotlin.ResultKt.throwOnFailure(obj);
        List list = kotlin.collections.CollectionsKt.toList(((Map) this.$pages).keySet());
        this.this$0.refreshPages(list);
        return Unit.INSTANCE;
    }
}
