/*
 * Requests a page refresh each time it is invoked, passing HomeCallbacks.refreshPages a list of
 * the map's keys.
 */
package app.candidate.coroutines;

import app.callbacks.HomeCallbacks;

import java.util.List;
import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class PagesSyncAction implements Function0 {
    public final int kind;
    public final Object $pages;
    public final HomeCallbacks this$0;

    public PagesSyncAction(HomeCallbacks callbacks, Map map, int kind) {
        this.kind = kind;
        this.this$0 = callbacks;
        this.$pages = map;
    }

    @Override
    public final Object invoke() {
        // Both branches run the same steps, so every kind behaves alike.
        switch (kind) {
            case 0: {
                // toList builds a new list from the key set at invoke time, so later map changes
                // do not alter the list already passed. An empty map yields an empty list.
                List list = kotlin.collections.CollectionsKt.toList(((Map) this.$pages).keySet());
                this.this$0.refreshPages(list);
                return Unit.INSTANCE;
            }
            default: {
                List list = kotlin.collections.CollectionsKt.toList(((Map) this.$pages).keySet());
                this.this$0.refreshPages(list);
                return Unit.INSTANCE;
            }
        }
    }
}
