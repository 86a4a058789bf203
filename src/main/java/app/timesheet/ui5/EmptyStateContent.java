/*
 * Draws the empty-state icon as a stateless composable singleton: an 18 dp vector icon tinted with
 * the theme icon color.
 */
package app.timesheet.ui5;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;

import androidx.compose.ui.graphics.vector.ImageVector;


import app.ui.theme.AppColors;

import androidx.compose.ui.Modifier;

import z0.IconCalls;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class EmptyStateContent implements Function2 {
    public static final EmptyStateContent INSTANCE = new EmptyStateContent();

    @Override
    public final Object invoke(Object composerObject, Object changedObject) {
        // When the changed flags mark nothing as changed and the composer is skipping, the group
        // is skipped and the icon is not recomposed; otherwise it composes.
        if ((((Number) changedObject).intValue() & 11) != 2 || !((ComposerImpl) composerObject).getSkipping()) {
            ImageVector icon = lk.ListCalls.emptyStateIcon();
            long tint = AppColors.getIconColor();
            IconCalls.vectorIcon(icon, androidx.compose.foundation.layout.SizeInDp.size(Modifier.Companion, 18), tint, (Composer) composerObject, 3504, 0);
        } else {
            ((ComposerImpl) composerObject).skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
