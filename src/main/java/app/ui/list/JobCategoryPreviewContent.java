/*
 * Draws a single filled search icon, sized 18 through SizeInDp.size and tinted with
 * AppColors.getIconTint, as a shared stateless composable.
 */
package app.ui.list;

import app.ui.theme.AppColors;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import androidx.compose.ui.Modifier;

public final class JobCategoryPreviewContent implements Function2 {
    /**
     * The class holds no state, so this one shared object can serve every caller.
     */
    public static final JobCategoryPreviewContent INSTANCE = new JobCategoryPreviewContent();

    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // A flags value with (flags & 11) == 2 and a skipping composer skips the group, so the
        // icon is not drawn again.
        if ((((Number) obj2).intValue() & 11) == 2 && ((ComposerImpl) composer).getSkipping()) {
            ((ComposerImpl) composer).skipToGroupEnd();
        } else {
            androidx.compose.ui.graphics.vector.ImageVector icon = androidx.compose.material.icons.filled.SearchKt.getSearch(androidx.compose.material.icons.Icons.Filled.INSTANCE);
            z0.IconCalls.vectorIcon(icon, androidx.compose.foundation.layout.SizeInDp.size(Modifier.Companion, 18), AppColors.getIconTint(), composer, 3504, 0);
        }
        return Unit.INSTANCE;
    }
}
