/*
 * A composable body that puts one chat message inside a surface with padding 5. The surface's
 * content is a StyledMessageText, registered under a fixed integer, that receives both the detail
 * and the styled flag. The flag only passes through here; the text body chooses the style from it.
 */
package app.chat;

import com.lordazo.features.chat.domain.model.Chat;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import app.ui.recompose.ComposableLambdas;
import containers.MeasurementCore;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.ui.Modifier;

public final class StyledMessageCard implements Function2 {
    public final Chat.Detail $detail;
    public final boolean $styled;

    public StyledMessageCard(Chat.Detail detail, boolean z) {
        this.$detail = detail;
        this.$styled = z;
    }

    @Override
    public final Object invoke(Object $composer, Object p1) {
        Composer $composer2 = (Composer) $composer;
        ComposerImpl composerImpl;
        // Skip when nothing changed and the composer allows skipping.
        if ((((Number) p1).intValue() & 11) == 2 && (composerImpl = (ComposerImpl) $composer2).getSkipping()) {
            composerImpl.skipToGroupEnd();
        } else {
            // The styled flag is captured into the new text body each time this branch runs, so a
            // changed flag reaches the text on the next run that is not skipped.
            MeasurementCore.surface(androidx.compose.foundation.layout.PaddingInDp.padding(Modifier.Companion, (float) 5), ComposableLambdas.composable(1084778409, new StyledMessageText(this.$detail, this.$styled), $composer2), $composer2, 54);
        }
        return Unit.INSTANCE;
    }
}
