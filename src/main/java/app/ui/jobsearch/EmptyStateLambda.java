/*
 * Draws a tinted AppIcons vector icon at size 18 inside a composition, or skips its group when
 * nothing relevant changed and the composer is skipping.
 */
package app.ui.jobsearch;

import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.material3.IconKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.ui.Modifier;

import app.ui.icons.AppIcons;
import app.ui.theme.AppColors;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class EmptyStateLambda implements Function2 {
    /**
     * Stateless, so one shared instance serves ComposableHolder's lambda.
     */
    public static final EmptyStateLambda instance = new EmptyStateLambda();

    @Override
    public final Object invoke(Object obj, Object changed) {
        // Masking with 11 keeps the bits that are tested against 2. Changed 2 or 6 can skip, while
        // changed 3 gives 3 and always draws.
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
