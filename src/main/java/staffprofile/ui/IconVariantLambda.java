/*
 * Draws one icon inside a composition. invoke takes a Composer and an int of changed flags, and it
 * either skips the group or paints a drawable at size 24 in AppColors.getColor(). VARIANT_0 is
 * wrapped by IconLambdaHolder.ICON_LAMBDA and VARIANT_1 to VARIANT_4 by LambdaHolder.LAMBDA_0 to
 * LAMBDA_3, so each of those shared wrappers calls into this one method. Nothing is kept between
 * calls beyond the fixed $arity.
 */
package staffprofile.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;

import app.ui.theme.AppColors;
import app.ui.util2.ComposeAndroidUtils;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import z0.IconCalls;

/**
 * Five shared instances that all draw the same 24-size icon in AppColors.getColor(). $arity only picks
 * a branch, and every branch is identical. There are separate instances so each holder's
 * ComposableLambda wraps its own object.
 */
public final class IconVariantLambda implements Function2 {
    public static final IconVariantLambda VARIANT_0 = new IconVariantLambda(0);
    public static final IconVariantLambda VARIANT_1 = new IconVariantLambda(1);
    public static final IconVariantLambda VARIANT_2 = new IconVariantLambda(2);
    public static final IconVariantLambda VARIANT_3 = new IconVariantLambda(3);
    public static final IconVariantLambda VARIANT_4 = new IconVariantLambda(4);
    /**
     * Set once by the constructor; the five shared instances hold 0 to 4, and only the values 0 to
     * 3 reach a named case.
     */
    public final int $arity;

    public IconVariantLambda(int i) {
        this.$arity = i;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.$arity) {
            case 0: {
                Composer composer = (Composer) obj;
                ComposerImpl composerImpl;
                // Masking with 11 keeps bits 0, 1 and 3 of the changed int, and drawing is
                // bypassed only when they equal 2 and the composer reports that it is skipping.
                // For example, 6 masks to 2 and may skip, while 3 or 10 always redraw. The cast to
                // ComposerImpl happens only after the mask test passes, because && short-circuits.
                if ((((Number) obj2).intValue() & 11) == 2 && (composerImpl = (ComposerImpl) composer).getSkipping()) {
                    composerImpl.skipToGroupEnd();
                } else {
                    // The painter is resolved from the fixed drawable id on every drawn pass and
                    // handed to painterIcon with a 24-size Modifier, the shared color and the
                    // composer.
                    IconCalls.painterIcon(ComposeAndroidUtils.painterResource(2131231044, composer, 0), androidx.compose.foundation.layout.SizeInDp.size(Modifier.Companion, 24), AppColors.getColor(), composer, 3512, 0);
                }
                return Unit.INSTANCE;
            }
            case 1: {
                Composer composer = (Composer) obj;
                ComposerImpl composerImpl;
                if ((((Number) obj2).intValue() & 11) == 2 && (composerImpl = (ComposerImpl) composer).getSkipping()) {
                    composerImpl.skipToGroupEnd();
                } else {
                    IconCalls.painterIcon(ComposeAndroidUtils.painterResource(2131231044, composer, 0), androidx.compose.foundation.layout.SizeInDp.size(Modifier.Companion, 24), AppColors.getColor(), composer, 3512, 0);
                }
                return Unit.INSTANCE;
            }
            case 2: {
                Composer composer = (Composer) obj;
                ComposerImpl composerImpl;
                if ((((Number) obj2).intValue() & 11) == 2 && (composerImpl = (ComposerImpl) composer).getSkipping()) {
                    composerImpl.skipToGroupEnd();
                } else {
                    IconCalls.painterIcon(ComposeAndroidUtils.painterResource(2131231044, composer, 0), androidx.compose.foundation.layout.SizeInDp.size(Modifier.Companion, 24), AppColors.getColor(), composer, 3512, 0);
                }
                return Unit.INSTANCE;
            }
            case 3: {
                Composer composer = (Composer) obj;
                ComposerImpl composerImpl;
                if ((((Number) obj2).intValue() & 11) == 2 && (composerImpl = (ComposerImpl) composer).getSkipping()) {
                    composerImpl.skipToGroupEnd();
                } else {
                    IconCalls.painterIcon(ComposeAndroidUtils.painterResource(2131231044, composer, 0), androidx.compose.foundation.layout.SizeInDp.size(Modifier.Companion, 24), AppColors.getColor(), composer, 3512, 0);
                }
                return Unit.INSTANCE;
            }
            // VARIANT_4, with $arity 4, and any other value outside 0 to 3 land here.
            default: {
                Composer composer = (Composer) obj;
                ComposerImpl composerImpl;
                if ((((Number) obj2).intValue() & 11) == 2 && (composerImpl = (ComposerImpl) composer).getSkipping()) {
                    composerImpl.skipToGroupEnd();
                } else {
                    IconCalls.painterIcon(ComposeAndroidUtils.painterResource(2131231044, composer, 0), androidx.compose.foundation.layout.SizeInDp.size(Modifier.Companion, 24), AppColors.getColor(), composer, 3512, 0);
                }
                return Unit.INSTANCE;
            }
        }
    }
}
