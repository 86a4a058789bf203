package J0;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import app.roster.ui5.AppUtils2;
import app.util.AppComposablesKt;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.ui.Modifier;

/**
 * Restart block that the recompose scopes of two composables get: it calls the composable again
 * with the arguments of the first call and the changed flags that went with them. Kind 4 is
 * AppComposablesKt.ComposableSlot(modifier, content); kind 6 (and any other) is
 * AppUtils2.drawCanvas(modifier, onDraw).
 */
public final class SlotAndCanvasRestart implements Function2 {
    public final int changed;
    public final int kind;
    public final Object modifier;
    public final Object content;

    public SlotAndCanvasRestart(int changed, int kind, Object modifier, Object content) {
        this.changed = changed;
        this.kind = kind;
        this.modifier = modifier;
        this.content = content;
    }

    @Override
    public final Object invoke(Object composer, Object flags) {
        ((Integer) flags).getClass();
        int changedFlags = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        switch (this.kind) {
            case 4:
                AppComposablesKt.ComposableSlot((Modifier) this.modifier, (ComposableLambda) this.content, (Composer) composer, changedFlags);
                break;
            default:
                AppUtils2.drawCanvas((Modifier) this.modifier, (Function1) this.content, (Composer) composer, changedFlags);
                break;
        }
        return Unit.INSTANCE;
    }
}
