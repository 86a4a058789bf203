/*
 * Implements two composable content bodies, selected by kind. Kind 0 emits a spacer sized 10, and
 * any other kind draws an icon sized 24 from a drawable resource, tinted with the primary color.
 * Two shared instances, for kinds 0 and 1, are created once when the class loads. Both branches
 * check the changed flags first and skip the group when nothing changed and the composer allows
 * skipping.
 */
package app.actions;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;

import androidx.compose.ui.graphics.painter.Painter;

import app.ui.util2.ComposeAndroidUtils;

import androidx.compose.foundation.layout.SizeInDp;

import app.ui.theme.AppColors;

import androidx.compose.ui.Modifier;

import widgets.SpacerLayout;


import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class PreviewContent implements Function2 {
    public static final PreviewContent zeroIndexInstance = new PreviewContent(0);
    public static final PreviewContent oneIndexInstance = new PreviewContent(1);
    public final int kind;

    public PreviewContent(int kind) {
        this.kind = kind;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // obj2 must be a Number. It carries the changed flags from the caller.
        int changed = ((Number) obj2).intValue();
        ComposerImpl composerImpl;
        switch (this.kind) {
            case 0:
                // Masking with 11 keeps bits 0, 1 and 3. For example, changed 2 can skip, but 3
                // (which has bit 0 set) and 10 (10 & 11 = 10) always compose. The ComposerImpl
                // cast runs only when the mask test passes.
                if ((changed & 11) == 2 && (composerImpl = (ComposerImpl) composer).getSkipping()) {
                    composerImpl.skipToGroupEnd();
                } else {
                    float size = 10;
                    SpacerLayout.spacer(composer, SizeInDp.size(Modifier.Companion, size));
                }
                return Unit.INSTANCE;
            default:
                // The same skip test as kind 0.
                if ((changed & 11) == 2 && (composerImpl = (ComposerImpl) composer).getSkipping()) {
                    composerImpl.skipToGroupEnd();
                } else {
                    // Drawable resource id.
                    Painter painter = ComposeAndroidUtils.painterResource(2131231044, composer, 0);
                    float size = 24;
                    // The tint is read on every composition that does not skip.
                    long color = AppColors.getPrimary();
                    z0.IconCalls.painterIcon(painter, SizeInDp.size(Modifier.Companion, size), color, composer, 3512, 0);
                }
                return Unit.INSTANCE;
        }
    }
}
