/*
 * Reloads the captured HomeViewModel by calling loadData. Both variants make that same call, so
 * the variant value does not change behaviour, and each invoke returns Unit.
 */
package app.home;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class RefreshAction implements Function0 {
    public final int variant;
    public final HomeViewModel $state;

    public RefreshAction(HomeViewModel homeViewModel, int variant) {
        this.variant = variant;
        this.$state = homeViewModel;
    }

    @Override
    public final Object invoke() {
        switch (variant) {
            case 0:
                this.$state.loadData();
                return Unit.INSTANCE;
            default:
                this.$state.loadData();
                return Unit.INSTANCE;
        }
    }
}
