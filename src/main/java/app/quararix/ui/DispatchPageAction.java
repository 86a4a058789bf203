/*
 * Composable content with two behaviours picked by kind. A kind of 0 calls
 * RosterComposablesKt.renderPlaceholder, and any other value calls RequestsScreens.Section; both
 * receive the stored modifier and content lambda.
 */
package app.quararix.ui;

import app.feed.RequestsScreens;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.ui.Modifier;

public final class DispatchPageAction implements Function2 {
    public final int kind;
    public final Modifier modifier;
    public final ComposableLambda content;

    /**
     * The third int argument is not stored, so only kind decides the branch.
     */
    public DispatchPageAction(Modifier modifier, ComposableLambda content, int i, int kind) {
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
                // Both branches pass the result of updateChangedFlags(49) as the change flags, and
                // the Int that invoke receives in obj2 is not read.
                int changed = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(49);
                RosterComposablesKt.renderPlaceholder(this.modifier, this.content, composer, changed);
                return Unit.INSTANCE;
            default:
                RequestsScreens.Section(this.modifier, this.content, composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(49));
                return Unit.INSTANCE;
        }
    }
}
