/*
 * Click handler for one chip. It first reports its index to onSelect as a boxed Integer, then
 * launches a coroutine in the held scope. That coroutine's suspend lambda gets the same PagerState
 * and index. Kind picks the lambda: 0 uses ScrollToPageSuspendLambda, 1 uses
 * SyncPagerSuspendLambda, and any other value uses RefreshPagerSuspendLambda.
 */
package app.tabs;

import androidx.compose.foundation.pager.PagerState;
import coroutines.CoroutineLauncher;
import scopes.CoroutineScopeHolder;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class ItemSelectLaunch implements Function0 {
    public final int index;
    public final Function1 onSelect;
    public final CoroutineScopeHolder scope;
    public final PagerState pagerState;
    /**
     * Fixed at construction. ItemListContent passes 0 or 1, and StringListContent passes 2.
     */
    public final int kind;

    public ItemSelectLaunch(Function1 function1, int i, CoroutineScopeHolder coroutineScopeHolder, PagerState formState, int i2) {
        this.kind = i2;
        this.onSelect = function1;
        this.index = i;
        this.scope = coroutineScopeHolder;
        this.pagerState = formState;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                Integer valueOf = Integer.valueOf(this.index);
                // onSelect runs synchronously before the launch, so the caller sees the new index
                // before the pager coroutine starts. If onSelect throws, no coroutine is launched.
                this.onSelect.invoke(valueOf);
                CoroutineScopeHolder coroutineScopeHolder = this.scope;
                CoroutineLauncher.launch(coroutineScopeHolder, null, null, new ScrollToPageSuspendLambda(this.pagerState, this.index, null), 3);
                return Unit.INSTANCE;
            case 1:
                Integer valueOf2 = Integer.valueOf(this.index);
                this.onSelect.invoke(valueOf2);
                CoroutineScopeHolder coroutineScopeHolder2 = this.scope;
                CoroutineLauncher.launch(coroutineScopeHolder2, null, null, new SyncPagerSuspendLambda(this.pagerState, this.index, null), 3);
                return Unit.INSTANCE;
            default:
                Integer valueOf3 = Integer.valueOf(this.index);
                this.onSelect.invoke(valueOf3);
                CoroutineScopeHolder coroutineScopeHolder3 = this.scope;
                CoroutineLauncher.launch(coroutineScopeHolder3, null, null, new RefreshPagerSuspendLambda(this.pagerState, this.index, null), 3);
                return Unit.INSTANCE;
        }
    }
}
