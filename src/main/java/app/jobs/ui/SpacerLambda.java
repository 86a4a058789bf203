/*
 * Draws SubCategoryUiKt.SubCategoryDivider with a float captured at construction, exposed as a
 * Compose content lambda.
 */
package app.jobs.ui;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class SpacerLambda implements Function2 {
    public final float $paddingMedium;

    public SpacerLambda(int changed, float paddingMedium) {
        // The stored float is passed unchanged to the divider on every call.
        this.$paddingMedium = paddingMedium;
    }

    public final void invoke(Composer composer, int changed) {
        SubCategoryUiKt.SubCategoryDivider(this.$paddingMedium, composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(1));
    }

    @Override // kotlin.jvm.functions.Function2
    public Object invoke(Object p1, Object p2) {
        invoke((Composer) p1, ((Integer) p2).intValue());
        return Unit.INSTANCE;
    }
}
