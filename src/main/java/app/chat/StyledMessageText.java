/*
 * A composable body that draws a message's text in one of two styles, chosen by a flag fixed at
 * construction. When the flag is true it builds a regular-font style: 14 sp text, 20 sp line
 * height, scaled through TextSizes, in the onSurface color. When it is false it uses
 * textStyle14Primary from Typography. Each branch runs inside its own replaceable group with a
 * distinct key, so the composer keeps the two branches' slots apart when the flag flips.
 */
package app.chat;

import com.lordazo.features.chat.domain.model.Chat;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import app.ui.theme.AppColors;
import app.ui.theme.Typography;
import app.ui.theme.TextStyles;
import androidx.compose.ui.text.font.FontFamily;
import z0.TextCalls;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import app.radar.TextSizes;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.unit.TextUnitKt;

public final class StyledMessageText implements Function2 {
    public final Chat.Detail $detail;
    public final boolean $styled;

    public StyledMessageText(Chat.Detail detail, boolean z) {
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
            String str = this.$detail.getMessage();
            TextStyle style;
            if (this.$styled) {
                ComposerImpl $composer3 = (ComposerImpl) $composer2;
                // The outer group keys this branch, and the inner group wraps the two remembered
                // size lookups. Both groups must be closed in reverse order before the branch
                // ends, or the composer's group stack goes out of balance.
                $composer3.startReplaceableGroup(-1360726217);
                FontFamily fontRegular = Typography.fontRegular;
                $composer3.startReplaceableGroup(1132294534);
                FontFamily fontRegular2 = Typography.fontRegular;
                // Both sizes are passed through rememberScaledTextSize with the same composer. The
                // 14 sp size feeds the font size and the 20 sp size feeds the line height in the
                // style built below.
                long fontSize = TextSizes.rememberScaledTextSize(TextUnitKt.getSp(14), $composer3);
                long lineHeight = TextSizes.rememberScaledTextSize(TextUnitKt.getSp(20), $composer3);
                long color = AppColors.getOnSurface();
                style = TextStyles.textStyle(color, fontSize, null, fontRegular2, 0L, 0, lineHeight, 16646108);
                $composer3.endReplaceableGroup();
                $composer3.endReplaceableGroup();
            } else {
                ComposerImpl $composer3 = (ComposerImpl) $composer2;
                // This group's key differs from the styled branch's outer key, so switching the
                // flag replaces the group instead of reusing the other branch's slots.
                $composer3.startReplaceableGroup(-1360616105);
                style = Typography.textStyle14Primary($composer3);
                $composer3.endReplaceableGroup();
            }
            // One call draws the text for both branches, and only the style differs. The message
            // is read fresh from the detail on each run that is not skipped.
            TextCalls.text(str, null, 0L, 0L, 0L, null, null, 0L, 0, false, 0, 0, null, style, $composer2, 0, 0, 65534);
        }
        return Unit.INSTANCE;
    }
}
