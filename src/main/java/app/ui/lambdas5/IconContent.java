/*
 * Draws one fixed vector icon at size 18 with the secondary icon tint, through a single shared
 * stateless instance.
 */
package app.ui.lambdas5;

import icons.VectorIcons;

import app.ui.theme.AppColors;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import androidx.compose.ui.Modifier;

public final class IconContent implements Function2 {
    public static final IconContent INSTANCE = new IconContent();

    @Override
    public final Object invoke(Object p1, Object p2) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) p1;
        // The work is skipped only when the flag word masked with 0xB is exactly 2 and the
        // composer reports skipping; a flag of 6 gives 2 and may skip, while 3 always draws.
        if ((((Number) p2).intValue() & 0xB) == 2 && ((androidx.compose.runtime.ComposerImpl) composer).getSkipping()) {
            ((androidx.compose.runtime.ComposerImpl) composer).skipToGroupEnd();
        } else {
            androidx.compose.ui.graphics.vector.ImageVector icon = VectorIcons.icon();
            Modifier modifier = androidx.compose.foundation.layout.SizeInDp.size(Modifier.Companion, 18);
            long tint = AppColors.getSecondaryIconTint();
            z0.IconCalls.vectorIcon(icon, modifier, tint, composer, 3504, 0);
        }
        return Unit.INSTANCE;

    }
}
