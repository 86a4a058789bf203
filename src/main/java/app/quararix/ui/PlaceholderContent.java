/*
 * Stateless composable content that passes the filled Search icon, a size-18 modifier and
 * AppColors.getIconTint to IconCalls.vectorIcon. A single INSTANCE serves all callers.
 */
package app.quararix.ui;

import app.ui.theme.AppColors;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import z0.IconCalls;
import androidx.compose.ui.Modifier;

public final class PlaceholderContent implements Function2 {
    public static final PlaceholderContent INSTANCE = new PlaceholderContent();

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
        // Drawing is skipped only when the flags masked by 11 equal 2 and the composer is
        // skipping; otherwise the icon is emitted again.
        if ((((Number) obj2).intValue() & 11) != 2 || !((androidx.compose.runtime.ComposerImpl) composer).getSkipping()) {
            androidx.compose.ui.graphics.vector.ImageVector icon = androidx.compose.material.icons.filled.SearchKt.getSearch(androidx.compose.material.icons.Icons.Filled.INSTANCE);
            long tint = AppColors.getIconTint();
            IconCalls.vectorIcon(icon, androidx.compose.foundation.layout.SizeInDp.size(Modifier.Companion, 18), tint, composer, 3504, 0);
        } else {
            ((androidx.compose.runtime.ComposerImpl) composer).skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
