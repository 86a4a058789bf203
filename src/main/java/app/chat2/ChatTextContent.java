/*
 * Stateless composable that draws the filled Search icon from the material icon set, sized 18 and
 * tinted with the theme's icon tint.
 */
package app.chat2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import z0.IconKt;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;



import app.ui.theme.AppColors;

import androidx.compose.ui.Modifier;

public final class ChatTextContent implements Function2 {
    public static final ChatTextContent INSTANCE;

    static {
        INSTANCE = new ChatTextContent();
    }

    @Override
    public final Object invoke(Object composerValue, Object changedValue) {
        Composer composer = (Composer)composerValue;
        ComposerImpl composerImpl;
        // Masked changed flags equal to 2 mean the argument is unchanged and recomposition is not
        // forced, so a skipping composer jumps ahead. For example, 2 & 11 = 2 skips, while 3 & 11
        // = 3 redraws.
        if((((Number)changedValue).intValue() & 11) == 2 && (composerImpl = (ComposerImpl)composer).getSkipping()) {
            composerImpl.skipToGroupEnd();
            return Unit.INSTANCE;
        }

        androidx.compose.ui.graphics.vector.ImageVector icon = androidx.compose.material.icons.filled.SearchKt.getSearch(androidx.compose.material.icons.Icons.Filled.INSTANCE);
        long tint = AppColors.getIconTint();
        IconKt.Icon(icon, androidx.compose.foundation.layout.SizeInDp.size(Modifier.Companion, 18), tint, 0, composer, 3504);
        return Unit.INSTANCE;
    }
}
