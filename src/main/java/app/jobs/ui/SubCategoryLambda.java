/*
 * Renders one JobSubCategory through SubCategoryUiKt.SubCategoryItem, with a float and a click
 * callback captured at construction.
 */
package app.jobs.ui;

import com.lordazo.features.candidatecore.domain.model.JobCategory;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class SubCategoryLambda implements Function2 {
    public final JobCategory.JobSubCategory $subCategory;
    public final float $mode;
    public final Function1 $onClick;

    public SubCategoryLambda(JobCategory.JobSubCategory subCategory, float mode, Function1 onClick, int changed) {
        this.$subCategory = subCategory;
        this.$mode = mode;
        this.$onClick = onClick;
    }

    public final void invoke(Composer composer, int changed) {
        // The mask given to SubCategoryItem is updateChangedFlags(9), the same on every call. The
        // subcategory, float and callback are passed as stored.
        SubCategoryUiKt.SubCategoryItem(this.$subCategory, this.$mode, this.$onClick, composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(9));
    }

    @Override // kotlin.jvm.functions.Function2
    public Object invoke(Object p1, Object p2) {
        invoke((Composer) p1, ((Integer) p2).intValue());
        return Unit.INSTANCE;
    }
}
