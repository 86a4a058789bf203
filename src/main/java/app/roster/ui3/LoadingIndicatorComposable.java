/*
 * Composable body with no inputs: each call either draws the icon or skips its group, and returns
 * Unit; StaffTrainingComposables wraps INSTANCE as its loading lambda.
 */
package app.roster.ui3;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import app.ui.icons.AppIcons;
import app.ui.theme.AppColors;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import androidx.compose.ui.Modifier;

/**
 * Stateless singleton that passes AppIcons.getIcon(), a modifier built with 18, and
 * AppColors.getColor(). It skips when the composer reports nothing changed.
 */
public final class LoadingIndicatorComposable implements Function2 {
    public static final LoadingIndicatorComposable INSTANCE = new LoadingIndicatorComposable();

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        int changed = ((Number) changedArg).intValue();
        // Skips only when changed & 11 equals 2 and the composer is skipping: changed 6 gives 2
        // and skips, changed 1 gives 1 and draws.
        if ((changed & 11) != 2 || !((ComposerImpl) composer).getSkipping()) {
            z0.IconCalls.vectorIcon(AppIcons.getIcon(), androidx.compose.foundation.layout.SizeInDp.size(Modifier.Companion, 18), AppColors.getColor(), composer, 3504, 0);
        } else {
            ((ComposerImpl) composer).skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
