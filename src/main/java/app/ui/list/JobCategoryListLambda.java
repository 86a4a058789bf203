/*
 * Renders the job-category screen with the captured categories, two flags and error message, and
 * supplies two handlers built around the owning fragment.
 */
package app.ui.list;

import com.lordazo.features.onboarding.presentation.selectjobcategory.SelectJobCategoryFragment;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class JobCategoryListLambda implements Function2 {
    public final List categories;
    public final boolean firstFlag;
    public final boolean secondFlag;
    public final String errorMessage;
    public final SelectJobCategoryFragment fragment;

    /**
     * Parameters arrive as fragment, message, list and then the two flags, unlike the field order;
     * each one is stored by name.
     */
    public JobCategoryListLambda(SelectJobCategoryFragment selectJobCategoryFragment, String str, List list, boolean z, boolean z2) {
        this.categories = list;
        this.firstFlag = z;
        this.secondFlag = z2;
        this.errorMessage = str;
        this.fragment = selectJobCategoryFragment;
    }

    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // As in the other lambdas, a flags value whose bits & 11 equal 2, together with a skipping
        // composer, skips the whole screen.
        if ((((Number) obj2).intValue() & 11) == 2 && ((ComposerImpl) composer).getSkipping()) {
            ((ComposerImpl) composer).skipToGroupEnd();
        } else {
            final SelectJobCategoryFragment owner = this.fragment;
            // Both handler objects are built with the argument 2 and are created anew on every
            // composition that is not skipped, rather than being kept in fields.
            JobCategoryScreenKt.jobCategoryScreen(this.categories, this.firstFlag, this.secondFlag, this.errorMessage, new SelectJobCategoryHandler(owner, 2), new SelectJobCategoryLambda(owner, 2), composer, 196672);
        }
        return Unit.INSTANCE;
    }
}
