/*
 * Supplies two fixed composable bodies selected by $id. Id 0 draws the lock drawable at 20 dp with
 * the theme's icon tint, and any other id draws the locked_shift string in body text style with 5
 * dp padding. Both singletons are shared, and each body first checks whether it may skip.
 */
package app.selvilin.ui;

import com.lordazo.R;

import G0.PlainText;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.painter.Painter;
import androidx.compose.ui.res.PainterResources_androidKt;
import androidx.compose.ui.text.TextStyle;

import app.util2.CommonHelpers;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import app.ui.theme.AppColors;
import app.ui.theme.Typography;

import z0.IconCalls;

public final class ComposableContent implements Function2 {
    public static final ComposableContent contentIcon = new ComposableContent(0);
    public static final ComposableContent contentText = new ComposableContent(1);
    public final int $id;

    public ComposableContent(int i) {
        this.$id = i;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        long j;
        switch (this.$id) {
            case 0:
                Composer composer = (Composer) obj;
                // When the changed mask ANDed with 11 equals 2 and the composer reports skipping,
                // the group is skipped and the earlier output is kept; any other mask draws again.
                if ((((Number) obj2).intValue() & 11) == 2) {
                    ComposerImpl composerImpl = (ComposerImpl) composer;
                    if (composerImpl.getSkipping()) {
                        composerImpl.skipToGroupEnd();
                        return Unit.INSTANCE;
                    }
                }
                Painter painter = PainterResources_androidKt.painterResource(R.drawable.w9_lock_icon, composer, 0);
                j = AppColors.getIconTint();
                IconCalls.painterIcon(painter, androidx.compose.foundation.layout.SizeInDp.size(Modifier.Companion, 20), j, composer, 3512, 0);
                return Unit.INSTANCE;
            default:
                Composer composer2 = (Composer) obj;
                // Same skip check as the icon branch.
                if ((((Number) obj2).intValue() & 11) == 2) {
                    ComposerImpl composerImpl2 = (ComposerImpl) composer2;
                    if (composerImpl2.getSkipping()) {
                        composerImpl2.skipToGroupEnd();
                        return Unit.INSTANCE;
                    }
                }
                String text = CommonHelpers.getString(composer2, R.string.locked_shift);
                TextStyle style = Typography.bodyText(composer2);
                // Besides the text, the padding modifier and the style, every argument is passed
                // as zero, false or null.
                PlainText.text(text, androidx.compose.foundation.layout.PaddingInDp.padding(Modifier.Companion, 5), 0L, 0L, 0L, null, 0L, 0, false, 0, 0, style, composer2, 48, 65532);
                return Unit.INSTANCE;
        }
    }
}
