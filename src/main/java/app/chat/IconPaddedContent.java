/*
 * A stateless composable body, shared through INSTANCE, that draws the common icon at size 18
 * tinted with the app's icon color. It is skipped when the changed flags allow it and the composer
 * is skipping.
 */
package app.chat;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import app.ui.theme.AppColors;
import androidx.compose.ui.graphics.vector.ImageVector;
import z0.IconCalls;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import ui.common.CommonUi;
import androidx.compose.ui.Modifier;

public final class IconPaddedContent implements Function2 {
    public static final IconPaddedContent INSTANCE = new IconPaddedContent();

    @Override
    public final Object invoke(Object $composer, Object p1) {
        Composer $composer2 = (Composer) $composer;
        ComposerImpl composerImpl;
        // Skip when nothing changed and the composer allows skipping.
        if ((((Number) p1).intValue() & 11) == 2 && (composerImpl = (ComposerImpl) $composer2).getSkipping()) {
            composerImpl.skipToGroupEnd();
        } else {
            // This branch runs when p1 & 11 is not 2 or the composer is not skipping. For example,
            // p1 = 0 gives 0 & 11 = 0, so the icon is always drawn. The icon and tint are read on
            // every such run.
            ImageVector icon = CommonUi.icon();
            long iconTint = AppColors.getIconTint();
            IconCalls.vectorIcon(icon, androidx.compose.foundation.layout.SizeInDp.size(Modifier.Companion, 18), iconTint, $composer2, 3504, 0);
        }
        return Unit.INSTANCE;
    }
}
