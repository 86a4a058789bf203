/*
 * Draws a single tinted icon: the empty-state vector from ListCalls at 18 dp, in the color from
 * AppColors.getIconColor, unless the Composer reports it can skip.
 */
package app.candidate.coroutines;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import app.ui.theme.AppColors;
import z0.IconCalls;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import androidx.compose.ui.Modifier;

public final class FeedContentLambda implements Function2 {

    /**
     * Holds no state, so one shared instance serves every caller.
     */
    public static final FeedContentLambda INSTANCE = new FeedContentLambda();

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ComposerImpl composerImpl;
        Composer composer = (Composer) obj;
        // Skips the group when nothing changed since the last composition.
        if ((((Number) obj2).intValue() & 11) == 2 && (composerImpl = (ComposerImpl) composer).getSkipping()) {
            composerImpl.skipToGroupEnd();
        } else {
            // The icon and tint are fetched again on every pass that is not skipped.
            androidx.compose.ui.graphics.vector.ImageVector icon = lk.ListCalls.emptyStateIcon();
            int flags = 3504;
            long tint = AppColors.getIconColor();
            IconCalls.vectorIcon(icon, androidx.compose.foundation.layout.SizeInDp.size(Modifier.Companion, 18), tint, composer, flags, 0);
        }
        return Unit.INSTANCE;
    }
}
