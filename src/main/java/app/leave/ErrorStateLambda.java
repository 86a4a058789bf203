/*
 * Draws a tinted vector icon from AppIcons at size 18 inside a composition, or skips the group
 * when the composer allows skipping and nothing relevant changed.
 */
package app.leave;

import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.material3.IconKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.ui.Modifier;

import app.ui.icons.AppIcons;
import app.ui.theme.AppColors;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ErrorStateLambda implements Function2 {
    /**
     * One stateless instance, reused by PreviewLambdas.contentLambda.
     */
    public static final ErrorStateLambda instance = new ErrorStateLambda();

    @Override
    public final Object invoke(Object obj, Object changed) {
        // For example, changed 2 or 6 gives 2 after masking with 11, so drawing is skipped if the
        // composer is skipping. Changed 3 gives 3 and always draws.
        Composer it = (Composer) obj;
        // Skip drawing when nothing changed and the composer allows skipping
        if ((((Number) changed).intValue() & 11) != 2 || !((ComposerImpl) it).getSkipping()) {
            z0.IconCalls.vectorIcon(AppIcons.getIcon(), androidx.compose.foundation.layout.SizeInDp.size(Modifier.Companion, 18), AppColors.getIconTint(), it, 3504, 0);
        } else {
            ((ComposerImpl) it).skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
