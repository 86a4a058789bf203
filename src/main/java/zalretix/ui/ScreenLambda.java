/*
 * Provides five shared two-argument lambdas that take a Composer and a flag word and emit small
 * pieces of screen content, with the variant fixed at construction picking the body. Variants 1, 2
 * and 4 hand a square size Modifier to Gaps.spacer, variant 3 draws the cv_arrow_right drawable as
 * a tinted icon, and variant 0 builds and returns a Modifier instead of Unit. Variants 1 to 4
 * share the same skip test before doing any work.
 */
package zalretix.ui;

import com.lordazo.R;

import app.ui.theme.AppColors;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import androidx.compose.ui.Modifier;

public final class ScreenLambda implements Function2 {
    /**
     * Variant 0 yields a Modifier sized 50 rather than drawing; paddedSlot's variant 4 takes the
     * default branch.
     */
    public static final ScreenLambda spacerLarge = new ScreenLambda(0);
    public static final ScreenLambda spacerMedium = new ScreenLambda(1);
    public static final ScreenLambda spacerSmall = new ScreenLambda(2);
    public static final ScreenLambda imageSlot = new ScreenLambda(3);
    public static final ScreenLambda paddedSlot = new ScreenLambda(4);

    public final int variant;

    public ScreenLambda(int variant) {
        this.variant = variant;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        switch (variant) {
            case 0: {
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) p1;
                ((Number) p2).intValue();
                androidx.compose.runtime.ComposerImpl comp = (androidx.compose.runtime.ComposerImpl) composer;
                // The Modifier is built between startReplaceGroup and endReplaceGroup, which must
                // stay paired; the result goes back to the caller instead of Unit.
                comp.startReplaceGroup(134786785);
                Modifier.Companion padder = Modifier.Companion;
                Modifier padded = androidx.compose.foundation.layout.SizeInDp.size(padder, 50);
                comp.endReplaceGroup();
                return padded;
            }
            case 1: {
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) p1;
                // Skips only when the flag masked with 0xB equals 2 and the composer is skipping;
                // a flag of 2 may skip, while 1 always reaches Gaps.spacer.
                if ((((Number) p2).intValue() & 0xB) == 2 && ((androidx.compose.runtime.ComposerImpl) composer).getSkipping()) {
                    ((androidx.compose.runtime.ComposerImpl) composer).skipToGroupEnd();
                } else {
                    // Variant 1 uses size 15, the same as the default branch, while variant 2 uses
                    // 10.
                    float height = 15;
                    l0.Gaps.spacer(composer, androidx.compose.foundation.layout.SizeInDp.size(Modifier.Companion, height));
                }
                return Unit.INSTANCE;
            }
            case 2: {
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) p1;
                if ((((Number) p2).intValue() & 0xB) == 2 && ((androidx.compose.runtime.ComposerImpl) composer).getSkipping()) {
                    ((androidx.compose.runtime.ComposerImpl) composer).skipToGroupEnd();
                } else {
                    float height = 10;
                    l0.Gaps.spacer(composer, androidx.compose.foundation.layout.SizeInDp.size(Modifier.Companion, height));
                }
                return Unit.INSTANCE;
            }
            case 3: {
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) p1;
                if ((((Number) p2).intValue() & 0xB) == 2 && ((androidx.compose.runtime.ComposerImpl) composer).getSkipping()) {
                    ((androidx.compose.runtime.ComposerImpl) composer).skipToGroupEnd();
                } else {
                    int drawableId = R.drawable.cv_arrow_right;
                    // The drawable id is turned into a Painter by ScreenHelpers.painter and drawn
                    // at size 20 with getIconTint, not the secondary tint that IconContent uses.
                    androidx.compose.ui.graphics.painter.Painter painter = K6.ScreenHelpers.painter(drawableId, composer, 0);
                    long tint = AppColors.getIconTint();
                    Modifier modifier = androidx.compose.foundation.layout.SizeInDp.size(Modifier.Companion, 20);
                    z0.IconCalls.painterIcon(painter, modifier, tint, composer, 48 | 3464, 0);
                }
                return Unit.INSTANCE;
            }
            // Any variant other than 0 to 3, including paddedSlot's 4, lands here and uses size
            // 15.
            default: {
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) p1;
                if ((((Number) p2).intValue() & 0xB) == 2 && ((androidx.compose.runtime.ComposerImpl) composer).getSkipping()) {
                    ((androidx.compose.runtime.ComposerImpl) composer).skipToGroupEnd();
                } else {
                    float padding = 15;
                    l0.Gaps.spacer(composer, androidx.compose.foundation.layout.SizeInDp.size(Modifier.Companion, padding));
                }
                return Unit.INSTANCE;
            }
        }
    }
}
