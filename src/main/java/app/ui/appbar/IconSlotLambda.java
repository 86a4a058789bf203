/*
 * Draws one of five app bar icons chosen by kind, each with the standard icon tint and no
 * modifier. Kind 0 draws the delete vector from AppHelpers, kind 1 a back arrow vector, and kinds
 * 2, 3 and any other value a painter loaded from a drawable resource. The back arrow is built on
 * first use and stored in the static AppComposablesKt.cachedArrowBack, so later compositions reuse
 * it. Every branch first checks the change mask and the composer's skipping flag, and skips to the
 * group end instead of drawing when both allow it.
 */
package app.ui.appbar;

import app.util.AppComposablesKt;
import app.ui.support.AppHelpers;
import app.ui.theme.AppColors;
import app.ui.util2.ComposeAndroidUtils;
import graphics.canvas.ColorConstants;
import graphics.canvas.SolidColor;
import graphics.path.VectorPathBuilder;
import androidx.compose.ui.graphics.vector.ImageVector;
import graphics.vector.ImageVectorBuilder;
import graphics.vector.VectorDefaults;
import z0.IconCalls;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class IconSlotLambda implements Function2 {
    public static final IconSlotLambda emptyContent = new IconSlotLambda(0);
    public static final IconSlotLambda arrowBackIcon = new IconSlotLambda(1);
    public static final IconSlotLambda firstIcon = new IconSlotLambda(2);
    public static final IconSlotLambda secondIcon = new IconSlotLambda(3);
    public static final IconSlotLambda thirdIcon = new IconSlotLambda(4);
    public final int kind;

    public IconSlotLambda(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        // kind is fixed at construction, so an instance takes the same branch on every call; any
        // value above 3 falls to the default branch.
        switch (this.kind) {
            case 0:
                Composer composer = (Composer) p1;
                int changed = ((Number) p2).intValue();
                if ((changed & 0xb) != 2 || !((ComposerImpl) composer).getSkipping()) {
                    IconCalls.vectorIcon(AppHelpers.getDeleteIcon(), null, AppColors.getIconTint(), composer, 3120, 4);
                } else {
                    ((ComposerImpl) composer).skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 1:
                Composer composer2 = (Composer) p1;
                int changed2 = ((Number) p2).intValue();
                if ((changed2 & 0xb) != 2 || !((ComposerImpl) composer2).getSkipping()) {
                    ImageVector arrowBack = AppComposablesKt.cachedArrowBack;
                    // A null cache means the arrow has not been built yet; once it is stored,
                    // later calls go straight to drawing.
                    if (arrowBack == null) {
                        // Build the back arrow vector once and cache it
                        ImageVectorBuilder builder = new ImageVectorBuilder("AutoMirrored.Filled.ArrowBack", 24.0F, 24.0F, 24.0F, 24.0F, 0L, 0, true, 96);
                        int fillType = VectorDefaults.defaultFillType;
                        SolidColor fill = new SolidColor(ColorConstants.black);
                        // Traced point by point, the path runs from (20, 11) left to (7.83, 11),
                        // then relatively to (13.42, 5.41) and on to (12, 4). It goes to the tip
                        // at (4, 12), down to (12, 20), to (13.41, 18.59) and back to (7.83, 13).
                        // It then runs right to (20, 13) and up 2 to the start, where close ends
                        // the outline.
                        VectorPathBuilder path = new VectorPathBuilder(4);
                        path.moveTo(20.0F, 11.0F);
                        path.horizontalLineTo(7.83F);
                        path.lineToRelative(5.59F, -5.59F);
                        path.lineTo(12.0F, 4.0F);
                        path.lineToRelative(-8.0F, 8.0F);
                        path.lineToRelative(8.0F, 8.0F);
                        path.lineToRelative(1.41F, -1.41F);
                        path.lineTo(7.83F, 13.0F);
                        path.horizontalLineTo(20.0F);
                        path.verticalLineToRelative(-2.0F);
                        path.close();
                        // The path nodes are added to the builder with a solid black fill, and
                        // build then produces the ImageVector that is cached for later calls.
                        ImageVectorBuilder.addPath(builder, path.nodes, fill);
                        arrowBack = builder.build();
                        AppComposablesKt.cachedArrowBack = arrowBack;
                    }
                    IconCalls.vectorIcon(arrowBack, null, AppColors.getIconTint(), composer2, 3120, 4);
                } else {
                    ((ComposerImpl) composer2).skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 2:
                Composer composer3 = (Composer) p1;
                int changed3 = ((Number) p2).intValue();
                if ((changed3 & 0xb) != 2 || !((ComposerImpl) composer3).getSkipping()) {
                    // Kinds 2, 3 and the default differ only in the drawable resource id passed to
                    // painterResource; the flag arguments 3128 and 4 are the same in all three.
                    IconCalls.painterIcon(ComposeAndroidUtils.painterResource(2131231133, composer3, 0), null, AppColors.getIconTint(), composer3, 3128, 4);
                } else {
                    ((ComposerImpl) composer3).skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 3:
                Composer composer4 = (Composer) p1;
                int changed4 = ((Number) p2).intValue();
                if ((changed4 & 0xb) != 2 || !((ComposerImpl) composer4).getSkipping()) {
                    IconCalls.painterIcon(ComposeAndroidUtils.painterResource(2131231166, composer4, 0), null, AppColors.getIconTint(), composer4, 3128, 4);
                } else {
                    ((ComposerImpl) composer4).skipToGroupEnd();
                }
                return Unit.INSTANCE;
            default:
                Composer composer5 = (Composer) p1;
                int changed5 = ((Number) p2).intValue();
                if ((changed5 & 0xb) != 2 || !((ComposerImpl) composer5).getSkipping()) {
                    IconCalls.painterIcon(ComposeAndroidUtils.painterResource(2131231146, composer5, 0), null, AppColors.getIconTint(), composer5, 3128, 4);
                } else {
                    ((ComposerImpl) composer5).skipToGroupEnd();
                }
                return Unit.INSTANCE;
        }
    }
}
