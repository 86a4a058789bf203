/*
 * Provides three shared composable bodies chosen by kind. invoke unboxes the composer and the flag
 * mask and dispatches: 0 goes to emptyBody, 1 goes to loadingBody, and every other value goes to
 * errorBody. emptyContent is created in its field initializer; loadingContent and errorContent are
 * created in the static block. Only errorBody draws anything: a spacer with padding.
 */
package app.ui.content;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;

import androidx.compose.ui.Modifier;

import widgets.SpacerLayout;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class PreviewContentLambda implements Function2 {
    public static final PreviewContentLambda errorContent;
    public static final PreviewContentLambda loadingContent;
    public static final PreviewContentLambda emptyContent = new PreviewContentLambda(0);
    public final int kind;

    static {
        int i = 1;
        loadingContent = new PreviewContentLambda(i);
        int i2 = 2;
        errorContent = new PreviewContentLambda(i2);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composer, Object flags) {
        switch (this.kind) {
            case 0:
                emptyBody((Composer) composer, ((Number) flags).intValue());
                return Unit.INSTANCE;
            case 1:
                loadingBody((Composer) composer, ((Number) flags).intValue());
                return Unit.INSTANCE;
            default:
                errorBody((Composer) composer, ((Number) flags).intValue());
                return Unit.INSTANCE;
        }
    }

    // Draws nothing; only lets the composer skip when the inputs are unchanged.
    private final void emptyBody(Composer composer, int i) {
        if ((i & 11) == 2) {
            ComposerImpl composerImpl = (ComposerImpl) composer;
            if (composerImpl.getSkipping()) {
                composerImpl.skipToGroupEnd();
                return;
            }
        }
    }

    /**
     * Has the same body as emptyBody, and emits nothing when it does not skip.
     */
    private final void loadingBody(Composer composer, int i) {
        if ((i & 11) == 2) {
            ComposerImpl composerImpl = (ComposerImpl) composer;
            if (composerImpl.getSkipping()) {
                composerImpl.skipToGroupEnd();
                return;
            }
        }
    }

    private final void errorBody(Composer composer, int i) {
        // Uses the inverted form of the other bodies' test. Example: i = 3 gives 3 & 11 = 3, so
        // the spacer is drawn whatever the composer's skipping state. Only i & 11 == 2 with a
        // skipping composer reaches skipToGroupEnd.
        if ((i & 11) != 2 || !((ComposerImpl) composer).getSkipping()) {
            SpacerLayout.spacer(composer, androidx.compose.foundation.layout.PaddingInDp.paddingWithDefaults(Modifier.Companion, 0.0f, 0.0f, 0.0f, 10, 7));
        } else {
            ((ComposerImpl) composer).skipToGroupEnd();
        }
    }

    /**
     * kind is fixed at construction. Any value other than 0 or 1 selects errorBody.
     */
    public PreviewContentLambda(int i) {
        this.kind = i;
    }
}
