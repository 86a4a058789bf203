/*
 * Draws one image from a drawable resource with no content description, sized and offset through
 * the app's layout helpers. The shared INSTANCE is stateless and is the content of
 * FormComposables.rowSlot.
 */
package app.leave.ui4;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;

import app.ui.util2.ComposeAndroidUtils;

import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class IconContent implements Function2 {
    public static final IconContent INSTANCE = new IconContent();

    public IconContent() {
    }

    public final void invoke(Composer composer, int i) {
        ComposerImpl composerImpl;
        // The bits under mask 11 carry the parameters' changed state. When they equal 2 and the
        // composer is skipping, nothing changed, so the group is skipped instead of redrawn.
        if ((i & 11) == 2 && (composerImpl = (ComposerImpl) composer).getSkipping()) {
            composerImpl.skipToGroupEnd();
        } else {
            androidx.compose.foundation.ImageKt.Image(ComposeAndroidUtils.painterResource(2131231151, composer, 0), null, androidx.compose.foundation.layout.SizeInDp.size(androidx.compose.foundation.layout.PaddingInDp.offsetWithDefaults(Modifier.Companion, 0.0f, -3.0f, 1), 24), null, null, 0.0f, null, composer, 440, 120);
        }
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        // The boxed int is read through Number, so any Number subclass is accepted, while a null
        // throws NullPointerException.
        invoke((Composer) obj, ((Number) obj2).intValue());
        return Unit.INSTANCE;
    }
}
