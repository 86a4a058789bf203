/*
 * Wraps AttachmentList.FilterItem as a Compose content lambda. The modifier, title, an int, a
 * float, an active flag and a UiActionLambda are captured at construction and passed unchanged on
 * each call.
 */
package app.jobs.ui;

import Ad.UiActionLambda;

import F.AttachmentList;

import androidx.compose.runtime.Composer;

import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class FilterContentLambda implements Function2 {
    public final Modifier $shape;
    public final String $title;
    public final int $panelSpacing;
    public final float $startTradeIn;
    public final boolean $isActive;
    public final UiActionLambda $isSelected;

    public FilterContentLambda(Modifier shape, String title, int panelSpacing, float startTradeIn, boolean isActive, UiActionLambda isSelected, int changed) {
        this.$shape = shape;
        this.$title = title;
        this.$panelSpacing = panelSpacing;
        this.$startTradeIn = startTradeIn;
        this.$isActive = isActive;
        this.$isSelected = isSelected;
    }

    /**
     * FilterItem receives updateChangedFlags(1) as its mask, a fixed value, so every call hands it
     * the same flags.
     */
    public final void invoke(Composer composer, int changed) {
        AttachmentList.FilterItem(this.$shape, this.$title, this.$panelSpacing, this.$startTradeIn, this.$isActive, this.$isSelected, composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(1));
    }

    @Override // kotlin.jvm.functions.Function2
    public Object invoke(Object p1, Object p2) {
        invoke((Composer) p1, ((Integer) p2).intValue());
        return Unit.INSTANCE;
    }
}
