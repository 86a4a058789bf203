/*
 * Draws a filled save icon as a composable body that takes a composer and a changed-flags int.
 * When recomposition can't be skipped, it fetches the vector from the static AppUtils.logWriter.
 * If that field is still null, it builds the vector from three subpaths and stores it there, so
 * later calls reuse it. The vector is then drawn with the app tint. When nothing changed and the
 * composer allows skipping, it jumps to the group end instead.
 */
package app.attachments4;

import drawing.InterceptorBuilder;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;

import app.roster.ui5.AppUtils;

import app.ui.theme.AppColors;

import graphics.canvas.Color2;
import graphics.canvas.SolidColor;

import vector.ImageVector;
import vector.ImageVectorBuilder;
import vector.ImageVectorKt;
import vector.RelativeCurveNode;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import material.IconKt;

public final class SaveIconContent implements Function2 {
    public static final SaveIconContent instance = new SaveIconContent();

    @Override
    public final Object invoke(Object composer, Object flags) {
        ComposerImpl composer2;
        ImageVectorBuilder builder;
        Composer composer3 = (Composer) composer;
        // The body runs unless the flags masked with 11 equal 2 and the composer reports skipping.
        // The else branch runs only when both tests fail, so composer2 has always been assigned
        // there.
        if ((((Number) flags).intValue() & 11) != 2 || !(composer2 = (ComposerImpl) composer3).getSkipping()) {
            // The icon is built once and cached.
            ImageVector Save = AppUtils.logWriter;
            if (Save == null) {
                // Sets up a 24 by 24 vector named Filled.Save with a 24 by 24 viewport.
                builder = new ImageVectorBuilder("Filled.Save", 24.0F, 24.0F, 24.0F, 24.0F, 0L, 0, false, 96);
                int i = ImageVectorKt.defaultBlend;
                SolidColor solidColor = new SolidColor(Color2.value);
                InterceptorBuilder pathBuilder = new InterceptorBuilder(4);
                pathBuilder.moveTo(17.0F, 3.0F);
                pathBuilder.lineTo(5.0F, 3.0F);
                pathBuilder.curveTo(-1.11F, 0.0F, -2.0F, 0.9F, -2.0F, 2.0F);
                pathBuilder.verticalLineTo(14.0F);
                pathBuilder.curveTo(0.0F, 1.1F, 0.89F, 2.0F, 2.0F, 2.0F);
                pathBuilder.horizontalLineTo(14.0F);
                pathBuilder.curveTo(1.1F, 0.0F, 2.0F, -0.9F, 2.0F, -2.0F);
                pathBuilder.lineTo(21.0F, 7.0F);
                pathBuilder.lineToRelative(-4.0F, -4.0F);
                pathBuilder.close();
                pathBuilder.moveTo(12.0F, 19.0F);
                pathBuilder.curveTo(-1.66F, 0.0F, -3.0F, -1.34F, -3.0F, -3.0F);
                // These three nodes go straight onto the builder's node list after the curveTo
                // above. Their position in the list is their drawing order, so they must stay
                // between that curve and the close.
                RelativeCurveNode curveNode = new RelativeCurveNode(1.34F, -3.0F, 3.0F, -3.0F);
                ArrayList arrayList = pathBuilder.nodes;
                arrayList.add(curveNode);
                arrayList.add(new RelativeCurveNode(3.0F, 1.34F, 3.0F, 3.0F));
                arrayList.add(new RelativeCurveNode(-1.34F, 3.0F, -3.0F, 3.0F));
                pathBuilder.close();
                pathBuilder.moveTo(15.0F, 9.0F);
                pathBuilder.lineTo(5.0F, 9.0F);
                pathBuilder.lineTo(5.0F, 5.0F);
                pathBuilder.horizontalLineTo(10.0F);
                pathBuilder.verticalLineTo(4.0F);
                pathBuilder.close();
                // The one node list holds all three subpaths, and addPath fills them together with
                // the single solid colour.
                ImageVectorBuilder.addPath(builder, arrayList, solidColor);
                Save = builder.build();
                AppUtils.logWriter = Save;
            }
            // The content description is null, so the icon has no text of its own.
            IconKt.Icon(Save, null, AppColors.getTint(), composer3, 3120, 4);
        } else {
            // Skipping reuses the previous output of this group and leaves the cache untouched.
            composer2.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
