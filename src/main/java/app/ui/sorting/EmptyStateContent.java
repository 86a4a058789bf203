/*
 * Composable content that draws one 18-dp vector icon, unless Compose lets the group be skipped.
 * It has no fields, so the single shared instance serves every caller.
 */
package app.ui.sorting;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;

import androidx.compose.ui.Modifier;

import androidx.compose.foundation.layout.SizeInDp;

import z0.IconCalls;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class EmptyStateContent implements Function2 {
    public static final EmptyStateContent instance = new EmptyStateContent();

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // The Composer is cast to ComposerImpl only when the skip test's first condition holds.
        // Otherwise it is passed unchanged to vectorIcon.
        Composer composer = (Composer) obj;
        ComposerImpl composerImpl;
        // Skip the group when nothing changed and skipping is allowed
        if ((((Number) obj2).intValue() & 11) == 2 && (composerImpl = (ComposerImpl) composer).getSkipping()) {
            composerImpl.skipToGroupEnd();
        } else {
            // The tint comes from app.ui.theme.AppColors, the icon from lk.ListCalls.
            long tint = app.ui.theme.AppColors.getIconTint();
            // The tint is read on every recomposition that is not skipped, so a changed theme
            // color shows up on the next draw.
            IconCalls.vectorIcon(lk.ListCalls.emptyStateIcon(), SizeInDp.size(Modifier.Companion, 18), tint, composer, 3504, 0);
        }
        return Unit.INSTANCE;
    }
}
