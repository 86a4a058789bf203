/*
 * A composable body that draws the message text of one Chat.Detail with a fixed alignment value
 * and the textStyle12PrimaryBase style from Typography. It is skipped when the changed flags allow
 * it and the composer is skipping.
 */
package app.chat;

import com.lordazo.features.chat.domain.model.Chat;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import app.ui.theme.Typography;
import z0.TextCalls;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import app.ui.theme.TextStyles;

public final class MessageTextContent implements Function2 {
    public final Chat.Detail $detail;

    public MessageTextContent(Chat.Detail detail) {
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
            // The text comes from getMessage() at draw time, so a detail whose message changes
            // shows the new text on the next run that is not skipped. The other arguments keep
            // their passed defaults.
            TextCalls.text(this.$detail.getMessage(), null, 0L, 0L, 0L, null, TextStyles.textAlign(3), 0L, 0, false, 0, 0, null, Typography.textStyle12PrimaryBase($composer2), $composer2, 0, 0, 65022);
        }
        return Unit.INSTANCE;
    }
}
