/*
 * A composable body that puts one chat message inside a surface with padding 5. The surface's
 * content is a MessageTextContent for the same Chat.Detail, registered through
 * ComposableLambdas.composable under a fixed integer.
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

public final class MessageCardContent implements Function2 {
    public final Chat.Detail $detail;

    public MessageCardContent(Chat.Detail detail) {
        this.$detail = detail;
    }

    @Override
    public final Object invoke(Object $composer, Object p1) {
        Composer $composer2 = (Composer) $composer;
        ComposerImpl composerImpl;
        // Skip when nothing changed and the composer allows skipping.
        if ((((Number) p1).intValue() & 11) == 2 && (composerImpl = (ComposerImpl) $composer2).getSkipping()) {
            composerImpl.skipToGroupEnd();
        } else {
            // A new MessageTextContent is created on each run that is not skipped, and it captures
            // the detail held here.
            MeasurementCore.surface(androidx.compose.foundation.layout.PaddingInDp.padding(Modifier.Companion, (float) 5), ComposableLambdas.composable(103162446, new MessageTextContent(this.$detail), $composer2), $composer2, 54);
        }
        return Unit.INSTANCE;
    }
}
