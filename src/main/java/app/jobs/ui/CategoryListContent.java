/*
 * Draws a full-width padded content box whose body is a JobCategoryList. The list is built from a
 * boolean argument plus the list mode, items, spacing, callbacks, mode string and content lambda
 * captured at construction. The generic three-argument invoke unboxes its arguments and calls the
 * typed invoke, which uses the changed bits to decide whether recomposition can be skipped.
 */
package app.jobs.ui;

import java.util.List;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;

import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

import androidx.compose.foundation.layout.PaddingValues;

import app.roster.ui5.AppColors;

public final class CategoryListContent implements Function3 {
    public final Function2 $content;
    public final String $mode;
    public final Function1 $onChange;
    public final Function1 $onSelect;
    public final List $items;
    public final ListMode $panelSpacing;
    public final float $spacingLarge;

    public CategoryListContent(ListMode listMode, List items, float spacingLarge, Function1 onSelect, String mode, Function1 onChange, Function2 content) {
        this.$panelSpacing = listMode;
        this.$items = items;
        this.$spacingLarge = spacingLarge;
        this.$onSelect = onSelect;
        this.$mode = mode;
        this.$onChange = onChange;
        this.$content = content;
    }

    @Override // kotlin.jvm.functions.Function3
    public Object invoke(Object p1, Object p2, Object p3) {
        invoke(((Boolean) p1).booleanValue(), (Composer) p2, ((Number) p3).intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(boolean value, Composer composer, int changed) {
        int dirty = changed;
        // Bits 1 to 3 describe the boolean. When the caller left them at 0, the composer is asked
        // directly and adds 4 if value differs from the last composition, or 2 if it is the same.
        // For example, changed = 16 with an unchanged value gives dirty = 18, which passes the
        // mask test below. A changed value gives 20, which fails it and forces the box to be
        // rebuilt.
        if ((changed & 14) == 0) {
            dirty |= ((ComposerImpl) composer).changed(value) ? 4 : 2;
        }
        // Skip only when the masked flags equal 18 and the composer is skipping. Otherwise the box
        // is rebuilt with a new JobCategoryList.
        if ((dirty & 91) == 18 && ((ComposerImpl) composer).getSkipping()) {
            ((ComposerImpl) composer).skipToGroupEnd();
            return;
        }
        // The same 20 is used for both middle padding arguments.
        float f = (float) 20;
        PaddingValues contentPadding = androidx.compose.foundation.layout.PaddingInDp.paddingValues(2, f, f, 10);
        // A fresh JobCategoryList is created on every call that is not skipped, capturing the
        // current value together with every stored field.
        AppColors.ContentBox(androidx.compose.foundation.layout.SizeInDp.fillMaxWidth(Modifier.Companion, 1.0f), null, contentPadding, null, null, null, false, new JobCategoryList(value, this.$panelSpacing, this.$items, this.$spacingLarge, this.$onSelect, this.$mode, this.$onChange, this.$content), composer, 390, 250);
    }
}
