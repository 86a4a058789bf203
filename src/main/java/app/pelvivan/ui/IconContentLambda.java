/*
 * invoke unboxes the composer and the flag mask, calls content and returns Unit. content does
 * nothing when (i & 11) == 2 and the composer is skipping. Otherwise it loads a painter by
 * resource id and passes it, together with a size-24 modifier and the tint, to
 * IconCalls.painterIcon.
 */
package app.pelvivan.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;

import app.ui.util2.ComposeAndroidUtils;

import app.ui.theme.AppColors;

import androidx.compose.ui.graphics.painter.Painter;


import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Draws a fixed icon of size 24 tinted with AppColors.getIconTint(). One shared INSTANCE serves all
 * callers.
 */
public final class IconContentLambda implements Function2 {
    public static final IconContentLambda INSTANCE = new IconContentLambda();

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composer, Object flags) {
        content((Composer) composer, ((Number) flags).intValue());
        return Unit.INSTANCE;
    }

    public IconContentLambda() {
    }

    public final void content(Composer composer, int i) {
        // Example: i = 2 gives 2 & 11 = 2, so a skipping composer skips. i = 3 gives 3, so the
        // icon is always drawn.
        if ((i & 11) == 2) {
            ComposerImpl composerImpl = (ComposerImpl) composer;
            if (composerImpl.getSkipping()) {
                composerImpl.skipToGroupEnd();
                return;
            }
        }
        Painter painterVectorResource = ComposeAndroidUtils.painterResource(2131231044, composer, 0);
        // The tint is read again on every run that is not skipped.
        long j = AppColors.getIconTint();
        z0.IconCalls.painterIcon(painterVectorResource, androidx.compose.foundation.layout.SizeInDp.size(Modifier.Companion, 24), j, composer, 3512, 0);
    }
}
