/*
 * Stateless singleton content lambda that draws a single action icon with padding 18 and the app
 * tint.
 */
package app.peer.ui;

import androidx.compose.foundation.layout.PaddingHelper;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.ui.Modifier;

import app.ui.components.IconRenderer;
import app.ui.icons.AppIcons;
import app.ui.theme.AppColors;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class EmptyStateContent implements Function2 {
    public static final EmptyStateContent INSTANCE = new EmptyStateContent();

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // Masking with 11 keeps bits 0, 1 and 3 of the changed flags; for example 2 gives 2, so
        // the group is skipped when the composer allows it, while 3 gives 3 and the icon is drawn
        // again.
        if (((((Number) obj2).intValue() & 11) == 2) && ((ComposerImpl) composer).getSkipping()) {
            ((ComposerImpl) composer).skipToGroupEnd();
        } else {
            IconRenderer.Icon(AppIcons.getAction(), PaddingHelper.padding(Modifier.Companion, 18), AppColors.getTint(), composer, 3504, 0);
        }
        return Unit.INSTANCE;
    }
}
