/*
 * Shared composable body that builds a painter from a fixed resource id and hands it, with
 * AppColors.getColors(), to painterIcon, unless Compose lets it skip.
 */
package app.roster.calendar;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import app.ui.theme.AppColors;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ShiftIconContent implements Function2 {
    public static final ShiftIconContent INSTANCE = new ShiftIconContent();

    @Override
    public Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ComposerImpl composerImpl;
        // Mask 11 keeps bits 0, 1 and 3 of the changed flags. Flags 2 give 2 and skip while the
        // composer is skipping; flags 3 give 3 and draw. Because && short-circuits, the cast to
        // ComposerImpl happens only when the mask matches.
        if ((((Number) obj2).intValue() & 11) == 2 && (composerImpl = (ComposerImpl) composer).getSkipping()) {
            composerImpl.skipToGroupEnd();
        } else {
            // 2131231119 is the drawable resource id of the icon
            z0.IconCalls.painterIcon(K6.ScreenHelpers.painter(2131231119, composer, 0), null, AppColors.getColors(), composer, 3128, 4);
        }
        return Unit.INSTANCE;
    }
}
