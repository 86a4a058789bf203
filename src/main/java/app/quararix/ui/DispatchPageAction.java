package app.quararix.ui;

import app.feed.RequestsScreens;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Chooses which composable to render from kind.
 */
public final class DispatchPageAction implements Function2 {
    public final int kind;
    public final W0.o_2 modifier;
    public final R0.p_2 content;

    /**
     * The third constructor argument is ignored. Only kind selects the branch.
     */
    public DispatchPageAction(W0.o_2 modifier, R0.p_2 content, int i, int kind) {
        this.kind = kind;
        this.modifier = modifier;
        this.content = content;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        int i = this.kind;
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
        switch (i) {
            case 0:
                int changed = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(49);
                RosterComposables.renderPlaceholder(this.modifier, this.content, composer, changed);
                return Unit.INSTANCE;
            // Every kind other than 0 renders RequestsScreens.Section.
            default:
                RequestsScreens.Section(this.modifier, this.content, composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(49));
                return Unit.INSTANCE;
        }
    }
}
