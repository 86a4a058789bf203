/*
 * Supplies two fixed composable bodies chosen by an integer kind. Kind 0 draws a 13 dp painter
 * icon from a drawable resource with the standard icon tint. Any other kind draws the chat vector
 * icon, padded by 18 dp, with the secondary tint. ContentSlotHolder wraps the shared ICON instance
 * and CategoryHelper wraps LABEL; each call receives a Composer and a change bitmask and returns
 * Unit.
 */
package app.chat.contacts;

import androidx.compose.foundation.layout.PaddingInDp;
import androidx.compose.foundation.layout.SizeInDp;
import app.ui.theme.AppColors;
import app.ui.util2.ComposeAndroidUtils;
import icons.ChatIcons;
import z0.IconCalls;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ApplyDialogContent implements Function2 {
    public static final ApplyDialogContent ICON = new ApplyDialogContent(0);
    public static final ApplyDialogContent LABEL = new ApplyDialogContent(1);
    public final int kind;

    public ApplyDialogContent(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        // Any kind other than 0, including LABEL's 1, takes the default branch.
        switch (this.kind) {
            case 0:
                Composer composer = (Composer) p1;
                // With changed = 2, 2 & 0xb is 2, so the icon is skipped only if the composer is
                // also skipping; with changed = 3 the test gives 3 and the icon is drawn.
                int changed = ((Number) p2).intValue();
                // Draw unless the composer reports that this group can be skipped
                if ((changed & 0xb) != 2 || !((ComposerImpl) composer).getSkipping()) {
                    IconCalls.painterIcon(ComposeAndroidUtils.painterResource(2131231167, composer, 0), SizeInDp.size(Modifier.Companion, 13), AppColors.getIconTint(), composer, 3512, 0);
                } else {
                    ((ComposerImpl) composer).skipToGroupEnd();
                }
                return Unit.INSTANCE;
            default:
                Composer composer2 = (Composer) p1;
                int changed2 = ((Number) p2).intValue();
                if ((changed2 & 0xb) != 2 || !((ComposerImpl) composer2).getSkipping()) {
                    IconCalls.vectorIcon(ChatIcons.getIcon(), PaddingInDp.padding(Modifier.Companion, 18), AppColors.getSecondaryIconTint(), composer2, 3504, 0);
                } else {
                    ((ComposerImpl) composer2).skipToGroupEnd();
                }
                return Unit.INSTANCE;
        }
    }
}
